/*
 * Gives typed access to the views of the cell_list_trash_memo layout: two text views and two image
 * views, held as final fields so callers never look them up by id. Callers get an instance in one
 * of two ways: the static inflate overloads build the layout, and bind wraps a view that already
 * exists. The overloads without a component argument supply DataBindingUtil's default component
 * and forward to the overloads that take one. Those end in the base class's inflateInternal or
 * bind helper, always with this layout's resource id.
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

/**
 * Abstract, so the layout's views are filled in by a subclass constructor; callers only read the
 * four fields.
 */
public abstract class CellListTrashMemoBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView memoDelete;

  @NonNull
  public final ImageView memoRestore;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores the view references exactly as the subclass passes them, after the base class has
   * recorded the component, the root view and how many local fields it observes.
   */
  protected CellListTrashMemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTextView, ImageView memoDelete, ImageView memoRestore, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.memoDelete = memoDelete;
    this.memoRestore = memoRestore;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static CellListTrashMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListTrashMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater's usual rules apply: with a non-null root and attachToRoot false, root only
    // supplies layout parameters and the returned view stays detached.
    return ViewDataBinding.<CellListTrashMemoBinding>inflateInternal(inflater, R.layout.cell_list_trash_memo, root, attachToRoot, component);
  }

  @NonNull
  public static CellListTrashMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListTrashMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view belongs to no
    // container until the caller adds it.
    return ViewDataBinding.<CellListTrashMemoBinding>inflateInternal(inflater, R.layout.cell_list_trash_memo, null, false, component);
  }

  public static CellListTrashMemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellListTrashMemoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from cell_list_trash_memo, the layout id passed along
    // with it.
    return (CellListTrashMemoBinding)bind(component, view, R.layout.cell_list_trash_memo);
  }
}
