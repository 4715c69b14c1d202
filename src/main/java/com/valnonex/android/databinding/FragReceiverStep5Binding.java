/*
 * Exposes the views of the frag_receiver_step5 layout as typed, non-null fields. The layout has a
 * title label, a next button, and two matching person sections, each with its own label, a
 * Spinner, a container layout, and name, phone and email inputs. Static factories inflate the
 * layout or bind to an existing view through ViewDataBinding with R.layout.frag_receiver_step5,
 * and FragReceiverStep5BindingImpl supplies the concrete instance. Because the two sections use
 * parallel field names, code that handles person 1 can be mirrored for person 2 by swapping the 1
 * and 2 fields.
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
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.valnonex.android.R;
import com.valnonex.android.widget.PhoneInputView;
import com.valnonex.android.widget.TextInputView;

public abstract class FragReceiverStep5Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton step5BtnNext;

  @NonNull
  public final AppCompatTextView step5Label;

  @NonNull
  public final TextInputView step5Person1EditName;

  @NonNull
  public final TextInputView step5Person1Email;

  @NonNull
  public final LinearLayout step5Person1OtherLayout;

  @NonNull
  public final PhoneInputView step5Person1PhoneLayout;

  @NonNull
  public final TextInputView step5Person2EditName;

  @NonNull
  public final TextInputView step5Person2Email;

  @NonNull
  public final LinearLayout step5Person2OtherLayout;

  @NonNull
  public final PhoneInputView step5Person2PhoneLayout;

  @NonNull
  public final AppCompatTextView step5TvPerson1Label;

  @NonNull
  public final AppCompatTextView step5TvPerson2Label;

  @NonNull
  public final Spinner voucher1;

  @NonNull
  public final Spinner voucher2;

  /**
   * Keeps each view passed in by the subclass. The order of parameters is the order in which the
   * subclass reads slots from its bindings array, so both must change together.
   */
  protected FragReceiverStep5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton step5BtnNext, AppCompatTextView step5Label,
      TextInputView step5Person1EditName, TextInputView step5Person1Email,
      LinearLayout step5Person1OtherLayout, PhoneInputView step5Person1PhoneLayout,
      TextInputView step5Person2EditName, TextInputView step5Person2Email,
      LinearLayout step5Person2OtherLayout, PhoneInputView step5Person2PhoneLayout,
      AppCompatTextView step5TvPerson1Label, AppCompatTextView step5TvPerson2Label, Spinner voucher1,
      Spinner voucher2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.step5BtnNext = step5BtnNext;
    this.step5Label = step5Label;
    this.step5Person1EditName = step5Person1EditName;
    this.step5Person1Email = step5Person1Email;
    this.step5Person1OtherLayout = step5Person1OtherLayout;
    this.step5Person1PhoneLayout = step5Person1PhoneLayout;
    this.step5Person2EditName = step5Person2EditName;
    this.step5Person2Email = step5Person2Email;
    this.step5Person2OtherLayout = step5Person2OtherLayout;
    this.step5Person2PhoneLayout = step5Person2PhoneLayout;
    this.step5TvPerson1Label = step5TvPerson1Label;
    this.step5TvPerson2Label = step5TvPerson2Label;
    this.voucher1 = voucher1;
    this.voucher2 = voucher2;
  }

  @NonNull
  public static FragReceiverStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component. When attachToRoot is true, the inflated layout
    // becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragReceiverStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on frag_receiver_step5 always yielding the step-5 binding subclass.
    return (FragReceiverStep5Binding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_receiver_step5, root, attachToRoot, component);
  }

  @NonNull
  public static FragReceiverStep5Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragReceiverStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root gets no LayoutParams from one, and it stays detached until the
    // caller adds it.
    return (FragReceiverStep5Binding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_receiver_step5, null, false, component);
  }

  public static FragReceiverStep5Binding bind(@NonNull View view) {
    // Wraps a view already inflated from frag_receiver_step5.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragReceiverStep5Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that ViewDataBinding creates for this view.
    return (FragReceiverStep5Binding)bind(component, view, R.layout.frag_receiver_step5);
  }
}
