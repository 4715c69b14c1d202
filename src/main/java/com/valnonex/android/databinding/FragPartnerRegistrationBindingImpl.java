/*
 * Gives the concrete binding for the partner registration layout. At construction it walks the
 * inflated hierarchy once, collects every view and the included organization binding into a
 * 12-slot array by index, hands them to the superclass fields and schedules a first pass. The
 * layout has no variables of its own, so its work is keeping the included binding in step:
 * invalidation, pending checks, lifecycle owner and execution are all forwarded to
 * partnerOtherOrgLayout. The shared state is mDirtyFlags, which invalidateAll and change callbacks
 * write under the object lock and executeBindings reads and clears.
 */
package com.valnonex.android.databinding;

import com.valnonex.android.BR;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragPartnerRegistrationBindingImpl extends FragPartnerRegistrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: 0 is the root RelativeLayout, 1 the LinearLayout holding the
        // include, 2 the included binding, and 3 to 11 the views mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view at index 1 contains one include of custom_organization_layout, and its binding
        // is stored at index 2.
        sIncludes.setIncludes(1, new String[] {"custom_organization_layout"},
            new int[] {2}, new int[] {com.valnonex.android.R.layout.custom_organization_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id maps to its slot; for example, toolbar maps to 3, so mapBindings places it
        // at bindings[3].
        sViewsWithIds.put(com.valnonex.android.R.id.toolbar, 3);
        sViewsWithIds.put(com.valnonex.android.R.id.partner_reg_btn, 4);
        sViewsWithIds.put(com.valnonex.android.R.id.partner_reg_tv_label, 5);
        sViewsWithIds.put(com.valnonex.android.R.id.partner_reg_tv_org_label, 6);
        sViewsWithIds.put(com.valnonex.android.R.id.org_select_bar, 7);
        sViewsWithIds.put(com.valnonex.android.R.id.partner_reg_tv_phone_label, 8);
        sViewsWithIds.put(com.valnonex.android.R.id.partner_reg_user_phone, 9);
        sViewsWithIds.put(com.valnonex.android.R.id.partner_reg_tv_upload_img, 10);
        sViewsWithIds.put(com.valnonex.android.R.id.partner_im_icon, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragPartnerRegistrationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must build the array before the private constructor runs, because super
        // takes the views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragPartnerRegistrationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot, which onFieldChange sees as localFieldId 0 for
        // the included binding.
        super(bindingComponent, root, 1
            , (android.widget.Spinner) bindings[7]
            , (com.valnonex.android.widget.ImagePickerView) bindings[11]
            , (com.valnonex.android.databinding.CustomOrganizationLayoutBinding) bindings[2]
            , (android.support.v7.widget.AppCompatButton) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            , (com.valnonex.android.widget.PhoneInputView) bindings[9]
            , (android.support.v7.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked this view for lookup during mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root returns this
        // instance.
        setRootTag(root);
        // Queues the first binding pass, which also runs the included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so 0x2, the bit with no variable behind it,
                // replaces any earlier bits.
                mDirtyFlags = 0x2L;
        }
        // Forwarding the invalidation rebinds the included layout on the next pass as well.
        partnerOtherOrgLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings is
        // what runs it.
        if (partnerOtherOrgLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        partnerOtherOrgLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other localFieldId falls through to
                // false.
                return onChangePartnerOtherOrgLayout((com.valnonex.android.databinding.CustomOrganizationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePartnerOtherOrgLayout(com.valnonex.android.databinding.CustomOrganizationLayoutBinding PartnerOtherOrgLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; returning true makes the base class
        // request a rebind, and other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a change that arrives while
            // bindings run sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass.
        executeBindingsOn(partnerOtherOrgLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): partnerOtherOrgLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
