/*
 * Provides the inflate and bind factories for the activity_myfollow layout, which exposes no named
 * views, so callers reach its content only through the binding's root view. The non-deprecated
 * overloads add DataBindingUtil's default component and forward to deprecated ones that pass
 * R.layout.activity_myfollow to ViewDataBinding. The protected constructor only forwards the
 * component, root and local field count to the superclass.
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

public abstract class ActivityMyfollowBinding extends ViewDataBinding {
  /**
   * Only the superclass state is set, because the layout has no view fields to fill.
   */
  protected ActivityMyfollowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMyfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false only borrows root's layout params.
    return ViewDataBinding.<ActivityMyfollowBinding>inflateInternal(inflater, R.layout.activity_myfollow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyfollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, leaving the caller to place the root view.
    return ViewDataBinding.<ActivityMyfollowBinding>inflateInternal(inflater, R.layout.activity_myfollow, null, false, component);
  }

  public static ActivityMyfollowBinding bind(@NonNull View view) {
    // Wraps an existing activity_myfollow view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyfollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires ViewDataBinding.bind to return an ActivityMyfollowBinding for this layout
    // id.
    return (ActivityMyfollowBinding)bind(component, view, R.layout.activity_myfollow);
  }
}
