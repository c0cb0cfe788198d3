/*
 * Holds the single TextView of the cell_anchor layout, exposed as anchorView. It also offers
 * static inflate and bind factories. Each factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.cell_anchor, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

public abstract class CellAnchorBinding extends ViewDataBinding {
  @NonNull
  public final TextView anchorView;

  /**
   * anchorView is stored as given; _localFieldCount goes to ViewDataBinding to size its
   * observable-field tracking.
   */
  protected CellAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView anchorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorView = anchorView;
  }

  @NonNull
  public static CellAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout params.
    return ViewDataBinding.<CellAnchorBinding>inflateInternal(inflater, R.layout.cell_anchor, root, attachToRoot, component);
  }

  @NonNull
  public static CellAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the anchor's layout params are not applied until it is attached.
    return ViewDataBinding.<CellAnchorBinding>inflateInternal(inflater, R.layout.cell_anchor, null, false, component);
  }

  public static CellAnchorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellAnchorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a cell_anchor layout.
    return (CellAnchorBinding)bind(component, view, R.layout.cell_anchor);
  }
}
