/*
 * Abstract binding for activity_create_project, exposing its toolbar and a FrameLayout used as a
 * fragment container. The inflate and bind factories resolve to the library's inflateInternal and
 * bind with that layout id. The concrete subclass supplies the two views through the protected
 * constructor.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valnonex.android.R;

public abstract class ActivityCreateProjectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Argument order is fragmentContainer then toolbar; the subclass passes slots 2 and 1 in that
   * order.
   */
  protected ActivityCreateProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityCreateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateProjectBinding>inflateInternal(inflater, R.layout.activity_create_project, root, attachToRoot, component);
  }

  /**
   * Delegates with the default component; the target overload inflates with a null parent and
   * attachToRoot false.
   */
  @NonNull
  public static ActivityCreateProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateProjectBinding>inflateInternal(inflater, R.layout.activity_create_project, null, false, component);
  }

  /**
   * The view must already come from activity_create_project; the default component is used.
   */
  public static ActivityCreateProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateProjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateProjectBinding)bind(component, view, R.layout.activity_create_project);
  }
}
