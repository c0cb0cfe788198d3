/*
 * Wraps the forum-list native-ad cell and exposes its text views, icon, Barrier and the CardView
 * around the icon as typed final fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. These call
 * ViewDataBinding.inflateInternal with R.layout.admob_native_list_cell_forum, or
 * ViewDataBinding.bind to wrap an existing view of that layout. A subclass locates the seven views
 * and passes them through the protected constructor.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

public abstract class AdmobNativeListCellForumBinding extends ViewDataBinding {
  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView adText;

  @NonNull
  public final Barrier barrier;

  /**
   * The CardView named iconCard, exposed so code can reach the card as well as the adIcon image.
   */
  @NonNull
  public final CardView iconCard;

  /**
   * Only a subclass can call this, and it must pass the seven views in this order; adjacent
   * TextView parameters share a type, so a wrong order would still compile but fill the wrong
   * fields.
   */
  protected AdmobNativeListCellForumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adAdvertiser, TextView adBody, TextView adHeadline,
      ImageView adIcon, TextView adText, Barrier barrier, CardView iconCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adText = adText;
    this.barrier = barrier;
    this.iconCard = iconCard;
  }

  @NonNull
  public static AdmobNativeListCellForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdmobNativeListCellForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params; with true, the new cell is added to
    // it.
    return ViewDataBinding.<AdmobNativeListCellForumBinding>inflateInternal(inflater, R.layout.admob_native_list_cell_forum, root, attachToRoot, component);
  }

  @NonNull
  public static AdmobNativeListCellForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdmobNativeListCellForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root view.
    return ViewDataBinding.<AdmobNativeListCellForumBinding>inflateInternal(inflater, R.layout.admob_native_list_cell_forum, null, false, component);
  }

  public static AdmobNativeListCellForumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdmobNativeListCellForumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of admob_native_list_cell_forum for the result to be of this type.
    return (AdmobNativeListCellForumBinding)bind(component, view, R.layout.admob_native_list_cell_forum);
  }
}
