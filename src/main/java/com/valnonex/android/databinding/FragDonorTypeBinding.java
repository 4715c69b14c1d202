/*
 * Holds typed references to the views of the donor type layout: two role views, one for an
 * individual and one for a company, plus a label, a guideline and the toolbar. The static inflate
 * methods build the tree from R.layout.frag_donor_type, and bind attaches to a tree already
 * inflated from it. Either way, ViewDataBinding creates the implementing class, which passes the
 * located views to the protected constructor.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonex.android.R;
import com.valnonex.android.widget.UserRoleView;

public abstract class FragDonorTypeBinding extends ViewDataBinding {
  @NonNull
  public final UserRoleView donorTypeCompany;

  @NonNull
  public final UserRoleView donorTypeIndividual;

  @NonNull
  public final AppCompatTextView donorTypeTvLabel;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views it receives; the implementing class passes 0 local fields, since nothing in
   * this layout is observed.
   */
  protected FragDonorTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserRoleView donorTypeCompany, UserRoleView donorTypeIndividual,
      AppCompatTextView donorTypeTvLabel, Guideline guideline, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.donorTypeCompany = donorTypeCompany;
    this.donorTypeIndividual = donorTypeIndividual;
    this.donorTypeTvLabel = donorTypeTvLabel;
    this.guideline = guideline;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default component; the parent only supplies layout params unless attachToRoot is
   * true.
   */
  @NonNull
  public static FragDonorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragDonorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragDonorTypeBinding>inflateInternal(inflater, R.layout.frag_donor_type, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the root detached.
   */
  @NonNull
  public static FragDonorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragDonorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragDonorTypeBinding>inflateInternal(inflater, R.layout.frag_donor_type, null, false, component);
  }

  /**
   * Wraps a view already inflated from frag_donor_type, using the default component.
   */
  public static FragDonorTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragDonorTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragDonorTypeBinding)bind(component, view, R.layout.frag_donor_type);
  }
}
