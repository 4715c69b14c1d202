/*
 * Declares the typed view references and the model slot for the donor dashboard layout
 * R.layout.activity_dashboard_donor. It also offers static factories that create a binding either
 * by inflating that layout or by attaching to a view that is already inflated. Each factory
 * without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), and that twin calls the library's inflateInternal or bind
 * with the layout id. Subclasses supply setViewModel and fill the final view fields through the
 * protected constructor, so callers reach the views through these fields rather than by looking
 * them up.
 */
package com.valnonex.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;
import com.valnonex.android.R;
import com.valnonex.android.ui.home.donor.DashboardDonorViewModel;
import com.valnonex.android.widget.MultiStateView;

public abstract class ActivityDashboardDonorBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView dashboardProjectList;
  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout dashboardRefresh;
  @NonNull
  public final com.valnonex.android.widget.MultiStateView dashboardStateLayout;
  @NonNull
  public final com.savvyapps.togglebuttonlayout.ToggleButtonLayout toggleButtonLayout;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @NonNull
  public final android.support.v7.widget.CardView totalDonateLayout;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView tvDonatedAmount;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView tvDonatedAmountLabel;
  @Bindable
  protected DashboardDonorViewModel mViewModel;

  /**
   * Takes views that a subclass has already located. _localFieldCount tells the base class how
   * many observable fields it may register for change tracking; the donor implementation passes 1.
   */
  protected ActivityDashboardDonorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dashboardProjectList, SwipeRefreshLayout dashboardRefresh,
      MultiStateView dashboardStateLayout,
      ToggleButtonLayout toggleButtonLayout, Toolbar toolbar, CardView totalDonateLayout,
      AppCompatTextView tvDonatedAmount, AppCompatTextView tvDonatedAmountLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardProjectList = dashboardProjectList;
    this.dashboardRefresh = dashboardRefresh;
    this.dashboardStateLayout = dashboardStateLayout;
    this.toggleButtonLayout = toggleButtonLayout;
    this.toolbar = toolbar;
    this.totalDonateLayout = totalDonateLayout;
    this.tvDonatedAmount = tvDonatedAmount;
    this.tvDonatedAmountLabel = tvDonatedAmountLabel;
  }

  /**
   * The implementation stores the model, sets a dirty bit and schedules a rebind, so the donated
   * amount is read again from the new model.
   */
  public abstract void setViewModel(@Nullable DashboardDonorViewModel viewModel);

  @Nullable
  public DashboardDonorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDashboardDonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root view is not yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityDashboardDonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return android.databinding.ViewDataBinding.<ActivityDashboardDonorBinding>inflateInternal(inflater, R.layout.activity_dashboard_donor, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityDashboardDonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityDashboardDonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the view is inflated detached and gets no layout
    // parameters from a parent.
    return android.databinding.ViewDataBinding.<ActivityDashboardDonorBinding>inflateInternal(inflater, R.layout.activity_dashboard_donor, null, false, bindingComponent);
  }
  public static ActivityDashboardDonorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityDashboardDonorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind resolves a binding for the view using this layout id, and the cast relies on that
    // binding having been made for activity_dashboard_donor.
    return (ActivityDashboardDonorBinding)bind(bindingComponent, view, R.layout.activity_dashboard_donor);
  }
}
