/*
 * Gives typed access to the cell_placeholder layout, whose one named view is a divider. The static
 * inflate overloads build the layout, and bind wraps an existing view. The overloads without a
 * component argument supply DataBindingUtil's default component and forward to the versions that
 * take one. Those call the base class's inflateInternal or bind helper with this layout's id.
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

public abstract class CellPlaceholderBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View divider;

  /**
   * Keeps the single view reference the subclass passes; the base class stores the component, root
   * and observed-field count.
   */
  protected CellPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  @NonNull
  public static CellPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root supplies layout parameters only.
    return ViewDataBinding.<CellPlaceholderBinding>inflateInternal(inflater, R.layout.cell_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static CellPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root view, because the parent is null and attachToRoot is false.
    return ViewDataBinding.<CellPlaceholderBinding>inflateInternal(inflater, R.layout.cell_placeholder, null, false, component);
  }

  public static CellPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellPlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to cell_placeholder, the layout id passed with it.
    return (CellPlaceholderBinding)bind(component, view, R.layout.cell_placeholder);
  }
}
