/*
 * Exposes the seven views of the cell_list_memo layout as final fields: three texts, three image
 * actions and the swipe container. Inflating or binding goes through the ViewDataBinding base with
 * the cell_list_memo id; the base builds the implementation, which locates the views and passes
 * them to the protected constructor. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, so one code path
 * does the real work.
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

public abstract class CellListMemoBinding extends ViewDataBinding {
  @NonNull
  public final TextView createTextView;

  @NonNull
  public final ImageView memoDelete;

  @NonNull
  public final ImageView memoEdit;

  @NonNull
  public final ImageView memoPublish;

  @NonNull
  public final TextView modifiedTextView;

  @NonNull
  public final SwipeItemLayout swipeLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameters arrive in alphabetical order, not layout order, so a subclass must pass each view
   * in exactly this position or the fields get views of the wrong kind.
   */
  protected CellListMemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createTextView, ImageView memoDelete, ImageView memoEdit, ImageView memoPublish,
      TextView modifiedTextView, SwipeItemLayout swipeLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTextView = createTextView;
    this.memoDelete = memoDelete;
    this.memoEdit = memoEdit;
    this.memoPublish = memoPublish;
    this.modifiedTextView = modifiedTextView;
    this.swipeLayout = swipeLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static CellListMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return (CellListMemoBinding)ViewDataBinding.<CellListMemoBinding>inflateInternal(inflater, R.layout.cell_list_memo, root, attachToRoot, component);
  }

  @NonNull
  public static CellListMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout parameters until the caller
    // attaches it.
    return (CellListMemoBinding)ViewDataBinding.<CellListMemoBinding>inflateInternal(inflater, R.layout.cell_list_memo, null, false, component);
  }

  public static CellListMemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellListMemoBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an inflated cell_list_memo view; the layout id lets the base choose the binding
    // class.
    return (CellListMemoBinding)bind(component, view, R.layout.cell_list_memo);
  }
}
