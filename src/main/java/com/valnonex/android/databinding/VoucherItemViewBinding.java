/*
 * Abstract binding for the voucher_item_view layout that holds its three TextViews and builds
 * instances in two ways: the inflate overloads create the layout's views, and the bind overloads
 * wrap a view that is already inflated. Each path ends in a ViewDataBinding helper called with
 * R.layout.voucher_item_view, and the result is cast to this type. The overloads that take no
 * component pass DataBindingUtil's default one.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonex.android.R;

/**
 * Binding for R.layout.voucher_item_view: the name, email and phone of one voucher.
 */
public abstract class VoucherItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Subclasses pass the views they found in the layout; the fields are final, so these three
   * references stay fixed for the life of the binding.
   */
  protected VoucherItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEmail, TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static VoucherItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoucherItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (VoucherItemViewBinding)inflateInternal(inflater, R.layout.voucher_item_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VoucherItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoucherItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the root's layout params are not resolved against a
    // parent, so the caller must add the returned root view itself.
    return (VoucherItemViewBinding)inflateInternal(inflater, R.layout.voucher_item_view, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated voucher_item_view layout.
   */
  public static VoucherItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoucherItemViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (VoucherItemViewBinding)bind(bindingComponent, view, R.layout.voucher_item_view);
  }
}
