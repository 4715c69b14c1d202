/*
 * Concrete binding for frag_receiver_step3 that walks the root tree once with mapBindings to fill
 * an array of views, then casts each slot and passes it to the parent constructor. The static id
 * table decides which slot each view lands in. There are no variables or observed fields, so the
 * dirty flag only marks that a rebind was requested, and executeBindings just clears it.
 */
package com.valnonex.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnonex.android.R;

public class FragReceiverStep3BindingImpl extends FragReceiverStep3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the ids run from 1 to 7. For example, step4_tv_money goes to slot
        // 2, and bindings[2] is passed as step4TvMoney.
        sViewsWithIds.put(R.id.step4_btn_next, 1);
        sViewsWithIds.put(R.id.step4_tv_money, 2);
        sViewsWithIds.put(R.id.step4_edit_money, 3);
        sViewsWithIds.put(R.id.step4_tv_proj_name, 4);
        sViewsWithIds.put(R.id.step4_edit_proj_name, 5);
        sViewsWithIds.put(R.id.step4_tv_detail, 6);
        sViewsWithIds.put(R.id.step4_edit_detail_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragReceiverStep3BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 8: the root plus the seven ids above. It must grow along with the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragReceiverStep3BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the second
        // argument is bindings[7], the detail edit text.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[1]
            , (android.support.v7.widget.AppCompatEditText) bindings[7]
            , (com.valnonex.android.widget.TextInputView) bindings[3]
            , (com.valnonex.android.widget.TextInputView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the initial all-ones flags with 1 and schedules the first rebind.
        invalidateAll();
    }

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
            // Nonzero means a rebind is still pending, whether set by invalidateAll or by the
            // initial value.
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
        // The swap happens under the lock, so a concurrent invalidateAll either lands first or
        // leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
