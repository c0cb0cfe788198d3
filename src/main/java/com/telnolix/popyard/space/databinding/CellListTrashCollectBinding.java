/*
 * Defines the binding for the cell_list_trash_collect row, keeping the type icon, title, date and
 * the restore and delete image views as final fields. Instances come either from the static
 * inflate overloads, which create the row from R.layout.cell_list_trash_collect through
 * inflateInternal, or from bind, which wraps a view that was already inflated. Overloads that omit
 * the component use DataBindingUtil.getDefaultComponent().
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
 * Binding for the cell_list_trash_collect layout, a trashed collection row with its type icon,
 * title, date and the restore and delete buttons.
 */
public abstract class CellListTrashCollectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView collectDelete;

  @NonNull
  public final ImageView collectRestore;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView itemTypeImage;

  @NonNull
  public final TextView titleTextView;

  /**
   * The five views are taken in alphabetical order of their names, collectDelete first and
   * titleTextView last; the concrete subclass must pass them in exactly this order.
   */
  protected CellListTrashCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView collectDelete, ImageView collectRestore, TextView dateTextView,
      ImageView itemTypeImage, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectDelete = collectDelete;
    this.collectRestore = collectRestore;
    this.dateTextView = dateTextView;
    this.itemTypeImage = itemTypeImage;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static CellListTrashCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListTrashCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is returned unattached, and root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<CellListTrashCollectBinding>inflateInternal(inflater, R.layout.cell_list_trash_collect, root, attachToRoot, component);
  }

  @NonNull
  public static CellListTrashCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListTrashCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated row carries no parent layout parameters.
    return ViewDataBinding.<CellListTrashCollectBinding>inflateInternal(inflater, R.layout.cell_list_trash_collect, null, false, component);
  }

  public static CellListTrashCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellListTrashCollectBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellListTrashCollectBinding)bind(component, view, R.layout.cell_list_trash_collect);
  }
}
