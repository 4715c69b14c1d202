/*
 * Binding for the project_list_item layout that exposes its twelve views as final fields and one
 * bindable ProjectResponse. Callers inflate or bind through the static factories, each of which
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.project_list_item,
 * and then hand a project to setProject. The subclass implementing setProject stores the project
 * in mProject and schedules a rebind that writes its values into the views, while getProject only
 * reads mProject back. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.valnonex.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.valnonex.android.R;
import com.valnonex.android.data.remote.response.ProjectResponse;

public abstract class ProjectListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout projectFooterLayout;

  /**
   * No bound value is written to this button, so any behaviour on it must be attached by the
   * caller.
   */
  @NonNull
  public final AppCompatButton projectGiveBtn;

  /**
   * Receives the project's profileImage through setImageFromUrl in the subclass.
   */
  @NonNull
  public final AppCompatImageView projectImIcon;

  @NonNull
  public final AppCompatImageView projectImOption;

  @NonNull
  public final ConstraintLayout projectInfoLayout;

  /**
   * The CardView at the root of the layout; the subclass fills it from slot 0 of its bindings
   * array.
   */
  @NonNull
  public final CardView projectItemRoot;

  @NonNull
  public final RelativeLayout projectMoneyLayout;

  /**
   * The subclass passes the whole project to setFundingProgress for this view, not a single
   * property.
   */
  @NonNull
  public final ProgressBar projectProgress;

  @NonNull
  public final AppCompatTextView projectTvDesc;

  @NonNull
  public final AppCompatTextView projectTvField;

  /**
   * Shows the project_money_progress string formatted with the donated and requested amounts,
   * looked up through this view's resources.
   */
  @NonNull
  public final AppCompatTextView projectTvMoneyDonated;

  @NonNull
  public final AppCompatTextView projectTvTitle;

  /**
   * Written only through setProject. Observers are told of changes under BR.project.
   */
  @Bindable
  protected ProjectResponse mProject;

  /**
   * Views are only stored, not looked up, so the subclass must pass them in exactly this parameter
   * order.
   */
  protected ProjectListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout projectFooterLayout, AppCompatButton projectGiveBtn,
      AppCompatImageView projectImIcon, AppCompatImageView projectImOption,
      ConstraintLayout projectInfoLayout, CardView projectItemRoot,
      RelativeLayout projectMoneyLayout, ProgressBar projectProgress,
      AppCompatTextView projectTvDesc, AppCompatTextView projectTvField,
      AppCompatTextView projectTvMoneyDonated, AppCompatTextView projectTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.projectFooterLayout = projectFooterLayout;
    this.projectGiveBtn = projectGiveBtn;
    this.projectImIcon = projectImIcon;
    this.projectImOption = projectImOption;
    this.projectInfoLayout = projectInfoLayout;
    this.projectItemRoot = projectItemRoot;
    this.projectMoneyLayout = projectMoneyLayout;
    this.projectProgress = projectProgress;
    this.projectTvDesc = projectTvDesc;
    this.projectTvField = projectTvField;
    this.projectTvMoneyDonated = projectTvMoneyDonated;
    this.projectTvTitle = projectTvTitle;
  }

  /**
   * Implementations must store the value in mProject and schedule a rebind; null is accepted, and
   * then every bound view receives null values.
   */
  public abstract void setProject(@Nullable ProjectResponse project);

  @Nullable
  public ProjectResponse getProject() {
    // Returns the last value given to setProject, or null if it was never called.
    return mProject;
  }

  @NonNull
  public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the new view; with attachToRoot true the inflated view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProjectListItemBinding>inflateInternal(inflater, R.layout.project_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProjectListItemBinding>inflateInternal(inflater, R.layout.project_list_item, null, false, component);
  }

  /**
   * view must be the root of a project_list_item inflation, since that layout id selects the
   * binding class.
   */
  public static ProjectListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a ProjectListItemBinding for this layout id.
    return (ProjectListItemBinding)bind(component, view, R.layout.project_list_item);
  }
}
