/*
 * Holds final references to the six views of the news list-cell ad layout: headline, body, text,
 * advertiser, a MediaView and a constraint Barrier. It also offers static inflate and bind
 * factories. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.admob_native_list_cell_news, and the library builds the concrete binding for that
 * layout. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.telnolix.popyard.space.R;

public abstract class AdmobNativeListCellNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adText;

  @NonNull
  public final Barrier barrier;

  protected AdmobNativeListCellNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adAdvertiser, TextView adBody, TextView adHeadline, MediaView adMedia,
      TextView adText, Barrier barrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adText = adText;
    this.barrier = barrier;
  }

  @NonNull
  public static AdmobNativeListCellNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdmobNativeListCellNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params to the inflated view; with true,
    // the inflated view is also added to root.
    return ViewDataBinding.<AdmobNativeListCellNewsBinding>inflateInternal(inflater, R.layout.admob_native_list_cell_news, root, attachToRoot, component);
  }

  @NonNull
  public static AdmobNativeListCellNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdmobNativeListCellNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout params are not applied until a caller adds
    // the view to a parent.
    return ViewDataBinding.<AdmobNativeListCellNewsBinding>inflateInternal(inflater, R.layout.admob_native_list_cell_news, null, false, component);
  }

  public static AdmobNativeListCellNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdmobNativeListCellNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an admob_native_list_cell_news layout; component is
    // handed on as the binding component.
    return (AdmobNativeListCellNewsBinding)bind(component, view, R.layout.admob_native_list_cell_news);
  }
}
