/*
 * Holds final references to the eight views of the people list-cell ad layout: headline, body,
 * text and advertiser text views, a RoundCornerImageView icon, a MediaView, a RatingBar and a
 * constraint Barrier. A subclass supplies these views through the protected constructor. Every
 * static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.admob_native_list_cell_people, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.telnolix.popyard.space.R;

public abstract class AdmobNativeListCellPeopleBinding extends ViewDataBinding {
  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final RoundCornerImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adText;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * The view arguments are stored in the order given, so a subclass must pass each found view in
   * its matching position; _localFieldCount goes on to ViewDataBinding to size its
   * observable-field tracking.
   */
  protected AdmobNativeListCellPeopleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adAdvertiser, TextView adBody, TextView adHeadline,
      RoundCornerImageView adIcon, MediaView adMedia, TextView adText, Barrier barrier,
      RatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adText = adText;
    this.barrier = barrier;
    this.ratingBar = ratingBar;
  }

  @NonNull
  public static AdmobNativeListCellPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdmobNativeListCellPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated view to root; with false, root only provides
    // layout params.
    return ViewDataBinding.<AdmobNativeListCellPeopleBinding>inflateInternal(inflater, R.layout.admob_native_list_cell_people, root, attachToRoot, component);
  }

  @NonNull
  public static AdmobNativeListCellPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdmobNativeListCellPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root element's layout params stay
    // unapplied until the caller adds the view somewhere.
    return ViewDataBinding.<AdmobNativeListCellPeopleBinding>inflateInternal(inflater, R.layout.admob_native_list_cell_people, null, false, component);
  }

  public static AdmobNativeListCellPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdmobNativeListCellPeopleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an admob_native_list_cell_people layout; component
    // becomes the binding component.
    return (AdmobNativeListCellPeopleBinding)bind(component, view, R.layout.admob_native_list_cell_people);
  }
}
