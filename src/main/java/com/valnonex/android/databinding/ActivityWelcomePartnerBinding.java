/*
 * Exposes the two buttons of the activity_welcome_partner layout as public fields and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * factory goes through the data binding library, which builds the concrete subclass and fills the
 * fields through the protected constructor. Callers therefore only ever receive this abstract
 * type, with both fields set once and never changed.
 */
package com.valnonex.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonex.android.R;

public abstract class ActivityWelcomePartnerBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.AppCompatButton tvCreateProject;
    @NonNull
    public final android.support.v7.widget.AppCompatButton tvDashboard;
/**
 * Receives views the subclass has already located; localFieldCount is passed straight to the base
 * class, which keeps the root view and the component itself.
 */
protected ActivityWelcomePartnerBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatButton tvCreateProject, android.support.v7.widget.AppCompatButton tvDashboard) {
        super(bindingComponent, root, localFieldCount);
        this.tvCreateProject = tvCreateProject;
        this.tvDashboard = tvDashboard;
    }
    @NonNull
    public static ActivityWelcomePartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, which stays null unless the
        // app has set one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWelcomePartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityWelcomePartnerBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome_partner, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWelcomePartnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWelcomePartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the root view comes back detached, with
        // no layout params taken from a container; the caller must add it to a parent itself.
        return (ActivityWelcomePartnerBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome_partner, null, false, component);
    }
    public static ActivityWelcomePartnerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWelcomePartnerBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view, which must be the root of activity_welcome_partner, and casts
        // the base-class result to this type.
        return (ActivityWelcomePartnerBinding)bind(component, view, R.layout.activity_welcome_partner);
    }
}
