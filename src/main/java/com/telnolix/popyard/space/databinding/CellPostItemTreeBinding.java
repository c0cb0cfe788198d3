/*
 * Gives typed access to the eight views of cell_post_item_tree: a rounded avatar image, two
 * ConstraintLayouts and five text views. The static inflate overloads build the layout, and bind
 * wraps a view that already exists. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the overloads that take one. Those reach the
 * base class's inflateInternal or bind helper with this layout's id. CellPostItemTreeBindingImpl
 * provides the concrete views through the protected constructor, mapping its slot numbers onto
 * these fields.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.telnolix.popyard.space.R;

public abstract class CellPostItemTreeBinding extends ViewDataBinding {
  /**
   * Typed as RoundCornerImageView from the imported library, not ImageView, so callers reach that
   * class's own methods without a cast.
   */
  @NonNull
  public final RoundCornerImageView avatarImageView;

  /**
   * The cell's root, filled from the Impl's slot 0. gConstraintLayout is a different view, found
   * by id and stored in slot 1.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ConstraintLayout gConstraintLayout;

  /**
   * Declared as a TextView despite its name, so only TextView methods apply.
   */
  @NonNull
  public final TextView registerImageView;

  @NonNull
  public final TextView sizeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Takes the eight views in field order; the Impl's slots run in another order, so a change here
   * must be matched in its constructor call.
   */
  protected CellPostItemTreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView avatarImageView, ConstraintLayout constraintLayout,
      TextView dateTextView, ConstraintLayout gConstraintLayout, TextView registerImageView,
      TextView sizeTextView, TextView titleTextView, TextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.constraintLayout = constraintLayout;
    this.dateTextView = dateTextView;
    this.gConstraintLayout = gConstraintLayout;
    this.registerImageView = registerImageView;
    this.sizeTextView = sizeTextView;
    this.titleTextView = titleTextView;
    this.userNameTextView = userNameTextView;
  }

  @NonNull
  public static CellPostItemTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPostItemTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters for the
    // inflated view.
    return ViewDataBinding.<CellPostItemTreeBinding>inflateInternal(inflater, R.layout.cell_post_item_tree, root, attachToRoot, component);
  }

  @NonNull
  public static CellPostItemTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPostItemTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<CellPostItemTreeBinding>inflateInternal(inflater, R.layout.cell_post_item_tree, null, false, component);
  }

  public static CellPostItemTreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellPostItemTreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from cell_post_item_tree, the layout id supplied with
    // it.
    return (CellPostItemTreeBinding)bind(component, view, R.layout.cell_post_item_tree);
  }
}
