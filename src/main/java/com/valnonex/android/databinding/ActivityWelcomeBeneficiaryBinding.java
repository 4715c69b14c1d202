/*
 * Binding base for the activity_welcome_beneficiary layout. It has no bindable variables, only
 * non-null references to two buttons, tvDashboard and tvProject. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with that layout id, and the shorter overloads
 * pass DataBindingUtil's default component.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonex.android.R;

public abstract class ActivityWelcomeBeneficiaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton tvDashboard;

  @NonNull
  public final AppCompatButton tvProject;

  /**
   * _localFieldCount is handed to ViewDataBinding; both buttons are stored exactly as passed.
   */
  protected ActivityWelcomeBeneficiaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton tvDashboard, AppCompatButton tvProject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDashboard = tvDashboard;
    this.tvProject = tvProject;
  }

  @NonNull
  public static ActivityWelcomeBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root view.
    return ViewDataBinding.<ActivityWelcomeBeneficiaryBinding>inflateInternal(inflater, R.layout.activity_welcome_beneficiary, null, false, component);
  }

  @NonNull
  public static ActivityWelcomeBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only lends its layout params.
    return ViewDataBinding.<ActivityWelcomeBeneficiaryBinding>inflateInternal(inflater, R.layout.activity_welcome_beneficiary, root, attachToRoot, component);
  }

  public static ActivityWelcomeBeneficiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBeneficiaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_welcome_beneficiary layout, or the cast fails.
    return (ActivityWelcomeBeneficiaryBinding)bind(component, view, R.layout.activity_welcome_beneficiary);
  }
}
