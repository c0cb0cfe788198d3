/*
 * Provides typed fields for the eight views of the cell_list_myportal layout: edit, show and trash
 * icons, day, month, title and abstract texts, and the swipe container. All static factories reach
 * ViewDataBinding with the cell_list_myportal id. The base builds the implementation, which finds
 * the views and fills these final fields through the protected constructor. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, so a single
 * path performs inflation or binding.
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

public abstract class CellListMyportalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editIV;

  @NonNull
  public final ImageView showIV;

  @NonNull
  public final SwipeItemLayout swipeLayout;

  @NonNull
  public final ImageView trashIV;

  @NonNull
  public final TextView tvAbstract;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in alphabetical order and stores each once after super; a subclass passing
   * them in another order would swap same-typed fields such as tvDay and tvMonth.
   */
  protected CellListMyportalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editIV, ImageView showIV, SwipeItemLayout swipeLayout, ImageView trashIV,
      TextView tvAbstract, TextView tvDay, TextView tvMonth, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editIV = editIV;
    this.showIV = showIV;
    this.swipeLayout = swipeLayout;
    this.trashIV = trashIV;
    this.tvAbstract = tvAbstract;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CellListMyportalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListMyportalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true inserts the tree into root; false only borrows root's layout parameters
    // and leaves attaching to the caller.
    return (CellListMyportalBinding)ViewDataBinding.<CellListMyportalBinding>inflateInternal(inflater, R.layout.cell_list_myportal, root, attachToRoot, component);
  }

  @NonNull
  public static CellListMyportalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListMyportalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false produce an unattached tree without parent layout parameters.
    return (CellListMyportalBinding)ViewDataBinding.<CellListMyportalBinding>inflateInternal(inflater, R.layout.cell_list_myportal, null, false, component);
  }

  public static CellListMyportalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellListMyportalBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing cell_list_myportal view; the layout id picks the matching binding class.
    return (CellListMyportalBinding)bind(component, view, R.layout.cell_list_myportal);
  }
}
