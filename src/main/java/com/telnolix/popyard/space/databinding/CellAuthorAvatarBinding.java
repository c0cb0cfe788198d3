/*
 * Gives typed access to the five views of the author avatar cell layout. The binding is created
 * either by inflating R.layout.cell_author_avatar or by binding a view already inflated from it.
 * Each overload without a component argument fills in DataBindingUtil's default component, which
 * stays null unless one was set for the whole app. It then forwards to the overload that takes a
 * component, so inflating and binding each end in a single ViewDataBinding call keyed by the
 * layout id. The view fields are final and are set once by the subclass constructor.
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

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.telnolix.popyard.space.R;

public abstract class CellAuthorAvatarBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView avatarImageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView registerImageView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Stores views that the concrete subclass has already found in the inflated tree, so the fields
   * never change afterwards. _localFieldCount goes straight to the base class as the number of
   * observed fields.
   */
  protected CellAuthorAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView avatarImageView, ConstraintLayout constraintLayout,
      TextView dateTextView, ImageView registerImageView, TextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.constraintLayout = constraintLayout;
    this.dateTextView = dateTextView;
    this.registerImageView = registerImageView;
    this.userNameTextView = userNameTextView;
  }

  /**
   * With attachToRoot true, the new view is added to root. With false, root only supplies layout
   * parameters, and a null root supplies none.
   */
  @NonNull
  public static CellAuthorAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellAuthorAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellAuthorAvatarBinding>inflateInternal(inflater, R.layout.cell_author_avatar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no container layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static CellAuthorAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellAuthorAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellAuthorAvatarBinding>inflateInternal(inflater, R.layout.cell_author_avatar, null, false, component);
  }

  public static CellAuthorAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a cell_author_avatar layout, because the base lookup uses that layout
   * id and the result is cast to this type.
   */
  @Deprecated
  public static CellAuthorAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellAuthorAvatarBinding)bind(component, view, R.layout.cell_author_avatar);
  }
}
