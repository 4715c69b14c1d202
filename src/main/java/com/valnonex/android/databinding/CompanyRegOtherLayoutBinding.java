/*
 * Gives typed access to seven views of company_reg_other_layout: three text inputs, two
 * country-select widgets and their two labels. Static factories either inflate the layout or wrap
 * a view already inflated from it. All of them route through the data binding library, which
 * creates the concrete subclass and fills the final fields through the protected constructor, so
 * each field is set exactly once. Callers only ever hold this abstract type and never see the
 * concrete class directly.
 */
package com.valnonex.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonex.android.R;

public abstract class CompanyRegOtherLayoutBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.valnonex.android.widget.CountrySelectView companyRegEditCity;
    @NonNull
    public final com.valnonex.android.widget.CountrySelectView companyRegEditCountry;
    @NonNull
    public final com.valnonex.android.widget.TextInputView companyRegEditDonateBudget;
    @NonNull
    public final com.valnonex.android.widget.TextInputView companyRegEditOrgName;
    @NonNull
    public final com.valnonex.android.widget.TextInputView companyRegEditTax;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView companyRegTvCityLabel;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView companyRegTvCountryLabel;
/**
 * Views must arrive in this exact parameter order. The seven parameters share only three types, so
 * swapping two TextInputView, CountrySelectView or label arguments would still compile and
 * silently bind the wrong view to a field.
 */
protected CompanyRegOtherLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , com.valnonex.android.widget.CountrySelectView companyRegEditCity, com.valnonex.android.widget.CountrySelectView companyRegEditCountry, com.valnonex.android.widget.TextInputView companyRegEditDonateBudget, com.valnonex.android.widget.TextInputView companyRegEditOrgName, com.valnonex.android.widget.TextInputView companyRegEditTax, android.support.v7.widget.AppCompatTextView companyRegTvCityLabel, android.support.v7.widget.AppCompatTextView companyRegTvCountryLabel) {
        super(bindingComponent, root, localFieldCount);
        this.companyRegEditCity = companyRegEditCity;
        this.companyRegEditCountry = companyRegEditCountry;
        this.companyRegEditDonateBudget = companyRegEditDonateBudget;
        this.companyRegEditOrgName = companyRegEditOrgName;
        this.companyRegEditTax = companyRegEditTax;
        this.companyRegTvCityLabel = companyRegTvCityLabel;
        this.companyRegTvCountryLabel = companyRegTvCountryLabel;
    }
    @NonNull
    public static CompanyRegOtherLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component of DataBindingUtil, which is null unless the app has
        // set one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CompanyRegOtherLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: when it is true and root is non-null, the inflated
        // tree is added to root. When it is false, root only supplies layout params.
        return (CompanyRegOtherLayoutBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.company_reg_other_layout, root, attachToRoot, component);
    }
    @NonNull
    public static CompanyRegOtherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CompanyRegOtherLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so the layout's root gets no parent-derived layout params until
        // the caller adds it somewhere.
        return (CompanyRegOtherLayoutBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.company_reg_other_layout, null, false, component);
    }
    public static CompanyRegOtherLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CompanyRegOtherLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of company_reg_other_layout, because the binding is looked up
        // for that layout id and then cast to this type.
        return (CompanyRegOtherLayoutBinding)bind(component, view, R.layout.company_reg_other_layout);
    }
}
