/*
 * Concrete payment binding that turns the mode Integer into the text of the header label and the
 * update button. setMode stores the value, ORs dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the instance
 * lock. If either bit is present, it picks the register strings when mode unboxes to 0 and the
 * update strings otherwise. sViewsWithIds sends four views found by id to slots 3–6 of the array
 * that mapBindings fills; slots 0–2 hold the root, label and button, whose binding tags the
 * constructor clears.
 */
package com.valnonex.android.databinding;

import com.valnonex.android.BR;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnonex.android.R;

public class ActivityUserPaymentBindingImpl extends ActivityUserPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array passed to the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.paypal_label, 4);
        sViewsWithIds.put(R.id.paypal_hint_label, 5);
        sViewsWithIds.put(R.id.edit_paypal_account, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityUserPaymentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, cover the root, the two tagged views and the four id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUserPaymentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange never has a case to handle.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[2]
            , (com.valnonex.android.widget.TextInputView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[3]
            );
        // The tags were only needed to locate these views during mapBindings, so they are cleared
        // once the references are stored.
        this.btnUpdatePayment.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind so both texts are set even if setMode is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 lies inside the 0x3 mask, so the next pass
                // recomputes both strings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction on, because mDirtyFlags starts as all ones and only
            // executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.mode is accepted; any other id returns false and ignores the value, and a
        // non-Integer value for mode fails the cast.
        if (BR.mode == variableId) {
            setMode((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMode(@Nullable Integer Mode) {
        this.mMode = Mode;
        synchronized(this) {
            // Bit 0x1 marks mode as changed; the OR keeps any bit already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mode);
        // requestRebind defers executeBindings, so several setter calls in a row lead to a single
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so every change notification is ignored and no rebind is
        // asked for.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass adds
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mMode is read once, outside the lock, and that one value drives both strings.
        java.lang.Integer mode = mMode;
        java.lang.String modeBtnUpdatePaymentAndroidStringPaymentReg = null;
        java.lang.String modeLabelAndroidStringPaymentRegisterLab = null;
        boolean mode_Equals0 = false;
        int androidDatabindingViewDataBindingSafeUnboxMode = 0;
        boolean modeBtnUpdatePaymentAndroidStringPaymentRegMode0 = false;

        // Entered for a mode change (0x1) or an invalidate (0x2). safeUnbox maps null to 0, so for
        // example a null mode and a mode of 0 both give the register label and register action,
        // while a mode of 1 gives the two update strings.
        if ((dirtyFlags & 0x3L) != 0) {


                // read ViewDataBinding.safeUnbox(mode)
                androidDatabindingViewDataBindingSafeUnboxMode = android.databinding.ViewDataBinding.safeUnbox(mode);
                // read ViewDataBinding.safeUnbox(mode) == 0
                mode_Equals0 = (androidDatabindingViewDataBindingSafeUnboxMode) == (0);
                // read ViewDataBinding.safeUnbox(mode) == 0
                modeBtnUpdatePaymentAndroidStringPaymentRegMode0 = (androidDatabindingViewDataBindingSafeUnboxMode) == (0);
        if((dirtyFlags & 0x3L) != 0) {
            if(mode_Equals0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(modeBtnUpdatePaymentAndroidStringPaymentRegMode0) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


                // read mode == 0 ? @string/payment_register_label : @string/payment_update_label
                modeLabelAndroidStringPaymentRegisterLab = ((mode_Equals0) ? (label.getResources().getString(R.string.payment_register_label)) : (label.getResources().getString(R.string.payment_update_label)));


                // read mode == 0 ? @string/payment_register_action : @string/payment_update_action
                modeBtnUpdatePaymentAndroidStringPaymentReg = ((modeBtnUpdatePaymentAndroidStringPaymentRegMode0) ? (btnUpdatePayment.getResources().getString(R.string.payment_register_action)) : (btnUpdatePayment.getResources().getString(R.string.payment_update_action)));
        }
        // Same 0x3 mask as the computation above, so views are written only when both strings were
        // computed; otherwise they keep their text.
        if ((dirtyFlags & 0x3L) != 0) {

            // The update button gets the register action text or the update action text, as chosen
            // above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnUpdatePayment, modeBtnUpdatePaymentAndroidStringPaymentReg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, modeLabelAndroidStringPaymentRegisterLab);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mode
        flag 1 (0x2L): null
        flag 2 (0x4L): mode == 0 ? @string/payment_register_label : @string/payment_update_label == false
        flag 3 (0x8L): mode == 0 ? @string/payment_register_label : @string/payment_update_label == true
        flag 4 (0x10L): mode == 0 ? @string/payment_register_action : @string/payment_update_action == false
        flag 5 (0x20L): mode == 0 ? @string/payment_register_action : @string/payment_update_action == true
    flag mapping end*/
}
