/*
 * Holds typed references to the pager and its dot indicator in R.layout.activity_image_viewer.
 * Static factories create the binding by inflating that layout or by attaching to an existing
 * view. The layout declares no model variable, so the binding exposes views only. The forms
 * without a component argument pass DataBindingUtil.getDefaultComponent() to deprecated twins,
 * which call the library with this layout id.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonex.android.R;
import com.valnonex.android.widget.ViewPagerDotsView;

public abstract class ActivityImageViewerBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ViewPagerDotsView dotsLayout;
  @NonNull
  public final android.support.v4.view.ViewPager pager;

  /**
   * Subclasses locate the two views and pass them here.
   */
  protected ActivityImageViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPagerDotsView dotsLayout, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsLayout = dotsLayout;
    this.pager = pager;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view is attached to root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return android.databinding.ViewDataBinding.<ActivityImageViewerBinding>inflateInternal(inflater, R.layout.activity_image_viewer, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent, so the caller must attach the root view.
    return android.databinding.ViewDataBinding.<ActivityImageViewerBinding>inflateInternal(inflater, R.layout.activity_image_viewer, null, false, bindingComponent);
  }
  public static ActivityImageViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityImageViewerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the binding resolved for view having been made for activity_image_viewer.
    return (ActivityImageViewerBinding)bind(bindingComponent, view, R.layout.activity_image_viewer);
  }
}
