package com.valnonex.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonex.android.R;
import com.valnonex.android.ui.createprofile.profileselect.ProfileSelectViewModel;
import com.valnonex.android.widget.UserRoleView;

/**
 * Binding for R.layout.frag_profile_select. Its one variable is the view model, which drives the
 * info button's click.
 */
public abstract class FragProfileSelectBinding extends ViewDataBinding {
  @NonNull
  public final UserRoleView profileSelBeneficiary;

  @NonNull
  public final AppCompatImageButton profileSelBtnInfo;

  @NonNull
  public final UserRoleView profileSelDonor;

  @NonNull
  public final UserRoleView profileSelPartner;

  @NonNull
  public final AppCompatTextView profileSelTvLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is bindable, so setting it can notify property id 2. It may be null; clicks are then
   * ignored.
   */
  @Bindable
  protected ProfileSelectViewModel mViewModel;

  protected FragProfileSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserRoleView profileSelBeneficiary, AppCompatImageButton profileSelBtnInfo,
      UserRoleView profileSelDonor, UserRoleView profileSelPartner,
      AppCompatTextView profileSelTvLabel, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileSelBeneficiary = profileSelBeneficiary;
    this.profileSelBtnInfo = profileSelBtnInfo;
    this.profileSelDonor = profileSelDonor;
    this.profileSelPartner = profileSelPartner;
    this.profileSelTvLabel = profileSelTvLabel;
    this.toolbar = toolbar;
  }

  @Nullable
  public ProfileSelectViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable ProfileSelectViewModel viewModel);

  @NonNull
  public static FragProfileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragProfileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view unattached.
    return (FragProfileSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_profile_select, null, false, component);
  }

  @NonNull
  public static FragProfileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragProfileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragProfileSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_profile_select, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated frag_profile_select, or the cast fails.
   */
  public static FragProfileSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragProfileSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragProfileSelectBinding)bind(component, view, R.layout.frag_profile_select);
  }
}
