/*
 * Holds typed references to the seven views of the cell_list_myfollow layout: avatar, trash icon,
 * four text rows and the swipe container. Every inflate or bind call reaches the ViewDataBinding
 * base with the cell_list_myfollow id. The base creates the implementation, which finds the views
 * and fills these final fields through the protected constructor. The component-free overloads
 * supply DataBindingUtil.getDefaultComponent() and forward, so behavior is the same whichever
 * entry point a caller uses.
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

public abstract class CellListMyfollowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final SwipeItemLayout swipeLayout;

  @NonNull
  public final ImageView trashIV;

  @NonNull
  public final TextView tvAbstract;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned once after super; a subclass must supply views in this alphabetical order,
   * or the fields point at mismatched views.
   */
  protected CellListMyfollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImageView, SwipeItemLayout swipeLayout, ImageView trashIV,
      TextView tvAbstract, TextView tvName, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.swipeLayout = swipeLayout;
    this.trashIV = trashIV;
    this.tvAbstract = tvAbstract;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CellListMyfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListMyfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the returned root itself; root then only sizes
    // it through its layout parameters.
    return (CellListMyfollowBinding)ViewDataBinding.<CellListMyfollowBinding>inflateInternal(inflater, R.layout.cell_list_myfollow, root, attachToRoot, component);
  }

  @NonNull
  public static CellListMyfollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListMyfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached tree with a null parent, so no parent layout parameters are applied.
    return (CellListMyfollowBinding)ViewDataBinding.<CellListMyfollowBinding>inflateInternal(inflater, R.layout.cell_list_myfollow, null, false, component);
  }

  public static CellListMyfollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellListMyfollowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view from this layout rather than inflating; the id selects the binding
    // class.
    return (CellListMyfollowBinding)bind(component, view, R.layout.cell_list_myfollow);
  }
}
