/*
 * Concrete binding for company_reg_other_layout. It locates the RelativeLayout root and seven
 * child views in one pass and hands the children to the parent's fields. It carries no variables
 * or observed fields, so its dirty-flag cycle only records that a rebind is pending. invalidateAll
 * sets the flag and schedules a pass, executeBindings clears it under the lock, and
 * hasPendingBindings reads it.
 */
package com.valnonex.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnonex.android.R;

public class CompanyRegOtherLayoutBindingImpl extends CompanyRegOtherLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow layout order, from company_reg_edit_org_name at 1 to company_reg_edit_city at
     * 7. Slot 0 holds the root, hence the array of 8 requested below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.company_reg_edit_org_name, 1);
        sViewsWithIds.put(R.id.company_reg_edit_donate_budget, 2);
        sViewsWithIds.put(R.id.company_reg_edit_tax, 3);
        sViewsWithIds.put(R.id.company_reg_tv_country_label, 4);
        sViewsWithIds.put(R.id.company_reg_edit_country, 5);
        sViewsWithIds.put(R.id.company_reg_tv_city_label, 6);
        sViewsWithIds.put(R.id.company_reg_edit_city, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CompanyRegOtherLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CompanyRegOtherLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to the parameter for the same view. For example, the first argument,
        // companyRegEditCity, takes bindings[7], and the last, companyRegTvCountryLabel, takes
        // bindings[4].
        super(bindingComponent, root, 0
            , (com.valnonex.android.widget.CountrySelectView) bindings[7]
            , (com.valnonex.android.widget.CountrySelectView) bindings[5]
            , (com.valnonex.android.widget.TextInputView) bindings[2]
            , (com.valnonex.android.widget.TextInputView) bindings[1]
            , (com.valnonex.android.widget.TextInputView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first rebind request never sees a partly
        // built object.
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
