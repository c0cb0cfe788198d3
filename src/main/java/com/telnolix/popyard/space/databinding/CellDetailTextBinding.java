/*
 * Exposes the body TextView of the detail text cell layout. The binding is built by inflating
 * R.layout.cell_detail_text or by binding an existing view from that layout. Every overload
 * without a component argument substitutes DataBindingUtil's default component and delegates.
 * Inflation and binding then run through one ViewDataBinding call each.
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

public abstract class CellDetailTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailTextView;

  /**
   * The text view is assigned once here, and _localFieldCount is passed on untouched.
   */
  protected CellDetailTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailTextView = detailTextView;
  }

  /**
   * attachToRoot true adds the view to root; false only borrows root's layout parameters.
   */
  @NonNull
  public static CellDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellDetailTextBinding>inflateInternal(inflater, R.layout.cell_detail_text, root, attachToRoot, component);
  }

  /**
   * Inflates unattached and with no parent, leaving placement to the caller.
   */
  @NonNull
  public static CellDetailTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellDetailTextBinding>inflateInternal(inflater, R.layout.cell_detail_text, null, false, component);
  }

  /**
   * Requires the root of a cell_detail_text layout, since the result is cast to this type.
   */
  public static CellDetailTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellDetailTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellDetailTextBinding)bind(component, view, R.layout.cell_detail_text);
  }
}
