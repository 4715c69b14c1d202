/*
 * Gives typed access to nine views of custom_organization_layout: three text inputs, a phone
 * input, two country-select widgets and three labels. Static factories either inflate the layout
 * or wrap a view already inflated from it. Every factory goes through the data binding library,
 * which builds the concrete subclass and sets these final fields once through the protected
 * constructor. Callers only ever receive this abstract type.
 */
package com.valnonex.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonex.android.R;

public abstract class CustomOrganizationLayoutBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.valnonex.android.widget.CountrySelectView editCity;
    @NonNull
    public final com.valnonex.android.widget.CountrySelectView editCountry;
    @NonNull
    public final com.valnonex.android.widget.TextInputView editDonateBudget;
    @NonNull
    public final com.valnonex.android.widget.TextInputView editOrgName;
    @NonNull
    public final com.valnonex.android.widget.PhoneInputView editPhone;
    @NonNull
    public final com.valnonex.android.widget.TextInputView editTax;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvCityLabel;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvCountryLabel;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvPhoneLabel;
/**
 * Callers must pass views in the parameter order shown. Eight of the nine parameters share a type
 * with another, so swapping two TextInputView, CountrySelectView or label arguments would compile
 * and bind the wrong view; only editPhone has a type of its own.
 */
protected CustomOrganizationLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , com.valnonex.android.widget.CountrySelectView editCity, com.valnonex.android.widget.CountrySelectView editCountry, com.valnonex.android.widget.TextInputView editDonateBudget, com.valnonex.android.widget.TextInputView editOrgName, com.valnonex.android.widget.PhoneInputView editPhone, com.valnonex.android.widget.TextInputView editTax, android.support.v7.widget.AppCompatTextView tvCityLabel, android.support.v7.widget.AppCompatTextView tvCountryLabel, android.support.v7.widget.AppCompatTextView tvPhoneLabel) {
        super(bindingComponent, root, localFieldCount);
        this.editCity = editCity;
        this.editCountry = editCountry;
        this.editDonateBudget = editDonateBudget;
        this.editOrgName = editOrgName;
        this.editPhone = editPhone;
        this.editTax = editTax;
        this.tvCityLabel = tvCityLabel;
        this.tvCountryLabel = tvCountryLabel;
        this.tvPhoneLabel = tvPhoneLabel;
    }
    @NonNull
    public static CustomOrganizationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which stays null unless the app has set one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CustomOrganizationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated tree is added to root, as
        // LayoutInflater does. Otherwise root only supplies layout params for the layout's root.
        return (CustomOrganizationLayoutBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.custom_organization_layout, root, attachToRoot, component);
    }
    @NonNull
    public static CustomOrganizationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CustomOrganizationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the view is returned detached, with no
        // parent-derived layout params.
        return (CustomOrganizationLayoutBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.custom_organization_layout, null, false, component);
    }
    public static CustomOrganizationLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomOrganizationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of custom_organization_layout, because the binding
        // is looked up for that layout id and then cast to this type.
        return (CustomOrganizationLayoutBinding)bind(component, view, R.layout.custom_organization_layout);
    }
}
