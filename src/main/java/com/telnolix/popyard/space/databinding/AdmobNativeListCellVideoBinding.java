/*
 * Holds final references to the eight views of the video list-cell ad layout: headline, body, text
 * and advertiser text views, an ImageView icon, a MediaView, a RatingBar and a constraint Barrier.
 * It differs from the people layout's binding only in using a plain ImageView for the icon and in
 * its layout resource. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.admob_native_list_cell_video, and
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.telnolix.popyard.space.R;

public abstract class AdmobNativeListCellVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adText;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Each view argument is stored in its matching field in the order given; _localFieldCount is
   * passed on so ViewDataBinding can size its observable-field tracking.
   */
  protected AdmobNativeListCellVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adAdvertiser, TextView adBody, TextView adHeadline,
      ImageView adIcon, MediaView adMedia, TextView adText, Barrier barrier, RatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adText = adText;
    this.barrier = barrier;
    this.ratingBar = ratingBar;
  }

  @NonNull
  public static AdmobNativeListCellVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdmobNativeListCellVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root is used only to
    // build layout params.
    return ViewDataBinding.<AdmobNativeListCellVideoBinding>inflateInternal(inflater, R.layout.admob_native_list_cell_video, root, attachToRoot, component);
  }

  @NonNull
  public static AdmobNativeListCellVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdmobNativeListCellVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout params from a parent until the
    // caller attaches it.
    return ViewDataBinding.<AdmobNativeListCellVideoBinding>inflateInternal(inflater, R.layout.admob_native_list_cell_video, null, false, component);
  }

  public static AdmobNativeListCellVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdmobNativeListCellVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an admob_native_list_cell_video layout; component is
    // used as the binding component.
    return (AdmobNativeListCellVideoBinding)bind(component, view, R.layout.admob_native_list_cell_video);
  }
}
