/*
 * Binds the divider view of the detail separator cell layout. The binding is created by inflating
 * R.layout.cell_detail_separator or by binding an already inflated view. The divider is held as a
 * plain View, so callers get only View methods on it. Overloads without a component use
 * DataBindingUtil's default component and forward to ViewDataBinding with the layout id.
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

public abstract class CellDetailSeparatorBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  /**
   * Stores the divider once; _localFieldCount goes unchanged to the base class.
   */
  protected CellDetailSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  /**
   * A non-null root with attachToRoot false gives layout parameters without adding the view.
   */
  @NonNull
  public static CellDetailSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDetailSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellDetailSeparatorBinding>inflateInternal(inflater, R.layout.cell_detail_separator, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so no container layout parameters are applied.
   */
  @NonNull
  public static CellDetailSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDetailSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellDetailSeparatorBinding>inflateInternal(inflater, R.layout.cell_detail_separator, null, false, component);
  }

  /**
   * view has to be the root of a cell_detail_separator layout to match the lookup and the cast.
   */
  public static CellDetailSeparatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellDetailSeparatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellDetailSeparatorBinding)bind(component, view, R.layout.cell_detail_separator);
  }
}
