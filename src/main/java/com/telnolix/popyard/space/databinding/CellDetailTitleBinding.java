/*
 * Holds the title TextView of the detail title cell layout. The binding is created by inflating
 * R.layout.cell_detail_title or by binding a view already inflated from it. Overloads lacking a
 * component argument supply DataBindingUtil's default component, which is null unless set for the
 * app. They then forward to the overload that passes the layout id to ViewDataBinding.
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

public abstract class CellDetailTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  /**
   * Fixes the title view at construction and forwards _localFieldCount to the base class.
   */
  protected CellDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and a null root supplies
   * none.
   */
  @NonNull
  public static CellDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellDetailTitleBinding>inflateInternal(inflater, R.layout.cell_detail_title, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root has no container layout parameters yet.
   */
  @NonNull
  public static CellDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellDetailTitleBinding>inflateInternal(inflater, R.layout.cell_detail_title, null, false, component);
  }

  /**
   * view must be the root of a cell_detail_title layout for the lookup and the cast to agree.
   */
  public static CellDetailTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellDetailTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellDetailTitleBinding)bind(component, view, R.layout.cell_detail_title);
  }
}
