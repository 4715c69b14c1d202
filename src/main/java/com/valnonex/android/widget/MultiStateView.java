/*
 * Shows one group of children by switching their visibility. The constructor inflates the optional
 * error, empty and loading layouts as children and stores them in stateViews by state index. The
 * children written inside the layout are added after that and form the content. setViewState shows
 * only the view for the state, or every non-state child when that slot is null.
 */
package com.valnonex.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.valnonex.android.R;

/**
 * Shows one view for its state: 0 content (the views that the layout puts inside), 1 error, 2 empty,
 * 3 loading. The error and empty views come from the layouts given as app:msv_errorView and
 * app:msv_emptyView; loading shows app:msv_loadingView, or a progress bar.
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    /**
     * Slot 0 stays null, as does an unset error or empty slot. A null slot makes setViewState show
     * the content.
     */
    private final View[] stateViews = new View[4];
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        stateViews[VIEW_STATE_ERROR] = inflateState(a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0));
        stateViews[VIEW_STATE_EMPTY] = inflateState(a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0));
        stateViews[VIEW_STATE_LOADING] = inflateState(a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0));
        a.recycle();
        // Without msv_loadingView a centered ProgressBar fills this slot, so the loading state
        // never falls back to content.
        if (stateViews[VIEW_STATE_LOADING] == null) {
            stateViews[VIEW_STATE_LOADING] = new ProgressBar(context);
            addView(stateViews[VIEW_STATE_LOADING],
                    new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    private View inflateState(int layoutId) {
        if (layoutId == 0) {
            return null;
        }
        // It is inflated against this parent for its layout params but not attached; addView
        // attaches it.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Reapplies the state once the layout's own children exist, since they were not there when
        // the constructor ran.
        setViewState(viewState);
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        View shown = stateViews[state];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStateView = false;
            for (View stateView : stateViews) {
                isStateView |= stateView == child;
            }
            // For example, state 2 with no msv_emptyView gives shown null, so the content children
            // show and the error and loading views hide.
            boolean visible = shown == null ? !isStateView : child == shown;
            child.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
