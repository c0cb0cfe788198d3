/*
 * Gives typed access to the views of the cell_list_trash_portal layout. It exposes the root
 * ConstraintLayout, two text views, and two image views whose names are postDelete and
 * postRestore. Instances come from the static inflate overloads, which build the layout, or from
 * bind, which wraps a view that is already inflated. The overloads without a component argument
 * fill in DataBindingUtil's default component and forward to the overloads that take one. Those
 * call the base class's inflateInternal or bind helper with this layout's id.
 * CellListTrashPortalBindingImpl supplies the concrete views through the protected constructor.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

public abstract class CellListTrashPortalBinding extends ViewDataBinding {
  /**
   * Holds the layout's top-level view: the Impl fills it from slot 0 of its bindings array, the
   * slot reserved for the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView postDelete;

  @NonNull
  public final ImageView postRestore;

  @NonNull
  public final TextView titleTextView;

  /**
   * Takes the views in field order, which differs from the Impl's slot order, and keeps each
   * reference unchanged for the life of the binding.
   */
  protected CellListTrashPortalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, TextView dateTextView, ImageView postDelete,
      ImageView postRestore, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.dateTextView = dateTextView;
    this.postDelete = postDelete;
    this.postRestore = postRestore;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static CellListTrashPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListTrashPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only lends layout parameters; passing true
    // adds the inflated view to root at once.
    return ViewDataBinding.<CellListTrashPortalBinding>inflateInternal(inflater, R.layout.cell_list_trash_portal, root, attachToRoot, component);
  }

  @NonNull
  public static CellListTrashPortalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListTrashPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches anything: the parent is null and attachToRoot is false, so the caller must
    // place the returned root view in a container itself.
    return ViewDataBinding.<CellListTrashPortalBinding>inflateInternal(inflater, R.layout.cell_list_trash_portal, null, false, component);
  }

  public static CellListTrashPortalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellListTrashPortalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this view belongs to cell_list_trash_portal, the
    // layout id passed alongside it.
    return (CellListTrashPortalBinding)bind(component, view, R.layout.cell_list_trash_portal);
  }
}
