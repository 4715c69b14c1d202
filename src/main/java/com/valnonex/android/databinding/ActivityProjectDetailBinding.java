/*
 * Holds typed references to the views of the project detail screen and its one project variable.
 * The constructor stores each view once in a final field, so a binding always points at the views
 * it was built with. Every static factory calls ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_project_detail and casts the result. The shown subclass
 * ActivityProjectDetailBindingImpl implements setProject and the rebind. Callers inflate or bind
 * first and then call setProject; the bound views change on the next rebind pass, while getProject
 * returns the stored value at once.
 */
package com.valnonex.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.valnonex.android.R;
import com.valnonex.android.data.remote.response.ProjectResponse;
import com.valnonex.android.widget.ViewPagerDotsView;
import com.valnonex.android.widget.VoucherItemView;

/**
 * Binding for R.layout.activity_project_detail. One ProjectResponse, the "project" variable, drives
 * the title, cause, date, progress, amounts, story and how-to-use texts. Everything else on the
 * screen (preview media, beneficiary, vouchers, proof images) is filled in by ProjectDetailActivity.
 */
public abstract class ActivityProjectDetailBinding extends ViewDataBinding {
  /**
   * Dot indicator for the preview pager; nothing in this binding writes to it.
   */
  @NonNull
  public final ViewPagerDotsView layoutDots;

  @NonNull
  public final AppCompatButton projectBtnDonate;

  @NonNull
  public final AppCompatImageView projectImBeneficiary;

  @NonNull
  public final AppCompatImageView projectImCompletionEdit;

  @NonNull
  public final ViewPager projectPreviewPager;

  @NonNull
  public final VideoView projectPreviewVideo;

  /**
   * One of the nine views the project variable drives; the subclass passes the whole project to
   * setFundingProgress.
   */
  @NonNull
  public final ProgressBar projectProgress;

  @NonNull
  public final SwipeRefreshLayout projectRefresh;

  /**
   * The binding only exposes this list and never sets its adapter or data.
   */
  @NonNull
  public final RecyclerView projectRvProof;

  @NonNull
  public final VoucherItemView projectSupporter1;

  @NonNull
  public final VoucherItemView projectSupporter2;

  @NonNull
  public final AppCompatImageView projectSupporterEdit;

  @NonNull
  public final TextView projectTvBeneficiaryName;

  @NonNull
  public final AppCompatTextView projectTvDate;

  @NonNull
  public final AppCompatTextView projectTvField;

  @NonNull
  public final AppCompatTextView projectTvHowToUse;

  @NonNull
  public final AppCompatTextView projectTvMoney;

  /**
   * Set only when the project is non-null, so clearing the project leaves the previous percent
   * text in place.
   */
  @NonNull
  public final AppCompatTextView projectTvPercent;

  /**
   * Always shows a number, because a null selfDonated is formatted as 0.0.
   */
  @NonNull
  public final AppCompatTextView projectTvSelfDonated;

  @NonNull
  public final AppCompatTextView projectTvStory;

  @NonNull
  public final AppCompatTextView projectTvTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only through setProject. Observers are told of changes under BR.project.
   */
  @Bindable
  protected ProjectResponse mProject;

  /**
   * Parameters are in alphabetical order of field name, not layout order, so a subclass must match
   * each cast to the right argument. _localFieldCount is the number of observable locals the
   * subclass tracks; the shown subclass passes 0.
   */
  protected ActivityProjectDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPagerDotsView layoutDots, AppCompatButton projectBtnDonate,
      AppCompatImageView projectImBeneficiary, AppCompatImageView projectImCompletionEdit,
      ViewPager projectPreviewPager, VideoView projectPreviewVideo, ProgressBar projectProgress,
      SwipeRefreshLayout projectRefresh, RecyclerView projectRvProof,
      VoucherItemView projectSupporter1, VoucherItemView projectSupporter2,
      AppCompatImageView projectSupporterEdit, TextView projectTvBeneficiaryName,
      AppCompatTextView projectTvDate, AppCompatTextView projectTvField,
      AppCompatTextView projectTvHowToUse, AppCompatTextView projectTvMoney,
      AppCompatTextView projectTvPercent, AppCompatTextView projectTvSelfDonated,
      AppCompatTextView projectTvStory, AppCompatTextView projectTvTitle, Toolbar toolbar) {
    // The base class keeps the root and the component and sizes its local-field listener array
    // from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once; because the fields are final, every rebind writes to
    // these same view objects.
    this.layoutDots = layoutDots;
    this.projectBtnDonate = projectBtnDonate;
    this.projectImBeneficiary = projectImBeneficiary;
    this.projectImCompletionEdit = projectImCompletionEdit;
    this.projectPreviewPager = projectPreviewPager;
    this.projectPreviewVideo = projectPreviewVideo;
    this.projectProgress = projectProgress;
    this.projectRefresh = projectRefresh;
    this.projectRvProof = projectRvProof;
    this.projectSupporter1 = projectSupporter1;
    this.projectSupporter2 = projectSupporter2;
    this.projectSupporterEdit = projectSupporterEdit;
    this.projectTvBeneficiaryName = projectTvBeneficiaryName;
    this.projectTvDate = projectTvDate;
    this.projectTvField = projectTvField;
    this.projectTvHowToUse = projectTvHowToUse;
    this.projectTvMoney = projectTvMoney;
    this.projectTvPercent = projectTvPercent;
    this.projectTvSelfDonated = projectTvSelfDonated;
    this.projectTvStory = projectTvStory;
    this.projectTvTitle = projectTvTitle;
    this.toolbar = toolbar;
  }

  /**
   * Stores the project and schedules a rebind. Null is accepted.
   */
  public abstract void setProject(@Nullable ProjectResponse project);

  /**
   * Reads the field directly, with no rebind or notification, so it can differ from what the views
   * show while a rebind is still pending.
   */
  @Nullable
  public ProjectResponse getProject() {
    // Returns the last value given to setProject, or null if none has been set.
    return mProject;
  }

  /**
   * The form most callers use; when attachToRoot is true, the root is added to the given parent.
   */
  @NonNull
  public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component. A custom one needs the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The shown DataBindingComponent declares no methods, so a custom component adds nothing for
   * this layout.
   */
  @Deprecated
  @NonNull
  public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // This cast fails at run time if the layout maps to another binding type.
    return (ActivityProjectDetailBinding)inflateInternal(inflater, R.layout.activity_project_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent with attachToRoot false, so the result has no parent until the caller
    // adds it.
    return (ActivityProjectDetailBinding)inflateInternal(inflater, R.layout.activity_project_detail, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated activity_project_detail layout.
   */
  public static ActivityProjectDetailBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProjectDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Unlike inflateInternal, this wraps a tree that is already inflated instead of creating
    // views; the layout id selects which binding class is built.
    return (ActivityProjectDetailBinding)bind(bindingComponent, view, R.layout.activity_project_detail);
  }
}
