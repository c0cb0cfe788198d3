/*
 * Wraps the detail-list native-ad cell and exposes its button, text views including a price field,
 * icon, MediaView, Barrier and RatingBar as typed final fields. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones. Those overloads
 * either call ViewDataBinding.inflateInternal with R.layout.admob_native_list_cell_detail or wrap
 * an existing view of that layout through ViewDataBinding.bind. A subclass finds the views and
 * passes them to the protected constructor.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class AdmobNativeListCellDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button adActionButton;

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
  public final TextView adPrice;

  @NonNull
  public final TextView adText;

  /**
   * A Barrier has no drawing of its own; its place in the layout depends on the views it
   * references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * A subclass must pass all ten views in exactly this parameter order, because a mismatch would
   * store a view in the wrong field of the same type, such as adBody in adHeadline.
   */
  protected AdmobNativeListCellDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button adActionButton, TextView adAdvertiser, TextView adBody,
      TextView adHeadline, ImageView adIcon, MediaView adMedia, TextView adPrice, TextView adText,
      Barrier barrier, RatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adActionButton = adActionButton;
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adText = adText;
    this.barrier = barrier;
    this.ratingBar = ratingBar;
  }

  @NonNull
  public static AdmobNativeListCellDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdmobNativeListCellDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the cell is added to root; with false, root only supplies layout
    // params and the caller attaches the cell later.
    return ViewDataBinding.<AdmobNativeListCellDetailBinding>inflateInternal(inflater, R.layout.admob_native_list_cell_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AdmobNativeListCellDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdmobNativeListCellDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned cell is detached and has no layout params from a
    // container.
    return ViewDataBinding.<AdmobNativeListCellDetailBinding>inflateInternal(inflater, R.layout.admob_native_list_cell_detail, null, false, component);
  }

  public static AdmobNativeListCellDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdmobNativeListCellDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of admob_native_list_cell_detail for the result to be of this type.
    return (AdmobNativeListCellDetailBinding)bind(component, view, R.layout.admob_native_list_cell_detail);
  }
}
