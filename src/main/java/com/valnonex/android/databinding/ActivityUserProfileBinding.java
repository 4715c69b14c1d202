/*
 * Binding base for the activity_user_profile layout. It keeps non-null references to the avatar,
 * toolbar, the name and role texts, and eight UserProfileItemView rows, plus two bindable
 * variables: a UserProfileViewModel and a UserResponse. Each static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_user_profile, and the shorter
 * overloads fill in DataBindingUtil's default component. The setters are abstract, so the subclass
 * decides which views each variable change marks for rebinding, while the getters return the last
 * value set, which may be null.
 */
package com.valnonex.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonex.android.R;
import com.valnonex.android.data.remote.response.UserResponse;
import com.valnonex.android.ui.userprofile.UserProfileViewModel;
import com.valnonex.android.widget.UserProfileItemView;

public abstract class ActivityUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView profileImAvatar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UserProfileItemView userAboutLayout;

  @NonNull
  public final UserProfileItemView userBudgetLayout;

  @NonNull
  public final UserProfileItemView userEmailLayout;

  @NonNull
  public final UserProfileItemView userInterestLayout;

  @NonNull
  public final UserProfileItemView userLogoutLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final UserProfileItemView userOrganizationLayout;

  @NonNull
  public final UserProfileItemView userPasswordLayout;

  @NonNull
  public final UserProfileItemView userPaymentLayout;

  @NonNull
  public final TextView userRole;

  /**
   * Holds whatever setViewModel last received; the subclass reads its userDetail LiveData when
   * binding the role text.
   */
  @Bindable
  protected UserProfileViewModel mViewModel;

  /**
   * Holds whatever setUser last received; the subclass reads it to fill the avatar, name, email,
   * interest and organization views.
   */
  @Bindable
  protected UserResponse mUser;

  /**
   * _localFieldCount is passed on as the number of observable slots; each view argument is stored
   * in the field of the same name.
   */
  protected ActivityUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView profileImAvatar, Toolbar toolbar, UserProfileItemView userAboutLayout,
      UserProfileItemView userBudgetLayout, UserProfileItemView userEmailLayout,
      UserProfileItemView userInterestLayout, UserProfileItemView userLogoutLayout,
      TextView userName, UserProfileItemView userOrganizationLayout,
      UserProfileItemView userPasswordLayout, UserProfileItemView userPaymentLayout,
      TextView userRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImAvatar = profileImAvatar;
    this.toolbar = toolbar;
    this.userAboutLayout = userAboutLayout;
    this.userBudgetLayout = userBudgetLayout;
    this.userEmailLayout = userEmailLayout;
    this.userInterestLayout = userInterestLayout;
    this.userLogoutLayout = userLogoutLayout;
    this.userName = userName;
    this.userOrganizationLayout = userOrganizationLayout;
    this.userPasswordLayout = userPasswordLayout;
    this.userPaymentLayout = userPaymentLayout;
    this.userRole = userRole;
  }

  /**
   * Implementations record the view model and schedule a rebind of the views that depend on it.
   */
  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations record the user and schedule a rebind of the views that depend on it.
   */
  public abstract void setUser(@Nullable UserResponse user);

  @Nullable
  public UserResponse getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root view.
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, null, false, component);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, like the single-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, root, attachToRoot, component);
  }

  public static ActivityUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_user_profile layout, or the cast fails.
    return (ActivityUserProfileBinding)bind(component, view, R.layout.activity_user_profile);
  }
}
