/*
 * Gives typed access to the views of the cell_list_collect layout. The static factories pass the
 * layout id to the ViewDataBinding base, which creates the matching implementation. That
 * implementation finds the views and hands them to the protected constructor, which fills the five
 * final fields. Each factory that takes no component forwards to its overload with
 * DataBindingUtil.getDefaultComponent(), so both routes end in the same base call.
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

import com.aitsuki.swipe.SwipeItemLayout;
import com.telnolix.popyard.space.R;

public abstract class CellListCollectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteIV;

  @NonNull
  public final SwipeItemLayout swipeLayout;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ImageView typeIV;

  /**
   * Called only from a subclass with views already found in the inflated tree; super runs first,
   * and each final field is assigned once here.
   */
  protected CellListCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteIV, SwipeItemLayout swipeLayout, TextView timeTV, TextView titleTV,
      ImageView typeIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteIV = deleteIV;
    this.swipeLayout = swipeLayout;
    this.timeTV = timeTV;
    this.titleTV = titleTV;
    this.typeIV = typeIV;
  }

  @NonNull
  public static CellListCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and the caller adds the view.
    return (CellListCollectBinding)ViewDataBinding.<CellListCollectBinding>inflateInternal(inflater, R.layout.cell_list_collect, root, attachToRoot, component);
  }

  @NonNull
  public static CellListCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached tree without parent layout parameters.
    return (CellListCollectBinding)ViewDataBinding.<CellListCollectBinding>inflateInternal(inflater, R.layout.cell_list_collect, null, false, component);
  }

  public static CellListCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellListCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (CellListCollectBinding)bind(component, view, R.layout.cell_list_collect);
  }
}
