/*
 * Holds the typed handle for the first receiver step layout: final references to first and last
 * name inputs, a phone input, a next button, a profile image picker and three labels. It declares
 * no binding variables. The static inflate and bind factories ask the data binding library for the
 * concrete subclass tied to R.layout.frag_receiver_step1 and cast it. The constructor fills each
 * field once, and the screen code reads the views directly.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonex.android.R;
import com.valnonex.android.widget.ImagePickerView;
import com.valnonex.android.widget.PhoneInputView;
import com.valnonex.android.widget.TextInputView;

public abstract class FragReceiverStep1Binding extends ViewDataBinding {
  @NonNull
  public final TextInputView editFirstName;

  @NonNull
  public final TextInputView editLastName;

  @NonNull
  public final PhoneInputView receiverPhoneLayout;

  @NonNull
  public final AppCompatButton step1BtnNext;

  @NonNull
  public final ImagePickerView step1ImProfile;

  @NonNull
  public final AppCompatTextView step1Label;

  @NonNull
  public final AppCompatTextView step1ProfileLabel;

  @NonNull
  public final AppCompatTextView tvPartnerLabel;

  /**
   * Each argument is stored in the field of the same name, so the subclass must pass the views in
   * this parameter order.
   */
  protected FragReceiverStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputView editFirstName, TextInputView editLastName, PhoneInputView receiverPhoneLayout,
      AppCompatButton step1BtnNext, ImagePickerView step1ImProfile, AppCompatTextView step1Label,
      AppCompatTextView step1ProfileLabel, AppCompatTextView tvPartnerLabel) {
    // The subclass passes 0 here because the layout has no observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.receiverPhoneLayout = receiverPhoneLayout;
    this.step1BtnNext = step1BtnNext;
    this.step1ImProfile = step1ImProfile;
    this.step1Label = step1Label;
    this.step1ProfileLabel = step1ProfileLabel;
    this.tvPartnerLabel = tvPartnerLabel;
  }

  @NonNull
  public static FragReceiverStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which is null when none has been
    // configured.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragReceiverStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root whose layout_ parameters no parent
    // applies.
    return (FragReceiverStep1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_receiver_step1, null, false, component);
  }

  @NonNull
  public static FragReceiverStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the same default component as the single-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragReceiverStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root.
    return (FragReceiverStep1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_receiver_step1, root, attachToRoot, component);
  }

  public static FragReceiverStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragReceiverStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // For the cast to hold, view must be the root of an inflated frag_receiver_step1 hierarchy.
    return (FragReceiverStep1Binding)bind(component, view, R.layout.frag_receiver_step1);
  }
}
