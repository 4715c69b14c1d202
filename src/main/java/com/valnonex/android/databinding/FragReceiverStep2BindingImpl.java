/*
 * Concrete binding for frag_receiver_step2 that finds every view once, by walking the root tree
 * with mapBindings, and passes the results to the parent constructor in field order. The static id
 * table fixes the slot each view takes in the bindings array, and the private constructor casts
 * each slot to the widget type the parent expects. The layout declares no variables and no
 * observed fields, so mDirtyFlags only records whether a rebind has been asked for, and
 * executeBindings does no more than clear it.
 */
package com.valnonex.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnonex.android.R;

public class FragReceiverStep2BindingImpl extends FragReceiverStep2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings stays within this tree.
        sIncludes = null;
        // Slot 0 is kept for the root view, so the ids start at 1. For example, step3_btn_next
        // gets slot 1, and bindings[1] becomes step3BtnNext in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step3_btn_next, 1);
        sViewsWithIds.put(R.id.step3_label, 2);
        sViewsWithIds.put(R.id.toggle_button_layout, 3);
        sViewsWithIds.put(R.id.state_view, 4);
        sViewsWithIds.put(R.id.image_pick_layout, 5);
        sViewsWithIds.put(R.id.step3_img_first, 6);
        sViewsWithIds.put(R.id.step3_img_second, 7);
        sViewsWithIds.put(R.id.step3_img_third, 8);
        sViewsWithIds.put(R.id.video_pick_layout, 9);
        sViewsWithIds.put(R.id.btn_pick_video, 10);
        sViewsWithIds.put(R.id.tv_video_path, 11);
        sViewsWithIds.put(R.id.video_layout, 12);
        sViewsWithIds.put(R.id.video_view, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragReceiverStep2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: one slot for the root plus the 13 ids registered
        // above. Adding an id to the table means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragReceiverStep2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type at that slot in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.support.v7.widget.AppCompatButton) bindings[1]
            , (com.valnonex.android.widget.ImagePickerView) bindings[6]
            , (com.valnonex.android.widget.ImagePickerView) bindings[7]
            , (com.valnonex.android.widget.ImagePickerView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (com.savvyapps.togglebuttonlayout.ToggleButtonLayout) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[11]
            , (pl.itto.squarelayout.SquareLayout) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.widget.VideoView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag. setRootTag then tags root with this binding so that the
        // binding can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones flags with 1 and requests
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, meaning a full rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, which includes the initial all-ones value.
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
        // Reading and zeroing the flags under the lock keeps a concurrent invalidateAll from being
        // lost, because its flag either lands first or stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
