/*
 * Concrete binding for frag_login_chooser: the constructor collects the root ConstraintLayout and
 * six views by id, hands them to FragLoginChooserBinding, and requests a first rebind. Pending
 * work is one long, mDirtyFlags, that invalidateAll sets and executeBindings swaps back to zero,
 * each under the binding's own lock. The one accepted variable, viewModel, is only stored.
 */
package com.valnonex.android.databinding;

import com.valnonex.android.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.valnonex.android.R;
import com.valnonex.android.ui.login.chooser.LoginChooserViewModel;

public class FragLoginChooserBindingImpl extends FragLoginChooserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to indices in the bindings array, with 0 reserved for the root;
        // R.id.register_btn_email, for instance, goes to slot 6 and becomes the registerBtnEmail
        // argument.
        sViewsWithIds.put(R.id.register_im_icon, 1);
        sViewsWithIds.put(R.id.register_tv_intro, 2);
        sViewsWithIds.put(R.id.register_footer, 3);
        sViewsWithIds.put(R.id.btn_layout, 4);
        sViewsWithIds.put(R.id.register_btn_google, 5);
        sViewsWithIds.put(R.id.register_btn_email, 6);
    }
    /**
     * -1L sets every bit, so hasPendingBindings is already true before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragLoginChooserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragLoginChooserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: slot 4 (btnLayout)
        // comes first, and slot 6 before slot 5.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (AppCompatButton) bindings[6]
            , (AppCompatButton) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag marks the root as belonging to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2L, and requestRebind then schedules the pass that
                // clears them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind has been requested but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false to show the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((LoginChooserViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginChooserViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under the same lock, so no invalidation is lost between the
            // read and the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No watched fields exist, so a change never triggers a rebind.
        return false;
    }
}
