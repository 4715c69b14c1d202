/*
 * Holds typed references to the views of the company registration layout, so callers reach each
 * widget through a final field instead of looking it up by id. Callers get an instance from one of
 * the static inflate methods, which build the view tree from R.layout.frag_company_registration,
 * or from bind, which attaches to a tree already inflated from that layout. Both routes hand
 * construction to ViewDataBinding, which creates the implementing class; that class locates the
 * views and passes them into the protected constructor. The included organization layout is
 * exposed as its own binding object, not as a single view.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.valnonex.android.R;
import com.valnonex.android.widget.CauseSelectorView;
import com.valnonex.android.widget.OrganizationSelectBar;
import com.valnonex.android.widget.TextInputView;

public abstract class FragCompanyRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final CauseSelectorView cause1;

  @NonNull
  public final CauseSelectorView cause2;

  @NonNull
  public final CauseSelectorView cause3;

  @NonNull
  public final TextInputView companyEditOtherExpBudget;

  @NonNull
  public final AppCompatButton companyRegBtn;

  @NonNull
  public final AppCompatTextView companyRegLabel;

  @NonNull
  public final AppCompatSpinner companyRegSpinExp;

  @NonNull
  public final AppCompatTextView companyRegTvExpLabel;

  @NonNull
  public final AppCompatTextView companyRegTvInterestLabel;

  @NonNull
  public final AppCompatTextView companyRegTvOrgLabel;

  @NonNull
  public final RelativeLayout customDonateExpLayout;

  @NonNull
  public final AppCompatTextView donorRegTvBudgetDescription;

  @NonNull
  public final OrganizationSelectBar orgSelectBar;

  /**
   * Unlike the other fields, this is the binding for the included custom_organization_layout, so
   * its widgets are reached through that binding's own fields.
   */
  @NonNull
  public final CustomOrganizationLayoutBinding otherOrganizationLayout;

  @NonNull
  public final FrameLayout spinExpLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Every view arrives already resolved, and the fields below only store them. _localFieldCount
   * tells the base class how many observed slots to reserve for change tracking; the implementing
   * class passes 1 here, for the included layout.
   */
  protected FragCompanyRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CauseSelectorView cause1, CauseSelectorView cause2, CauseSelectorView cause3,
      TextInputView companyEditOtherExpBudget, AppCompatButton companyRegBtn,
      AppCompatTextView companyRegLabel, AppCompatSpinner companyRegSpinExp,
      AppCompatTextView companyRegTvExpLabel, AppCompatTextView companyRegTvInterestLabel,
      AppCompatTextView companyRegTvOrgLabel, RelativeLayout customDonateExpLayout,
      AppCompatTextView donorRegTvBudgetDescription, OrganizationSelectBar orgSelectBar,
      CustomOrganizationLayoutBinding otherOrganizationLayout, FrameLayout spinExpLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cause1 = cause1;
    this.cause2 = cause2;
    this.cause3 = cause3;
    this.companyEditOtherExpBudget = companyEditOtherExpBudget;
    this.companyRegBtn = companyRegBtn;
    this.companyRegLabel = companyRegLabel;
    this.companyRegSpinExp = companyRegSpinExp;
    this.companyRegTvExpLabel = companyRegTvExpLabel;
    this.companyRegTvInterestLabel = companyRegTvInterestLabel;
    this.companyRegTvOrgLabel = companyRegTvOrgLabel;
    this.customDonateExpLayout = customDonateExpLayout;
    this.donorRegTvBudgetDescription = donorRegTvBudgetDescription;
    this.orgSelectBar = orgSelectBar;
    this.otherOrganizationLayout = otherOrganizationLayout;
    // Marks this binding as the container of the included one, so the nested binding routes its
    // rebind requests through this binding instead of scheduling its own. It runs after the field
    // assignment because it reads the field just set.
    setContainedBinding(this.otherOrganizationLayout);
    this.spinExpLayout = spinExpLayout;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default binding component held by DataBindingUtil. Passing a parent with attachToRoot
   * false gives the new root the parent's layout params without adding it to the parent.
   */
  @NonNull
  public static FragCompanyRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragCompanyRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and also creates the binding for the new tree, returning
    // it typed as this class.
    return ViewDataBinding.<FragCompanyRegistrationBinding>inflateInternal(inflater, R.layout.frag_company_registration, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static FragCompanyRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragCompanyRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragCompanyRegistrationBinding>inflateInternal(inflater, R.layout.frag_company_registration, null, false, component);
  }

  /**
   * Binds a view that was already inflated from frag_company_registration, using the default
   * component.
   */
  public static FragCompanyRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragCompanyRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method returns a plain ViewDataBinding, so the result is cast to this type.
    return (FragCompanyRegistrationBinding)bind(component, view, R.layout.frag_company_registration);
  }
}
