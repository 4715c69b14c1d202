/*
 * Exposes the two id-bearing views of one organization row, its name text and separator, as final
 * fields. The inflate and bind overloads route to the base class with
 * R.layout.organization_list_item and cast the result. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent(). The binding carries no data, so the code that
 * owns each row writes the name into tvName and shows or hides lineSeparator.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonex.android.R;

/**
 * Binding for R.layout.organization_list_item: one organization row with its separator line.
 */
public abstract class OrganizationListItemBinding extends ViewDataBinding {
  @NonNull
  public final View lineSeparator;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * The parameters follow the alphabetical order of the field names. The concrete binding passes
   * slot 1 as lineSeparator and slot 2 as tvName, so the two orders must change together.
   */
  protected OrganizationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineSeparator, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineSeparator = lineSeparator;
    this.tvName = tvName;
  }

  @NonNull
  public static OrganizationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrganizationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When a row is inflated for a list, the list's parent usually goes in root with attachToRoot
    // false, so the row gets layout params without being added. The cast holds only when the
    // mapper builds a subclass of this type.
    return (OrganizationListItemBinding)inflateInternal(inflater, R.layout.organization_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OrganizationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrganizationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the row's layout_ attributes are not turned into layout params.
    return (OrganizationListItemBinding)inflateInternal(inflater, R.layout.organization_list_item, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated organization_list_item layout.
   */
  public static OrganizationListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrganizationListItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the row's root, because the base bind resolves the binding from that view
    // and this layout id.
    return (OrganizationListItemBinding)bind(bindingComponent, view, R.layout.organization_list_item);
  }
}
