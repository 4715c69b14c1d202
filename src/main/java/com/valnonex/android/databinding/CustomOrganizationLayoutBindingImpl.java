/*
 * Concrete binding for custom_organization_layout. One mapBindings pass over the LinearLayout root
 * fills a ten-slot array. The constructor hands nine of those views to the parent's fields and
 * keeps the root in a private field. With no variables or observed fields, the rebind cycle only
 * tracks a pending flag: invalidateAll sets it and executeBindings clears it, both under the
 * object's lock.
 */
package com.valnonex.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnonex.android.R;

public class CustomOrganizationLayoutBindingImpl extends CustomOrganizationLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root, so the nine ids fill slots 1 to 9 and mapBindings is asked
     * for 10 entries. Adding a view needs a new slot here and a larger count.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edit_org_name, 1);
        sViewsWithIds.put(R.id.edit_donate_budget, 2);
        sViewsWithIds.put(R.id.edit_tax, 3);
        sViewsWithIds.put(R.id.tv_phone_label, 4);
        sViewsWithIds.put(R.id.edit_phone, 5);
        sViewsWithIds.put(R.id.tv_country_label, 6);
        sViewsWithIds.put(R.id.edit_country, 7);
        sViewsWithIds.put(R.id.tv_city_label, 8);
        sViewsWithIds.put(R.id.edit_city, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustomOrganizationLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CustomOrganizationLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so slots are read out of order:
        // editCity is bindings[9], editPhone is bindings[5], and tvPhoneLabel is bindings[4].
        super(bindingComponent, root, 0
            , (com.valnonex.android.widget.CountrySelectView) bindings[9]
            , (com.valnonex.android.widget.CountrySelectView) bindings[7]
            , (com.valnonex.android.widget.TextInputView) bindings[2]
            , (com.valnonex.android.widget.TextInputView) bindings[1]
            , (com.valnonex.android.widget.PhoneInputView) bindings[5]
            , (com.valnonex.android.widget.TextInputView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Reports true from construction until the first executeBindings, because the
            // constructor's invalidateAll leaves the flag at 0x1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
