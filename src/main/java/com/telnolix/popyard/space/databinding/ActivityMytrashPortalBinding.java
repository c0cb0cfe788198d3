/*
 * Represents R.layout.activity_mytrash_portal, which exposes no view fields. The binding therefore
 * offers only the shared ViewDataBinding behaviour and a typed way to create it. The static
 * inflate and bind overloads all pass this layout id to ViewDataBinding, and the ones without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

public abstract class ActivityMytrashPortalBinding extends ViewDataBinding {
  protected ActivityMytrashPortalBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the component, root and observed-field count are passed; there are no child views to
    // store.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMytrashPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMytrashPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads with a parent funnel into this deprecated one, which takes the
    // component as a plain Object.
    return ViewDataBinding.<ActivityMytrashPortalBinding>inflateInternal(inflater, R.layout.activity_mytrash_portal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMytrashPortalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMytrashPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityMytrashPortalBinding>inflateInternal(inflater, R.layout.activity_mytrash_portal, null, false, component);
  }

  public static ActivityMytrashPortalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMytrashPortalBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_mytrash_portal.
    return (ActivityMytrashPortalBinding)bind(component, view, R.layout.activity_mytrash_portal);
  }
}
