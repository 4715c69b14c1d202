/*
 * Holds typed references to the action button and icon view of the project_completion_image_item
 * layout and offers static factories that inflate that layout or attach to an existing view from
 * it. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.project_completion_image_item; overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on. Both view fields are final and set once by the
 * subclass constructor.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonex.android.R;

public abstract class ProjectCompletionImageItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton imAction;

  @NonNull
  public final AppCompatImageView imIcon;

  /**
   * Views are only stored, so a subclass must pass the button before the icon, matching this
   * parameter order.
   */
  protected ProjectCompletionImageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton imAction, AppCompatImageView imIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imAction = imAction;
    this.imIcon = imIcon;
  }

  @NonNull
  public static ProjectCompletionImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the new view; with attachToRoot true the inflated view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProjectCompletionImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProjectCompletionImageItemBinding>inflateInternal(inflater, R.layout.project_completion_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProjectCompletionImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving the caller to add the returned root
    // view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProjectCompletionImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProjectCompletionImageItemBinding>inflateInternal(inflater, R.layout.project_completion_image_item, null, false, component);
  }

  /**
   * view must be the root of a project_completion_image_item inflation, since that layout id
   * selects the binding class.
   */
  public static ProjectCompletionImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectCompletionImageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning a ProjectCompletionImageItemBinding for this layout
    // id.
    return (ProjectCompletionImageItemBinding)bind(component, view, R.layout.project_completion_image_item);
  }
}
