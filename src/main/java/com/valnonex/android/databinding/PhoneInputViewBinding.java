/*
 * Holds typed references to the five views of the phone_input_view layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.phone_input_view, so the data binding library decides which concrete subclass comes
 * back. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. The view fields are final and are set once in the constructor, which a
 * subclass calls after it has located each view.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonex.android.R;
import com.valnonex.android.widget.TextInputView;

public abstract class PhoneInputViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryCode;

  @NonNull
  public final RelativeLayout countryCodeLayout;

  @NonNull
  public final TextView countryFlag;

  @NonNull
  public final TextInputView editPhoneNumber;

  @NonNull
  public final Guideline guideline;

  /**
   * Views are only stored, not looked up, so a subclass must pass them in exactly this parameter
   * order; _localFieldCount goes straight to ViewDataBinding.
   */
  protected PhoneInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countryCode, RelativeLayout countryCodeLayout, TextView countryFlag,
      TextInputView editPhoneNumber, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCode = countryCode;
    this.countryCodeLayout = countryCodeLayout;
    this.countryFlag = countryFlag;
    this.editPhoneNumber = editPhoneNumber;
    this.guideline = guideline;
  }

  @NonNull
  public static PhoneInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root also supplies layout params for the new view, and with attachToRoot true the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoneInputViewBinding>inflateInternal(inflater, R.layout.phone_input_view, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false, so the caller must add the returned
    // root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoneInputViewBinding>inflateInternal(inflater, R.layout.phone_input_view, null, false, component);
  }

  /**
   * view must be the root of a phone_input_view inflation, because the layout id passed on is what
   * selects the binding class.
   */
  public static PhoneInputViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneInputViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a PhoneInputViewBinding for this layout id.
    return (PhoneInputViewBinding)bind(component, view, R.layout.phone_input_view);
  }
}
