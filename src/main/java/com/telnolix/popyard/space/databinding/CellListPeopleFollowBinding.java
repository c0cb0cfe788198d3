/*
 * Gives typed access to the seven views of the cell_list_people_follow layout. These are an avatar
 * of the RoundCornerImageView library type, a plain ImageView, a TableLayout container and four
 * text views. Static factories pass the cell_list_people_follow id to ViewDataBinding. The base
 * creates the implementation, which finds the views and fills these final fields through the
 * protected constructor. Overloads lacking a component supply
 * DataBindingUtil.getDefaultComponent() and forward, so all entry points end in the same base
 * calls.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.telnolix.popyard.space.R;

public abstract class CellListPeopleFollowBinding extends ViewDataBinding {
  /**
   * Typed as the library's RoundCornerImageView, so the layout must declare that view class for
   * the cast to succeed.
   */
  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final ImageView ivDirty;

  @NonNull
  public final TableLayout tlContainer;

  @NonNull
  public final TextView tvAbstract;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views come in alphabetical field order; the four TextViews share a type, so a wrong order
   * compiles and silently binds the wrong text.
   */
  protected CellListPeopleFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView ivAvatar, ImageView ivDirty, TableLayout tlContainer,
      TextView tvAbstract, TextView tvName, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivDirty = ivDirty;
    this.tlContainer = tlContainer;
    this.tvAbstract = tvAbstract;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CellListPeopleFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListPeopleFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true attaches the tree to root; false only applies root's layout parameters.
    return (CellListPeopleFollowBinding)ViewDataBinding.<CellListPeopleFollowBinding>inflateInternal(inflater, R.layout.cell_list_people_follow, root, attachToRoot, component);
  }

  @NonNull
  public static CellListPeopleFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListPeopleFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree with no parent layout parameters.
    return (CellListPeopleFollowBinding)ViewDataBinding.<CellListPeopleFollowBinding>inflateInternal(inflater, R.layout.cell_list_people_follow, null, false, component);
  }

  public static CellListPeopleFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellListPeopleFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing cell_list_people_follow view; the id lets the base build the right binding
    // class.
    return (CellListPeopleFollowBinding)bind(component, view, R.layout.cell_list_people_follow);
  }
}
