/*
 * Gives typed access to cell_spacer, whose only view is the spacer. The static inflate overloads
 * build the layout, and bind wraps an existing view. The overloads without a component argument
 * pass DataBindingUtil's default component on to the versions that take one. Those call the base
 * class's inflateInternal or bind helper with this layout's id. CellSpacerBindingImpl supplies the
 * spacer view.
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

public abstract class CellSpacerBinding extends ViewDataBinding {
  /**
   * Plain View; in CellSpacerBindingImpl it is the layout's root itself, taken from slot 0.
   */
  @NonNull
  public final View spacer;

  /**
   * Stores the single view reference after the base class records component, root and
   * observed-field count.
   */
  protected CellSpacerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
  }

  @NonNull
  public static CellSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root lends layout parameters only.
    return ViewDataBinding.<CellSpacerBinding>inflateInternal(inflater, R.layout.cell_spacer, root, attachToRoot, component);
  }

  @NonNull
  public static CellSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the returned view stays detached until the
    // caller adds it.
    return ViewDataBinding.<CellSpacerBinding>inflateInternal(inflater, R.layout.cell_spacer, null, false, component);
  }

  public static CellSpacerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellSpacerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to cell_spacer, the id passed with it.
    return (CellSpacerBinding)bind(component, view, R.layout.cell_spacer);
  }
}
