/*
 * Holds final references to the three views of the video-detail ad layout: a MediaView, a TextView
 * and a constraint Barrier. It also offers static inflate and bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.admob_native_video_detail, and overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.telnolix.popyard.space.R;

public abstract class AdmobNativeVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adText;

  @NonNull
  public final Barrier barrier;

  /**
   * The three views are stored as passed; _localFieldCount goes to ViewDataBinding to size its
   * observable-field tracking.
   */
  protected AdmobNativeVideoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediaView adMedia, TextView adText, Barrier barrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adMedia = adMedia;
    this.adText = adText;
    this.barrier = barrier;
  }

  @NonNull
  public static AdmobNativeVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdmobNativeVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only borrows root for layout params.
    return ViewDataBinding.<AdmobNativeVideoDetailBinding>inflateInternal(inflater, R.layout.admob_native_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AdmobNativeVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdmobNativeVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so root layout params stay unapplied until the view is added to a
    // parent.
    return ViewDataBinding.<AdmobNativeVideoDetailBinding>inflateInternal(inflater, R.layout.admob_native_video_detail, null, false, component);
  }

  public static AdmobNativeVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdmobNativeVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an admob_native_video_detail layout.
    return (AdmobNativeVideoDetailBinding)bind(component, view, R.layout.admob_native_video_detail);
  }
}
