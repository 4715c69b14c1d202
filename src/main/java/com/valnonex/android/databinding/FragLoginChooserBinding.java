/*
 * Declares the typed handle for the frag_login_chooser layout: six public final fields expose the
 * button container, the Google and email buttons, the footer, the icon and the intro text.
 * mViewModel holds a LoginChooserViewModel that only a subclass's setViewModel assigns. Static
 * inflate and bind factories create instances from R.layout.frag_login_chooser. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and then call the deprecated
 * forms, which do the actual inflate or bind and cast the result.
 */
package com.valnonex.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valnonex.android.R;
import com.valnonex.android.ui.login.chooser.LoginChooserViewModel;

public abstract class FragLoginChooserBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout btnLayout;
    @NonNull
    public final AppCompatButton registerBtnEmail;
    @NonNull
    public final AppCompatButton registerBtnGoogle;
    @NonNull
    public final AppCompatTextView registerFooter;
    @NonNull
    public final AppCompatImageView registerImIcon;
    @NonNull
    public final AppCompatTextView registerTvIntro;

    /**
     * Null until setViewModel is called; getViewModel returns whatever was last stored, including
     * null.
     */
    @Bindable
    protected LoginChooserViewModel mViewModel;

    /**
     * The superclass receives the component, root and local field count; the views are kept
     * exactly as passed, in the public fields.
     */
    protected FragLoginChooserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout btnLayout, AppCompatButton registerBtnEmail,
        AppCompatButton registerBtnGoogle, AppCompatTextView registerFooter,
        AppCompatImageView registerImIcon, AppCompatTextView registerTvIntro) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLayout = btnLayout;
        this.registerBtnEmail = registerBtnEmail;
        this.registerBtnGoogle = registerBtnGoogle;
        this.registerFooter = registerFooter;
        this.registerImIcon = registerImIcon;
        this.registerTvIntro = registerTvIntro;
    }

    public abstract void setViewModel(@Nullable LoginChooserViewModel viewModel);

    @Nullable
    public LoginChooserViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragLoginChooserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attachToRoot choice; only the component is defaulted.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragLoginChooserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragLoginChooserBinding)inflateInternal(inflater, R.layout.frag_login_chooser, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragLoginChooserBinding inflate(@NonNull LayoutInflater inflater) {
        // Always yields an unattached root, because the two-argument overload inflates with a null
        // parent and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragLoginChooserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflating without a parent means the root's layout parameters are not taken from any
        // container.
        return (FragLoginChooserBinding)inflateInternal(inflater, R.layout.frag_login_chooser, null, false, bindingComponent);
    }

    public static FragLoginChooserBinding bind(@NonNull View view) {
        // Forwards to the deprecated overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragLoginChooserBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the library pick the binding for this view; the cast expects
        // FragLoginChooserBinding.
        return (FragLoginChooserBinding)bind(bindingComponent, view, R.layout.frag_login_chooser);
    }
}
