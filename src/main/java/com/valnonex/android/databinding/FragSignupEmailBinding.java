/*
 * Exposes the seven id-bearing views of the email sign-up form, the toolbar, five input views and
 * the submit button, as final fields set once in the constructor. The inflate and bind overloads
 * all pass R.layout.frag_signup_email to the base class and cast what it returns. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). Callers read input
 * from these fields and attach listeners to them, since the binding holds no data.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonex.android.R;
import com.valnonex.android.widget.TextInputView;

/**
 * Binding for R.layout.frag_signup_email, the email sign-up form. It has no variables.
 * The field signupEditFirtName keeps the spelling of its id, signup_edit_firt_name.
 */
public abstract class FragSignupEmailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton signupBtn;

  @NonNull
  public final TextInputView signupEditConfPassword;

  @NonNull
  public final TextInputView signupEditEmail;

  @NonNull
  public final TextInputView signupEditFirtName;

  @NonNull
  public final TextInputView signupEditLastName;

  @NonNull
  public final TextInputView signupEditPassword;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view parameters follow the alphabetical order of the field names. The concrete binding
   * passes slots 7, 6, 4, 2, 3, 5 and 1 into them, so reordering either list breaks the other.
   */
  protected FragSignupEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton signupBtn, TextInputView signupEditConfPassword,
      TextInputView signupEditEmail, TextInputView signupEditFirtName,
      TextInputView signupEditLastName, TextInputView signupEditPassword, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signupBtn = signupBtn;
    this.signupEditConfPassword = signupEditConfPassword;
    this.signupEditEmail = signupEditEmail;
    this.signupEditFirtName = signupEditFirtName;
    this.signupEditLastName = signupEditLastName;
    this.signupEditPassword = signupEditPassword;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragSignupEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragSignupEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only when the mapper builds a subclass of this type for the layout id.
    return (FragSignupEmailBinding)inflateInternal(inflater, R.layout.frag_signup_email, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragSignupEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragSignupEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given and attachToRoot is false, so the form's root comes back detached.
    return (FragSignupEmailBinding)inflateInternal(inflater, R.layout.frag_signup_email, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated frag_signup_email layout.
   */
  public static FragSignupEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragSignupEmailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind resolves the binding for this layout id and this view, so the view must be the
    // layout's root.
    return (FragSignupEmailBinding)bind(bindingComponent, view, R.layout.frag_signup_email);
  }
}
