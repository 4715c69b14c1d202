/*
 * Abstract binding for the activity_add_project_voucher layout, holding final references to its
 * views: the toolbar, the next button, labels, and two sets of name, email, phone and
 * voucher-select fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The concrete
 * subclass fills the fields through the protected constructor. There are no binding variables, so
 * callers only read the view fields directly.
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
import android.widget.LinearLayout;

import com.valnonex.android.R;
import com.valnonex.android.widget.PhoneInputView;
import com.valnonex.android.widget.TextInputView;
import com.valnonex.android.widget.VoucherSelectBar;

public abstract class ActivityAddProjectVoucherBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView abel;

  @NonNull
  public final TextInputView person1EditName;

  @NonNull
  public final TextInputView person1Email;

  @NonNull
  public final LinearLayout person1OtherLayout;

  @NonNull
  public final PhoneInputView person1PhoneLayout;

  @NonNull
  public final TextInputView person2EditName;

  @NonNull
  public final TextInputView person2Email;

  @NonNull
  public final LinearLayout person2OtherLayout;

  @NonNull
  public final PhoneInputView person2PhoneLayout;

  @NonNull
  public final AppCompatButton step5BtnNext;

  @NonNull
  public final AppCompatTextView step5TvPerson1Label;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvPerson2Label;

  @NonNull
  public final VoucherSelectBar voucher1;

  @NonNull
  public final VoucherSelectBar voucher2;

  /**
   * Hands _bindingComponent, _root and _localFieldCount to ViewDataBinding, then stores each view
   * in the field of the same name. Argument order must match the subclass call, because several
   * arguments share a type. If person1EditName and person1Email traded places, for example, both
   * casts would still succeed and the two fields would be silently swapped.
   */
  protected ActivityAddProjectVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView abel, TextInputView person1EditName, TextInputView person1Email,
      LinearLayout person1OtherLayout, PhoneInputView person1PhoneLayout, TextInputView person2EditName,
      TextInputView person2Email, LinearLayout person2OtherLayout, PhoneInputView person2PhoneLayout,
      AppCompatButton step5BtnNext, AppCompatTextView step5TvPerson1Label, Toolbar toolbar,
      AppCompatTextView tvPerson2Label, VoucherSelectBar voucher1, VoucherSelectBar voucher2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abel = abel;
    this.person1EditName = person1EditName;
    this.person1Email = person1Email;
    this.person1OtherLayout = person1OtherLayout;
    this.person1PhoneLayout = person1PhoneLayout;
    this.person2EditName = person2EditName;
    this.person2Email = person2Email;
    this.person2OtherLayout = person2OtherLayout;
    this.person2PhoneLayout = person2PhoneLayout;
    this.step5BtnNext = step5BtnNext;
    this.step5TvPerson1Label = step5TvPerson1Label;
    this.toolbar = toolbar;
    this.tvPerson2Label = tvPerson2Label;
    this.voucher1 = voucher1;
    this.voucher2 = voucher2;
  }

  /**
   * Uses DataBindingUtil's default component. root and attachToRoot behave as in
   * LayoutInflater.inflate: with attachToRoot true the inflated tree is added to root, and with
   * false root only supplies layout params.
   */
  @NonNull
  public static ActivityAddProjectVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed on untyped; the non-deprecated overloads supply
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static ActivityAddProjectVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddProjectVoucherBinding>inflateInternal(inflater, R.layout.activity_add_project_voucher, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is attached nowhere
   * and gets no parent layout params.
   */
  @NonNull
  public static ActivityAddProjectVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddProjectVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddProjectVoucherBinding>inflateInternal(inflater, R.layout.activity_add_project_voucher, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_add_project_voucher instead of inflating a new
   * one, using the default component.
   */
  public static ActivityAddProjectVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddProjectVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the library bind returns for this layout id.
    return (ActivityAddProjectVoucherBinding)bind(component, view, R.layout.activity_add_project_voucher);
  }
}
