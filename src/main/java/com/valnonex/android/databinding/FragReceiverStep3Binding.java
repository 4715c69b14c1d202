/*
 * Exposes the views of the frag_receiver_step3 layout as typed, non-null fields: three labels, two
 * TextInputView fields, a multi-line edit text and a next button. It also provides static
 * factories that inflate the layout or bind to an existing view. Every factory goes through
 * ViewDataBinding with R.layout.frag_receiver_step3, and FragReceiverStep3BindingImpl supplies the
 * concrete instance and the view lookup.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonex.android.R;
import com.valnonex.android.widget.TextInputView;

public abstract class FragReceiverStep3Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton step4BtnNext;

  @NonNull
  public final AppCompatEditText step4EditDetailLayout;

  @NonNull
  public final TextInputView step4EditMoney;

  @NonNull
  public final TextInputView step4EditProjName;

  @NonNull
  public final AppCompatTextView step4TvDetail;

  @NonNull
  public final AppCompatTextView step4TvMoney;

  @NonNull
  public final AppCompatTextView step4TvProjName;

  /**
   * Receives views already found and cast by the subclass and keeps them in final fields.
   * _localFieldCount is 0 from the subclass, since nothing is observed.
   */
  protected FragReceiverStep3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton step4BtnNext, AppCompatEditText step4EditDetailLayout,
      TextInputView step4EditMoney, TextInputView step4EditProjName, AppCompatTextView step4TvDetail,
      AppCompatTextView step4TvMoney, AppCompatTextView step4TvProjName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.step4BtnNext = step4BtnNext;
    this.step4EditDetailLayout = step4EditDetailLayout;
    this.step4EditMoney = step4EditMoney;
    this.step4EditProjName = step4EditProjName;
    this.step4TvDetail = step4TvDetail;
    this.step4TvMoney = step4TvMoney;
    this.step4TvProjName = step4TvProjName;
  }

  @NonNull
  public static FragReceiverStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. When attachToRoot is true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragReceiverStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on frag_receiver_step3 always mapping to the step-3 binding subclass.
    return (FragReceiverStep3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_receiver_step3, root, attachToRoot, component);
  }

  @NonNull
  public static FragReceiverStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragReceiverStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the view comes back detached and without parent-derived
    // LayoutParams.
    return (FragReceiverStep3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_receiver_step3, null, false, component);
  }

  public static FragReceiverStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragReceiverStep3Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from frag_receiver_step3, without inflating it again.
    return (FragReceiverStep3Binding)bind(component, view, R.layout.frag_receiver_step3);
  }
}
