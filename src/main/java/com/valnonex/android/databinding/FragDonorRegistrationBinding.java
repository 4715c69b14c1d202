/*
 * Holds typed references to the views of the donor registration layout: three cause selectors, the
 * experience spinner and its container, the budget input, and the scrollable content area.
 * Instances come from the static inflate methods, which build the tree from
 * R.layout.frag_donor_registration, or from bind, which attaches to a tree already inflated from
 * that layout. In both cases ViewDataBinding creates the implementing class, which locates the
 * views and passes them to the protected constructor. Unlike the company registration binding, it
 * holds no included-layout binding and so makes no setContainedBinding call.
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
import android.widget.ScrollView;

import com.valnonex.android.R;
import com.valnonex.android.widget.CauseSelectorView;
import com.valnonex.android.widget.TextInputView;

public abstract class FragDonorRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final CauseSelectorView cause1;

  @NonNull
  public final CauseSelectorView cause2;

  @NonNull
  public final CauseSelectorView cause3;

  @NonNull
  public final AppCompatButton donorRegBtn;

  @NonNull
  public final AppCompatTextView donorRegBudgetLabel;

  /**
   * The scroll container for the form content; the labels, spinner and inputs are separate fields,
   * not reached through it.
   */
  @NonNull
  public final ScrollView donorRegContent;

  @NonNull
  public final TextInputView donorRegEditBudget;

  @NonNull
  public final AppCompatTextView donorRegExpLabel;

  @NonNull
  public final AppCompatTextView donorRegLabel;

  @NonNull
  public final AppCompatSpinner donorRegSpinExp;

  @NonNull
  public final AppCompatTextView donorRegTvBudgetDescription;

  @NonNull
  public final FrameLayout spinExpLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores the views it receives. The implementing class passes 0 as _localFieldCount because
   * this layout has nothing for the base class to observe.
   */
  protected FragDonorRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CauseSelectorView cause1, CauseSelectorView cause2,
      CauseSelectorView cause3, AppCompatButton donorRegBtn, AppCompatTextView donorRegBudgetLabel,
      ScrollView donorRegContent, TextInputView donorRegEditBudget,
      AppCompatTextView donorRegExpLabel, AppCompatTextView donorRegLabel,
      AppCompatSpinner donorRegSpinExp, AppCompatTextView donorRegTvBudgetDescription,
      FrameLayout spinExpLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cause1 = cause1;
    this.cause2 = cause2;
    this.cause3 = cause3;
    this.donorRegBtn = donorRegBtn;
    this.donorRegBudgetLabel = donorRegBudgetLabel;
    this.donorRegContent = donorRegContent;
    this.donorRegEditBudget = donorRegEditBudget;
    this.donorRegExpLabel = donorRegExpLabel;
    this.donorRegLabel = donorRegLabel;
    this.donorRegSpinExp = donorRegSpinExp;
    this.donorRegTvBudgetDescription = donorRegTvBudgetDescription;
    this.spinExpLayout = spinExpLayout;
    this.toolbar = toolbar;
  }

  /**
   * Delegates with the default component. A non-null root with attachToRoot false supplies layout
   * params without attaching the view.
   */
  @NonNull
  public static FragDonorRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragDonorRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates frag_donor_registration and returns the binding created for the new
    // tree.
    return ViewDataBinding.<FragDonorRegistrationBinding>inflateInternal(inflater, R.layout.frag_donor_registration, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root stays detached and receives no parent layout params.
   */
  @NonNull
  public static FragDonorRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragDonorRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragDonorRegistrationBinding>inflateInternal(inflater, R.layout.frag_donor_registration, null, false, component);
  }

  /**
   * Attaches to a view already inflated from frag_donor_registration, using the default component.
   */
  public static FragDonorRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragDonorRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result, which is typed as ViewDataBinding.
    return (FragDonorRegistrationBinding)bind(component, view, R.layout.frag_donor_registration);
  }
}
