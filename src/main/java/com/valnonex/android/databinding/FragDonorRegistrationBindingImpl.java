/*
 * Completes the donor registration binding by mapping the inflated tree into a 14-slot array and
 * passing the named views to the parent constructor. The layout has no includes and no observed
 * fields. As a result, the single dirty bit 0x1 stands for a full invalidation, onFieldChange
 * never asks for a rebind, and executeBindings only clears the flags. The constructor ends with
 * invalidateAll, so hasPendingBindings reports true until the first pass has run.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.valnonex.android.R;
import com.valnonex.android.widget.CauseSelectorView;
import com.valnonex.android.widget.TextInputView;

public class FragDonorRegistrationBindingImpl extends FragDonorRegistrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags exist, so mapBindings receives null for the include table.
        sIncludes = null;
        // The slot numbers here must match the constructor's casts. For example,
        // R.id.donorRegEditBudget maps to 12, and bindings[12] is cast to TextInputView for
        // donorRegEditBudget.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.donor_reg_label, 2);
        sViewsWithIds.put(R.id.donor_reg_btn, 3);
        sViewsWithIds.put(R.id.donor_reg_content, 4);
        sViewsWithIds.put(R.id.cause_1, 5);
        sViewsWithIds.put(R.id.cause_2, 6);
        sViewsWithIds.put(R.id.cause_3, 7);
        sViewsWithIds.put(R.id.donor_reg_exp_label, 8);
        sViewsWithIds.put(R.id.spin_exp_layout, 9);
        sViewsWithIds.put(R.id.donor_reg_spin_exp, 10);
        sViewsWithIds.put(R.id.donor_reg_budget_label, 11);
        sViewsWithIds.put(R.id.donorRegEditBudget, 12);
        sViewsWithIds.put(R.id.donor_reg_tv_budget_description, 13);
    }
    /**
     * The root view has no public field; it is kept only so its mapping tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;
    public FragDonorRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 14 entries, index 0 for the root and 1 to 13 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragDonorRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the base class tracks no observed objects for this
        // binding.
        super(bindingComponent, root, 0
            , (CauseSelectorView) bindings[5]
            , (CauseSelectorView) bindings[6]
            , (CauseSelectorView) bindings[7]
            , (AppCompatButton) bindings[3]
            , (AppCompatTextView) bindings[11]
            , (ScrollView) bindings[4]
            , (TextInputView) bindings[12]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[2]
            , (AppCompatSpinner) bindings[10]
            , (AppCompatTextView) bindings[13]
            , (FrameLayout) bindings[9]
            , (Toolbar) bindings[1]
            );
        // Clears the mapping tag from the root so the tag is free for other use.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later bind on that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single full-invalidation bit under the lock, then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending work exists exactly while the flags are nonzero, that is, from invalidation until
     * executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is observed, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and resets the flags under the lock; this layout has no expressions to apply, so
     * clearing them is the whole pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Keeps nothing and returns true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
