/*
 * Holds the typed view handle for the partner registration layout: final references to its
 * spinner, image picker, button, labels, phone input, toolbar and an included organization
 * sub-binding, plus static factories that inflate or bind that layout. Callers use inflate to
 * create the view hierarchy and bind when the views already exist. In both cases the data binding
 * library supplies the concrete subclass for R.layout.frag_partner_registration, which is cast
 * here. The constructor only stores what it is handed, so every field is set once and never
 * reassigned.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.valnonex.android.R;
import com.valnonex.android.widget.ImagePickerView;
import com.valnonex.android.widget.PhoneInputView;

public abstract class FragPartnerRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final Spinner orgSelectBar;

  @NonNull
  public final ImagePickerView partnerImIcon;

  /**
   * This is the child binding for the included organization layout, not a plain view, so its own
   * fields reach the views inside that include.
   */
  @NonNull
  public final CustomOrganizationLayoutBinding partnerOtherOrgLayout;

  @NonNull
  public final AppCompatButton partnerRegBtn;

  @NonNull
  public final AppCompatTextView partnerRegTvLabel;

  @NonNull
  public final AppCompatTextView partnerRegTvOrgLabel;

  @NonNull
  public final AppCompatTextView partnerRegTvPhoneLabel;

  @NonNull
  public final AppCompatTextView partnerRegTvUploadImg;

  @NonNull
  public final PhoneInputView partnerRegUserPhone;

  @NonNull
  public final Toolbar toolbar;

  protected FragPartnerRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Spinner orgSelectBar, ImagePickerView partnerImIcon,
      CustomOrganizationLayoutBinding partnerOtherOrgLayout, AppCompatButton partnerRegBtn,
      AppCompatTextView partnerRegTvLabel, AppCompatTextView partnerRegTvOrgLabel,
      AppCompatTextView partnerRegTvPhoneLabel, AppCompatTextView partnerRegTvUploadImg,
      PhoneInputView partnerRegUserPhone, Toolbar toolbar) {
    // _localFieldCount is the number of observable slots the subclass tracks; the base class sizes
    // its weak listener storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.orgSelectBar = orgSelectBar;
    this.partnerImIcon = partnerImIcon;
    this.partnerOtherOrgLayout = partnerOtherOrgLayout;
    // Registers the included binding as contained by this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.partnerOtherOrgLayout);
    this.partnerRegBtn = partnerRegBtn;
    this.partnerRegTvLabel = partnerRegTvLabel;
    this.partnerRegTvOrgLabel = partnerRegTvOrgLabel;
    this.partnerRegTvPhoneLabel = partnerRegTvPhoneLabel;
    this.partnerRegTvUploadImg = partnerRegTvUploadImg;
    this.partnerRegUserPhone = partnerRegUserPhone;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragPartnerRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which is null when none has been
    // configured.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragPartnerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root, and the root's layout_ parameters
    // are not applied by any parent.
    return (FragPartnerRegistrationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_partner_registration, null, false, component);
  }

  @NonNull
  public static FragPartnerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the same default component as the single-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragPartnerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root; the
    // returned binding still belongs to the inflated layout.
    return (FragPartnerRegistrationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_partner_registration, root, attachToRoot, component);
  }

  public static FragPartnerRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragPartnerRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For the cast to hold, view must be the root of an inflated frag_partner_registration
    // hierarchy.
    return (FragPartnerRegistrationBinding)bind(component, view, R.layout.frag_partner_registration);
  }
}
