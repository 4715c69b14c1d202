/*
 * Holds a typed reference to the single icon view of the project_proof_item layout and offers
 * static factories that inflate that layout or attach to an existing view from it. Each factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.project_proof_item; overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonex.android.R;

public abstract class ProjectProofItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imIcon;

  /**
   * imIcon is stored as given; the subclass looks it up and passes it in.
   */
  protected ProjectProofItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imIcon = imIcon;
  }

  @NonNull
  public static ProjectProofItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the new view; with attachToRoot true the inflated view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProjectProofItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProjectProofItemBinding>inflateInternal(inflater, R.layout.project_proof_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProjectProofItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving the caller to add the returned view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProjectProofItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProjectProofItemBinding>inflateInternal(inflater, R.layout.project_proof_item, null, false, component);
  }

  /**
   * view must be the root of a project_proof_item inflation, since that layout id selects the
   * binding class.
   */
  public static ProjectProofItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectProofItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a ProjectProofItemBinding for this layout id.
    return (ProjectProofItemBinding)bind(component, view, R.layout.project_proof_item);
  }
}
