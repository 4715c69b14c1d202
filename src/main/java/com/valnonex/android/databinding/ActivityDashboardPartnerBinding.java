/*
 * Declares typed view references and a model slot for R.layout.activity_dashboard_partner, whose
 * views are a project list, a refresh layout, a state layout, a floating action button and a
 * toolbar. The model type is DashboardBeneficiaryViewModel. Static inflate and bind factories
 * create a binding by inflating the layout or by attaching to an existing view. The forms without
 * a component argument pass DataBindingUtil.getDefaultComponent() to their deprecated twins, which
 * call the library with this layout id. Subclasses supply setViewModel and pass the located views
 * to the protected constructor.
 */
package com.valnonex.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonex.android.R;
import com.valnonex.android.ui.home.beneficiary.DashboardBeneficiaryViewModel;
import com.valnonex.android.widget.MultiStateView;

public abstract class ActivityDashboardPartnerBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView dashboardProjectList;
  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout dashboardRefresh;
  @NonNull
  public final com.valnonex.android.widget.MultiStateView dashboardStateLayout;
  @NonNull
  public final android.support.design.widget.FloatingActionButton fab;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @Bindable
  protected DashboardBeneficiaryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields a subclass may track; the partner
   * implementation passes 0.
   */
  protected ActivityDashboardPartnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dashboardProjectList, SwipeRefreshLayout dashboardRefresh,
      MultiStateView dashboardStateLayout,
      FloatingActionButton fab, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardProjectList = dashboardProjectList;
    this.dashboardRefresh = dashboardRefresh;
    this.dashboardStateLayout = dashboardStateLayout;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DashboardBeneficiaryViewModel viewModel);

  @Nullable
  public DashboardBeneficiaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDashboardPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view is added to root only when attachToRoot is true; otherwise root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityDashboardPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return android.databinding.ViewDataBinding.<ActivityDashboardPartnerBinding>inflateInternal(inflater, R.layout.activity_dashboard_partner, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityDashboardPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityDashboardPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the view is inflated detached, and the caller must add the
    // binding's root view to a hierarchy itself.
    return android.databinding.ViewDataBinding.<ActivityDashboardPartnerBinding>inflateInternal(inflater, R.layout.activity_dashboard_partner, null, false, bindingComponent);
  }
  public static ActivityDashboardPartnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityDashboardPartnerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind resolves a binding for the view using this layout id, and the cast relies on that
    // result having been made for activity_dashboard_partner.
    return (ActivityDashboardPartnerBinding)bind(bindingComponent, view, R.layout.activity_dashboard_partner);
  }
}
