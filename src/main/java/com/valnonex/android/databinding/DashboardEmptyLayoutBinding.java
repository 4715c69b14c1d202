/*
 * Exposes the image view and text view of dashboard_empty_layout as public fields. Static
 * factories either inflate that layout or wrap an existing view of it. For each factory, the data
 * binding library builds the concrete subclass and sets both fields once through the protected
 * constructor.
 */
package com.valnonex.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonex.android.R;

public abstract class DashboardEmptyLayoutBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.AppCompatImageView appCompatImageView;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvEmpty;
/**
 * Stores the two views exactly as given; the base class keeps the root view and the component.
 */
protected DashboardEmptyLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatImageView appCompatImageView, android.support.v7.widget.AppCompatTextView tvEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.appCompatImageView = appCompatImageView;
        this.tvEmpty = tvEmpty;
    }
    @NonNull
    public static DashboardEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the app's default component from DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DashboardEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DashboardEmptyLayoutBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_empty_layout, root, attachToRoot, component);
    }
    @NonNull
    public static DashboardEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DashboardEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false, so the caller must attach the
        // returned root itself.
        return (DashboardEmptyLayoutBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_empty_layout, null, false, component);
    }
    public static DashboardEmptyLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DashboardEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from dashboard_empty_layout; the view must be that
        // layout's root.
        return (DashboardEmptyLayoutBinding)bind(component, view, R.layout.dashboard_empty_layout);
    }
}
