/*
 * Abstract binding for activity_dashboard_beneficiary. It exposes the toolbar, a swipe-refresh
 * layout, a MultiStateView, the project RecyclerView and a floating action button, and holds one
 * variable, a DashboardBeneficiaryViewModel. The subclass stores that view model in setViewModel,
 * and getViewModel returns whatever was last stored. The static inflate and bind overloads end in
 * the library's inflateInternal or bind with this layout id.
 */
package com.valnonex.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

public abstract class ActivityDashboardBeneficiaryBinding extends ViewDataBinding {
  @Bindable
  protected DashboardBeneficiaryViewModel mViewModel;

  @NonNull
  public final RecyclerView dashboardProjectList;

  @NonNull
  public final SwipeRefreshLayout dashboardRefresh;

  @NonNull
  public final com.valnonex.android.widget.MultiStateView dashboardStateLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Argument order must match the subclass call, which passes the list, refresh and state views
   * from slots 4, 2 and 3.
   */
  protected ActivityDashboardBeneficiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dashboardProjectList, SwipeRefreshLayout dashboardRefresh,
      com.valnonex.android.widget.MultiStateView dashboardStateLayout,
      FloatingActionButton fab, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardProjectList = dashboardProjectList;
    this.dashboardRefresh = dashboardRefresh;
    this.dashboardStateLayout = dashboardStateLayout;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  /**
   * The subclass implements this, and setVariable with BR.viewModel also routes here.
   */
  public abstract void setViewModel(@Nullable DashboardBeneficiaryViewModel viewModel);

  @Nullable
  public DashboardBeneficiaryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether root gets the tree or only lends
   * layout params.
   */
  @NonNull
  public static ActivityDashboardBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBeneficiaryBinding>inflateInternal(inflater, R.layout.activity_dashboard_beneficiary, root, attachToRoot, component);
  }

  /**
   * Delegates with the default component; the target overload inflates with a null parent and
   * attachToRoot false.
   */
  @NonNull
  public static ActivityDashboardBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBeneficiaryBinding>inflateInternal(inflater, R.layout.activity_dashboard_beneficiary, null, false, component);
  }

  /**
   * The view must already come from activity_dashboard_beneficiary.
   */
  public static ActivityDashboardBeneficiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBeneficiaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDashboardBeneficiaryBinding)bind(component, view, R.layout.activity_dashboard_beneficiary);
  }
}
