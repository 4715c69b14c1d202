/*
 * Concrete binding for frag_receiver_step5 that collects every id'd view in one pass of
 * mapBindings over the root tree. It then casts each array slot to the widget type the parent
 * constructor expects. The static table numbers the views in layout order, taking the first person
 * section and then the second. No variables or observed fields exist, so mDirtyFlags only signals
 * a pending rebind, and executeBindings resets it.
 */
package com.valnonex.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnonex.android.R;

public class FragReceiverStep5BindingImpl extends FragReceiverStep5Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root. Person 1's views take slots 3 to 8 and person 2's take 9 to 14,
        // so voucher_1 at slot 4 pairs with voucher_2 at slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step5_btn_next, 1);
        sViewsWithIds.put(R.id.step5_label, 2);
        sViewsWithIds.put(R.id.step5_tv_person1_label, 3);
        sViewsWithIds.put(R.id.voucher_1, 4);
        sViewsWithIds.put(R.id.step5_person1_other_layout, 5);
        sViewsWithIds.put(R.id.step5_person1_edit_name, 6);
        sViewsWithIds.put(R.id.step5_person1_phone_layout, 7);
        sViewsWithIds.put(R.id.step5_person1_email, 8);
        sViewsWithIds.put(R.id.step5_tv_person2_label, 9);
        sViewsWithIds.put(R.id.voucher_2, 10);
        sViewsWithIds.put(R.id.step5_person2_other_layout, 11);
        sViewsWithIds.put(R.id.step5_person2_edit_name, 12);
        sViewsWithIds.put(R.id.step5_person2_phone_layout, 13);
        sViewsWithIds.put(R.id.step5_person2_email, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragReceiverStep5BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: one for the root plus the 14 ids registered above. Adding an id requires
        // raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragReceiverStep5BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For example, the third argument is
        // bindings[6], person 1's name input, and the last is bindings[10], the second Spinner.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (com.valnonex.android.widget.TextInputView) bindings[6]
            , (com.valnonex.android.widget.TextInputView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.valnonex.android.widget.PhoneInputView) bindings[7]
            , (com.valnonex.android.widget.TextInputView) bindings[12]
            , (com.valnonex.android.widget.TextInputView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (com.valnonex.android.widget.PhoneInputView) bindings[13]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[9]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone stands for a full rebind, since there are no variables with bits of
                // their own.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock ensures that a flag set concurrently by
        // invalidateAll is either seen now or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
