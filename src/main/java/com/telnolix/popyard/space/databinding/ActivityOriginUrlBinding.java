/*
 * Exposes the toolbar and web view of the activity_origin_url layout as typed fields. Its static
 * factories either inflate that layout or attach to a view already inflated from it. Every
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to the deprecated form that does the work.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

public abstract class ActivityOriginUrlBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  protected ActivityOriginUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public static ActivityOriginUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOriginUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_origin_url into root. With attachToRoot false,
    // the parent only supplies layout parameters and the caller must add the view itself.
    return ViewDataBinding.<ActivityOriginUrlBinding>inflateInternal(inflater, R.layout.activity_origin_url, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOriginUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOriginUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the view is returned detached, and the root's layout_ attributes from
    // the XML are not applied.
    return ViewDataBinding.<ActivityOriginUrlBinding>inflateInternal(inflater, R.layout.activity_origin_url, null, false, component);
  }

  public static ActivityOriginUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOriginUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_origin_url layout, and the base result is
    // cast down to this type.
    return (ActivityOriginUrlBinding)bind(component, view, R.layout.activity_origin_url);
  }
}
