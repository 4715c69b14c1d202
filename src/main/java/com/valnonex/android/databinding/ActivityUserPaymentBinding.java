/*
 * Binding base for the activity_user_payment layout. It holds non-null references to the toolbar,
 * the two PayPal text labels, the header label, the PayPal input and the update button, plus one
 * bindable, nullable Integer called mode. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_user_payment; the overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(). The subclass
 * implements setMode, which turns a new mode into a rebind, while getMode only reads the stored
 * field.
 */
package com.valnonex.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonex.android.R;
import com.valnonex.android.widget.TextInputView;

public abstract class ActivityUserPaymentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnUpdatePayment;

  @NonNull
  public final TextInputView editPaypalAccount;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView paypalHintLabel;

  @NonNull
  public final TextView paypalLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by the subclass's setMode and read when bindings execute; null is allowed and
   * returned as is by getMode.
   */
  @Bindable
  protected Integer mMode;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots; the view
   * arguments are kept exactly as passed, in parameter order.
   */
  protected ActivityUserPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnUpdatePayment, TextInputView editPaypalAccount, TextView label,
      TextView paypalHintLabel, TextView paypalLabel, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdatePayment = btnUpdatePayment;
    this.editPaypalAccount = editPaypalAccount;
    this.label = label;
    this.paypalHintLabel = paypalHintLabel;
    this.paypalLabel = paypalLabel;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the value in mMode and schedule a rebind rather than touching views
   * directly.
   */
  public abstract void setMode(@Nullable Integer mode);

  @Nullable
  public Integer getMode() {
    return mMode;
  }

  @NonNull
  public static ActivityUserPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload so the default binding component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root view is not attached to any
    // hierarchy.
    return ViewDataBinding.<ActivityUserPaymentBinding>inflateInternal(inflater, R.layout.activity_user_payment, null, false, component);
  }

  @NonNull
  public static ActivityUserPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout params for the
    // inflated view.
    return ViewDataBinding.<ActivityUserPaymentBinding>inflateInternal(inflater, R.layout.activity_user_payment, root, attachToRoot, component);
  }

  public static ActivityUserPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an activity_user_payment layout, or the cast fails.
    return (ActivityUserPaymentBinding)bind(component, view, R.layout.activity_user_payment);
  }
}
