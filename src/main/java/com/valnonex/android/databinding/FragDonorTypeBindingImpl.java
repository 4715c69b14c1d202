/*
 * Completes the donor type binding. mapBindings fills a six-slot array from the id table, the
 * constructor casts each slot to its field type, and one dirty bit tracks full invalidation. With
 * no includes and no observed fields, the binding's only runtime work is setting that bit and
 * clearing it again in executeBindings.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.valnonex.android.R;
import com.valnonex.android.widget.UserRoleView;

public class FragDonorTypeBindingImpl extends FragDonorTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the id order, but the constructor takes its arguments in parameter
        // order. For example, donor_type_company maps to 5 and is passed first as bindings[5],
        // while donor_type_individual maps to 4 and is passed second.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.donor_type_tv_label, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.donor_type_individual, 4);
        sViewsWithIds.put(R.id.donor_type_company, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts fully set until invalidateAll in the constructor assigns 0x1.
     */
    private long mDirtyFlags = -1L;
    public FragDonorTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragDonorTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding registers nothing for change tracking.
        super(bindingComponent, root, 0
            , (UserRoleView) bindings[5]
            , (UserRoleView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (Guideline) bindings[3]
            , (Toolbar) bindings[1]
            );
        // Frees the root's tag after mapping, then records the binding on the root so bind can
        // find it later.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the lock and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
     * Always false, because no field is observed and no change can request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and resets the flags under the lock; no view values are set, so the pass ends once the
     * flags are clear.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
