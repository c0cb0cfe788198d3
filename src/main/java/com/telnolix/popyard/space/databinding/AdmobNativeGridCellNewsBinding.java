/*
 * Wraps a grid-cell layout for a native ad and gives typed fields for its three text views and its
 * icon. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated twins. inflate ends in ViewDataBinding.inflateInternal with
 * R.layout.admob_native_grid_cell_news, and bind wraps an existing view of that layout.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

public abstract class AdmobNativeGridCellNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView adText;

  /**
   * Only a subclass can build this, and it must pass all four views found under _root; the fields
   * are final and marked non-null, so each is set once here.
   */
  protected AdmobNativeGridCellNewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adAdvertiser, TextView adHeadline, ImageView adIcon,
      TextView adText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiser = adAdvertiser;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adText = adText;
  }

  @NonNull
  public static AdmobNativeGridCellNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdmobNativeGridCellNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated cell is added to root right away; with false, root only
    // provides layout params.
    return ViewDataBinding.<AdmobNativeGridCellNewsBinding>inflateInternal(inflater, R.layout.admob_native_grid_cell_news, root, attachToRoot, component);
  }

  @NonNull
  public static AdmobNativeGridCellNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdmobNativeGridCellNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the cell is inflated detached and without container layout params,
    // and the caller must add it.
    return ViewDataBinding.<AdmobNativeGridCellNewsBinding>inflateInternal(inflater, R.layout.admob_native_grid_cell_news, null, false, component);
  }

  public static AdmobNativeGridCellNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdmobNativeGridCellNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdmobNativeGridCellNewsBinding)bind(component, view, R.layout.admob_native_grid_cell_news);
  }
}
