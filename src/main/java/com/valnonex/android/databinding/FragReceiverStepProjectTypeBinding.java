/*
 * Holds the project-type step's three id-bearing views as final fields and offers typed ways to
 * obtain the binding. The inflate overloads create the layout and the bind overloads wrap an
 * existing root. Both kinds route to the base class with R.layout.frag_receiver_step_project_type
 * and cast the result, and the overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The fields are set once, in the constructor the concrete
 * binding calls.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonex.android.R;
import com.valnonex.android.widget.CauseSelectorView;

/**
 * Binding for R.layout.frag_receiver_step_project_type: the project cause, its story and the
 * button that creates the project. It has no variables.
 */
public abstract class FragReceiverStepProjectTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton step2BtnNext;

  @NonNull
  public final AppCompatEditText step2EditStory;

  @NonNull
  public final CauseSelectorView step2ProjectField;

  /**
   * The view parameters follow the order of the field names, not the layout. The concrete binding
   * passes slots 3, 2 and 1 into them, so any change to this list must be matched there.
   */
  protected FragReceiverStepProjectTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton step2BtnNext, AppCompatEditText step2EditStory,
      CauseSelectorView step2ProjectField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.step2BtnNext = step2BtnNext;
    this.step2EditStory = step2EditStory;
    this.step2ProjectField = step2ProjectField;
  }

  @NonNull
  public static FragReceiverStepProjectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragReceiverStepProjectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only when the mapper builds a subclass of this type for the layout id.
    return (FragReceiverStepProjectTypeBinding)inflateInternal(inflater, R.layout.frag_receiver_step_project_type, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragReceiverStepProjectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragReceiverStepProjectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given and attachToRoot is false, so the inflated view comes back detached.
    return (FragReceiverStepProjectTypeBinding)inflateInternal(inflater, R.layout.frag_receiver_step_project_type, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated frag_receiver_step_project_type layout.
   */
  public static FragReceiverStepProjectTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragReceiverStepProjectTypeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind looks up the binding for this layout id and this root. The view passed in must
    // therefore be the layout's root, not a child of it.
    return (FragReceiverStepProjectTypeBinding)bind(bindingComponent, view, R.layout.frag_receiver_step_project_type);
  }
}
