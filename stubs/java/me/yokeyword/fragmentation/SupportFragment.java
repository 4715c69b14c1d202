// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Fragment that lives in a stack kept on its FragmentManager's back stack. {@link #start} hides this
 * fragment and adds the new one to the same container; {@link #pop} removes the top one again.
 */
public class SupportFragment extends Fragment {

    /** The hosting activity, set when the fragment is attached. */
    protected FragmentActivity _mActivity;

    private boolean mSupportVisible;
    private boolean mResumed;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) getActivity();
    }

    /** Opens {@code toFragment} on top of this one, in the same container, with a back-stack entry. */
    public void start(SupportFragment toFragment) {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        String tag = toFragment.getClass().getName();
        fm.beginTransaction()
                .hide(this)
                .add(getId(), toFragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** Removes the top fragment of this fragment's stack; does nothing when only the root is left. */
    public void pop() {
        FragmentManager fm = getFragmentManager();
        if (fm != null && fm.getBackStackEntryCount() > 0 && !fm.isStateSaved()) {
            fm.popBackStack();
        }
    }

    /**
     * Called by the activity on a back press while this is the top fragment.
     * Return true to consume the press; false lets the activity pop the stack or finish.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Called each time this fragment becomes the visible top of the stack (first show, and after the one above is popped). */
    public void onSupportVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    private void updateVisibility() {
        boolean visible = mResumed && !isHidden() && getUserVisibleHint();
        if (visible != mSupportVisible) {
            mSupportVisible = visible;
            if (visible) {
                onSupportVisible();
            }
        }
    }
}
