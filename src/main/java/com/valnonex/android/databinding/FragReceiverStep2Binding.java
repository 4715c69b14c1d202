/*
 * Exposes the views of the frag_receiver_step2 layout as typed, non-null fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in a ViewDataBinding call that carries R.layout.frag_receiver_step2, and the
 * concrete object it returns is a FragReceiverStep2BindingImpl, which finds the views and passes
 * them to this constructor. The fields are final and set once, so a holder of the binding can keep
 * using the same view references for as long as it keeps the binding.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;
import com.valnonex.android.R;
import com.valnonex.android.widget.ImagePickerView;

import pl.itto.squarelayout.SquareLayout;

public abstract class FragReceiverStep2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPickVideo;

  @NonNull
  public final ConstraintLayout imagePickLayout;

  @NonNull
  public final FrameLayout stateView;

  @NonNull
  public final AppCompatButton step3BtnNext;

  @NonNull
  public final ImagePickerView step3ImgFirst;

  @NonNull
  public final ImagePickerView step3ImgSecond;

  @NonNull
  public final ImagePickerView step3ImgThird;

  @NonNull
  public final AppCompatTextView step3Label;

  @NonNull
  public final ToggleButtonLayout toggleButtonLayout;

  @NonNull
  public final AppCompatTextView tvVideoPath;

  @NonNull
  public final SquareLayout videoLayout;

  @NonNull
  public final ConstraintLayout videoPickLayout;

  @NonNull
  public final VideoView videoView;

  /**
   * Stores views that the subclass has already found and cast, in the same order as the
   * parameters. _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0
   * because this layout observes no fields.
   */
  protected FragReceiverStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnPickVideo, ConstraintLayout imagePickLayout, FrameLayout stateView,
      AppCompatButton step3BtnNext, ImagePickerView step3ImgFirst, ImagePickerView step3ImgSecond,
      ImagePickerView step3ImgThird, AppCompatTextView step3Label,
      ToggleButtonLayout toggleButtonLayout, AppCompatTextView tvVideoPath,
      SquareLayout videoLayout, ConstraintLayout videoPickLayout, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPickVideo = btnPickVideo;
    this.imagePickLayout = imagePickLayout;
    this.stateView = stateView;
    this.step3BtnNext = step3BtnNext;
    this.step3ImgFirst = step3ImgFirst;
    this.step3ImgSecond = step3ImgSecond;
    this.step3ImgThird = step3ImgThird;
    this.step3Label = step3Label;
    this.toggleButtonLayout = toggleButtonLayout;
    this.tvVideoPath = tvVideoPath;
    this.videoLayout = videoLayout;
    this.videoPickLayout = videoPickLayout;
    this.videoView = videoView;
  }

  @NonNull
  public static FragReceiverStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so that callers need not pass one. When
    // attachToRoot is true, the inflated layout is added to root as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragReceiverStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout id always produces the step-2 binding subclass. A
    // different layout id here would fail at runtime.
    return (FragReceiverStep2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_receiver_step2, root, attachToRoot, component);
  }

  @NonNull
  public static FragReceiverStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so it gives the same result as the four-argument form with root null and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragReceiverStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new root is detached and gets no
    // LayoutParams from a parent.
    return (FragReceiverStep2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_receiver_step2, null, false, component);
  }

  public static FragReceiverStep2Binding bind(@NonNull View view) {
    // Wraps an existing view tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragReceiverStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the given view.
    return (FragReceiverStep2Binding)bind(component, view, R.layout.frag_receiver_step2);
  }
}
