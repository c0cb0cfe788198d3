/*
 * Offers typed access to the six views of the cell_list_people_detail layout: a spacer, a
 * TableLayout container and four text views. Unlike the swipe cells, no field holds a
 * SwipeItemLayout, and the spacer is typed as plain View. Factories pass the
 * cell_list_people_detail id to the ViewDataBinding base, which builds the implementation; that
 * implementation fills these final fields through the protected constructor. Component-free
 * overloads add DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

public abstract class CellListPeopleDetailBinding extends ViewDataBinding {
  @NonNull
  public final View spacer;

  @NonNull
  public final TableLayout tlContainer;

  @NonNull
  public final TextView tvAbstract;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical order; swapping same-typed arguments, for example tvDay and
   * tvMonth, would compile but bind the wrong views.
   */
  protected CellListPeopleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View spacer, TableLayout tlContainer, TextView tvAbstract, TextView tvDay, TextView tvMonth,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
    this.tlContainer = tlContainer;
    this.tvAbstract = tvAbstract;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CellListPeopleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListPeopleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return (CellListPeopleDetailBinding)ViewDataBinding.<CellListPeopleDetailBinding>inflateInternal(inflater, R.layout.cell_list_people_detail, root, attachToRoot, component);
  }

  @NonNull
  public static CellListPeopleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListPeopleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent gives a detached tree that the caller must add somewhere.
    return (CellListPeopleDetailBinding)ViewDataBinding.<CellListPeopleDetailBinding>inflateInternal(inflater, R.layout.cell_list_people_detail, null, false, component);
  }

  public static CellListPeopleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellListPeopleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of creating a new tree.
    return (CellListPeopleDetailBinding)bind(component, view, R.layout.cell_list_people_detail);
  }
}
