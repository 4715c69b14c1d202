/*
 * Declares the typed handle for the frag_login layout: seven public final view fields, set once by
 * the constructor, give callers direct access to the toolbar, the two labels, the email and
 * password inputs and the two buttons. mViewModel holds the LoginViewModel that a subclass stores
 * through setViewModel. The static inflate and bind methods build instances from
 * R.layout.frag_login. The shorter overloads forward to the longer ones with
 * DataBindingUtil.getDefaultComponent(), and each result is cast on the assumption that the
 * library returns the subclass for that layout id.
 */
package com.valnonex.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valnonex.android.R;
import com.valnonex.android.ui.login.LoginViewModel;
import com.valnonex.android.widget.TextInputView;

public abstract class FragLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button loginBtn;
    @NonNull
    public final Button loginBtnGoogle;
    @NonNull
    public final TextInputView loginEditEmail;
    @NonNull
    public final TextInputView loginEditPassword;
    @NonNull
    public final TextView loginTvChooseLabel;
    @NonNull
    public final AppCompatTextView loginTvLabel;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Written only by the abstract setViewModel and read back by getViewModel, so it stays null
     * until a view model is supplied.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * _localFieldCount goes straight to the superclass, and each view argument is stored unchanged
     * in the field of the same name.
     */
    protected FragLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button loginBtn, Button loginBtnGoogle, TextInputView loginEditEmail,
        TextInputView loginEditPassword, TextView loginTvChooseLabel,
        AppCompatTextView loginTvLabel, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginBtn = loginBtn;
        this.loginBtnGoogle = loginBtnGoogle;
        this.loginEditEmail = loginEditEmail;
        this.loginEditPassword = loginEditPassword;
        this.loginTvChooseLabel = loginTvChooseLabel;
        this.loginTvLabel = loginTvLabel;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // shapes its layout parameters and the view comes back unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragLoginBinding)inflateInternal(inflater, R.layout.frag_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument form, which passes a null parent and false, so the returned
        // root is never attached to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (FragLoginBinding)inflateInternal(inflater, R.layout.frag_login, null, false, bindingComponent);
    }

    public static FragLoginBinding bind(@NonNull View view) {
        // Forwards to the deprecated overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding to create for the view; the cast assumes
        // it is a FragLoginBinding.
        return (FragLoginBinding)bind(bindingComponent, view, R.layout.frag_login);
    }
}
