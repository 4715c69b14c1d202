/*
 * Concrete binding for the add-project-voucher layout. A static table gives each of 15 view ids a
 * slot from 1 to 15. mapBindings then fills a 16-slot array with the root RelativeLayout in slot
 * 0, and the private constructor casts each slot to the type the parent constructor expects. With
 * no variables and no observed fields, mDirtyFlags only records whether a pass is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valnonex.android.R;

public class ActivityAddProjectVoucherBindingImpl extends ActivityAddProjectVoucherBinding  {

    /**
     * Set to null in the static block, so mapBindings gets no included-layout table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are indexes into the bindings array. Index 0 is kept for the
     * root, so the largest value, 15, plus one gives the 16 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step5_btn_next, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.abel, 3);
        sViewsWithIds.put(R.id.step5_tv_person1_label, 4);
        sViewsWithIds.put(R.id.voucher1, 5);
        sViewsWithIds.put(R.id.person1_other_layout, 6);
        sViewsWithIds.put(R.id.person1_edit_name, 7);
        sViewsWithIds.put(R.id.person1_phone_layout, 8);
        sViewsWithIds.put(R.id.person1_email, 9);
        sViewsWithIds.put(R.id.tv_person2_label, 10);
        sViewsWithIds.put(R.id.voucher2, 11);
        sViewsWithIds.put(R.id.person2_other_layout, 12);
        sViewsWithIds.put(R.id.person2_edit_name, 13);
        sViewsWithIds.put(R.id.person2_phone_layout, 14);
        sViewsWithIds.put(R.id.person2_email, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddProjectVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and places each view whose id is in sViewsWithIds
        // at its slot; for example, the toolbar id maps to 2, so bindings[2] becomes the toolbar
        // argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAddProjectVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // _localFieldCount is 0 because no observable fields are tracked. Each cast reads the slot
        // assigned in the static block, e.g. bindings[1] is step5_btn_next and bindings[15] is
        // person2_email.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (com.valnonex.android.widget.TextInputView) bindings[7]
            , (com.valnonex.android.widget.TextInputView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.valnonex.android.widget.PhoneInputView) bindings[8]
            , (com.valnonex.android.widget.TextInputView) bindings[13]
            , (com.valnonex.android.widget.TextInputView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (com.valnonex.android.widget.PhoneInputView) bindings[14]
            , (android.support.v7.widget.AppCompatButton) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            , (com.valnonex.android.widget.VoucherSelectBar) bindings[5]
            , (com.valnonex.android.widget.VoucherSelectBar) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // At this point the field initializer has set all 64 bits; invalidateAll narrows that to
        // 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with executeBindings, which reads and clears the same flags under it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than binding immediately.
        requestRebind();
    }

    /**
     * Returns true from invalidateAll (0x1) until executeBindings resets the flags to 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases: with no observed fields, a change report never marks anything dirty, so false
        // is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step; with no bound expressions, clearing them
        // is the pass's only effect.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
