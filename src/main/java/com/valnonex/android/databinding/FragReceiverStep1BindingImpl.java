/*
 * Supplies the concrete binding for the first receiver step. The constructor collects nine views
 * by index (the root RelativeLayout at 0 and the named views at 1 to 8), passes eight of them to
 * the superclass, records itself on the root and schedules one binding pass. The layout holds no
 * expressions or variables, so the dirty state is a single bit that invalidateAll sets and
 * executeBindings clears. hasPendingBindings returns true from invalidateAll until that pass runs.
 */
package com.valnonex.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragReceiverStep1BindingImpl extends FragReceiverStep1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id maps to its slot; for example, step1_btn_next maps to 1, so mapBindings
        // places it at bindings[1].
        sViewsWithIds.put(com.valnonex.android.R.id.step1_btn_next, 1);
        sViewsWithIds.put(com.valnonex.android.R.id.step1_label, 2);
        sViewsWithIds.put(com.valnonex.android.R.id.tv_partner_label, 3);
        sViewsWithIds.put(com.valnonex.android.R.id.edit_first_name, 4);
        sViewsWithIds.put(com.valnonex.android.R.id.edit_last_name, 5);
        sViewsWithIds.put(com.valnonex.android.R.id.receiver_phone_layout, 6);
        sViewsWithIds.put(com.valnonex.android.R.id.step1_profile_label, 7);
        sViewsWithIds.put(com.valnonex.android.R.id.step1_im_profile, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragReceiverStep1BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragReceiverStep1BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0
            , (com.valnonex.android.widget.TextInputView) bindings[4]
            , (com.valnonex.android.widget.TextInputView) bindings[5]
            , (com.valnonex.android.widget.PhoneInputView) bindings[6]
            , (android.support.v7.widget.AppCompatButton) bindings[1]
            , (com.valnonex.android.widget.ImagePickerView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked the root for lookup during mapBindings.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass has nothing to apply; clearing the flags makes hasPendingBindings false until
        // the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
