/*
 * Concrete binding for the beneficiary dashboard. mapBindings fills a 6-slot array with the root
 * CoordinatorLayout in slot 0 and five views in slots 1 to 5, and the constructor casts them into
 * the parent fields. The single variable arrives through setVariable or setViewModel and is only
 * stored. executeBindings reads and clears the dirty flags without touching any view.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valnonex.android.BR;
import com.valnonex.android.R;
import com.valnonex.android.ui.home.beneficiary.DashboardBeneficiaryViewModel;

public class ActivityDashboardBeneficiaryBindingImpl extends ActivityDashboardBeneficiaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Five ids take slots 1 to 5; adding one for the root gives the 6 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.dashboard_refresh, 2);
        sViewsWithIds.put(R.id.dashboard_state_layout, 3);
        sViewsWithIds.put(R.id.dashboard_project_list, 4);
        sViewsWithIds.put(R.id.fab, 5);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityDashboardBeneficiaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardBeneficiaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // _localFieldCount is 0 because no observable field is tracked; bindings[4] is the project
        // list and bindings[1] the toolbar.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            , (com.valnonex.android.widget.MultiStateView) bindings[3]
            , (android.support.design.widget.FloatingActionButton) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true after invalidateAll (0x2) until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For example, setVariable(BR.viewModel, vm), where BR.viewModel is 2, stores vm and
        // returns true. setVariable(BR.user, x) leaves the model unchanged and returns false. A
        // non-null value of another type throws ClassCastException at the cast, while null is
        // stored as is.
        if (BR.viewModel == variableId) {
            setViewModel((DashboardBeneficiaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DashboardBeneficiaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so a field change never marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock; nothing else is done with them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
