/*
 * Exposes the animated GIF view of the gif cell layout as a GifImageView from the
 * android-gif-drawable library. The binding is created by inflating R.layout.cell_gif or by
 * binding an existing view of it. Overloads without a component use DataBindingUtil's default
 * component and forward to ViewDataBinding with the layout id.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class CellGifBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView gifImageView;

  /**
   * Stores the GIF view once; _localFieldCount passes through unchanged.
   */
  protected CellGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView gifImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifImageView = gifImageView;
  }

  /**
   * attachToRoot picks between adding the view to root and using root only for layout parameters.
   */
  @NonNull
  public static CellGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellGifBinding>inflateInternal(inflater, R.layout.cell_gif, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller attaches the returned root.
   */
  @NonNull
  public static CellGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellGifBinding>inflateInternal(inflater, R.layout.cell_gif, null, false, component);
  }

  /**
   * Only valid on the root of a cell_gif layout, given the cast to this type.
   */
  public static CellGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellGifBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellGifBinding)bind(component, view, R.layout.cell_gif);
  }
}
