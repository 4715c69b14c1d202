/*
 * Keeps the donor dashboard's donated amount shown in tvDonatedAmount and draws it again whenever
 * the model or that amount changes. It locates the layout's views once, in the constructor.
 * Changes are recorded as bits in mDirtyFlags under the object's lock: 0x1 for the observed
 * amount, 0x2 for a new model and 0x4 for a full invalidation. requestRebind schedules
 * executeBindings, which takes and clears the bits, re-registers the LiveData observer on the
 * current model's amount and passes the value to setMoneyText. The constructor calls
 * invalidateAll, so a first pass is always scheduled.
 */
package com.valnonex.android.databinding;

import com.valnonex.android.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnonex.android.R;
import com.valnonex.android.ui.home.donor.DashboardDonorViewModel;

public class ActivityDashboardDonorBindingImpl extends ActivityDashboardDonorBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the
        // CoordinatorLayout root. Slot 1 is tvDonatedAmount, which has no id entry here and is
        // found through its binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.dashboard_refresh, 3);
        sViewsWithIds.put(R.id.total_donate_layout, 4);
        sViewsWithIds.put(R.id.tv_donated_amount_label, 5);
        sViewsWithIds.put(R.id.toggle_button_layout, 6);
        sViewsWithIds.put(R.id.dashboard_state_layout, 7);
        sViewsWithIds.put(R.id.dashboard_project_list, 8);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityDashboardDonorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of slots: the root, tvDonatedAmount and the seven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardDonorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observer slot that the donated-amount
        // LiveData uses.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
            , (com.valnonex.android.widget.MultiStateView) bindings[7]
            , (com.savvyapps.togglebuttonlayout.ToggleButtonLayout) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.support.v7.widget.CardView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the tags that marked these views for mapping, now that the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.tvDonatedAmount.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and schedules the first executeBindings, so the amount is drawn even before
        // any model arrives; until then it is drawn as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes the 0x7 mask in
                // executeBindings, so earlier bits need not be kept.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false, which tells the caller the variable does
        // not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((DashboardDonorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DashboardDonorViewModel ViewModel) {
        // The model is written before the dirty bit is set. executeBindings reads mViewModel only
        // after taking the flags, so it sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of viewModel, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the donated-amount LiveData registered in executeBindings. A change
        // there sets bit 0x1 and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDonatedAmount((com.valnonex.android.base.SingleLiveEvent<Double>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDonatedAmount(com.valnonex.android.base.SingleLiveEvent<Double> ViewModelDonatedAmount, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the binding dirty; any other fieldId returns false and changes
            // nothing.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so changes that arrive during the update
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double donatedAmount = null;
        com.valnonex.android.base.SingleLiveEvent<Double> viewModelDonatedAmount = null;
        com.valnonex.android.ui.home.donor.DashboardDonorViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any recorded change reads the amount again. For example,
        // flags of 0x1 after a LiveData post give 0x1 & 0x7 = 1, which passes this test.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.donatedAmount
                viewModelDonatedAmount = viewModel.getDonatedAmount();
            }
            // This is called even with null, which drops the observer on an earlier model's amount
            // so that its updates stop marking this binding dirty.
            updateLiveDataRegistration(0, viewModelDonatedAmount);


            if (viewModelDonatedAmount != null) {
                // read viewModel.donatedAmount.value
                donatedAmount = viewModelDonatedAmount.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // donatedAmount is null when there is no model, no LiveData or no value yet, and
            // setMoneyText receives it unchanged.
            com.valnonex.android.utils.BindingAdapterKt.setMoneyText(this.tvDonatedAmount, donatedAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
