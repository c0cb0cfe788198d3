/*
 * Holds the single ImageView of the detail image cell layout. The binding is created either by
 * inflating R.layout.cell_detail_image or by binding an existing view. Convenience overloads
 * supply DataBindingUtil's default component, which is null unless set for the app. They forward
 * to the overloads that take a component, and those pass the layout id to ViewDataBinding's
 * inflate or bind routine.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

public abstract class CellDetailImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView detailImageView;

  /**
   * The image view is fixed at construction, and _localFieldCount passes through unchanged to the
   * base class.
   */
  protected CellDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView detailImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailImageView = detailImageView;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters; a null root gives none.
   */
  @NonNull
  public static CellDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellDetailImageBinding>inflateInternal(inflater, R.layout.cell_detail_image, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so no container layout parameters apply yet.
   */
  @NonNull
  public static CellDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellDetailImageBinding>inflateInternal(inflater, R.layout.cell_detail_image, null, false, component);
  }

  /**
   * Expects the root view of a cell_detail_image layout, since the result is cast to this type.
   */
  public static CellDetailImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellDetailImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellDetailImageBinding)bind(component, view, R.layout.cell_detail_image);
  }
}
