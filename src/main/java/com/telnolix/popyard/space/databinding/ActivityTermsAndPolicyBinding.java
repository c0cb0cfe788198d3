/*
 * Wraps the terms-and-policy layout and exposes its toolbar and web view as typed final fields.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated twins. Both inflate paths therefore reach ViewDataBinding.inflateInternal with
 * R.layout.activity_terms_and_policy, and both bind paths reach ViewDataBinding.bind.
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

public abstract class ActivityTermsAndPolicyBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar infoToolbar;

  @NonNull
  public final WebView webview;

  /**
   * Only a subclass can call this, and it must hand over both views already located in _root; the
   * fields are final and marked non-null and are never set again.
   */
  protected ActivityTermsAndPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar infoToolbar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoToolbar = infoToolbar;
    this.webview = webview;
  }

  @NonNull
  public static ActivityTermsAndPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsAndPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the new view and does not
    // receive it as a child.
    return ViewDataBinding.<ActivityTermsAndPolicyBinding>inflateInternal(inflater, R.layout.activity_terms_and_policy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermsAndPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsAndPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTermsAndPolicyBinding>inflateInternal(inflater, R.layout.activity_terms_and_policy, null, false, component);
  }

  public static ActivityTermsAndPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermsAndPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of activity_terms_and_policy for the result to be of
    // this type.
    return (ActivityTermsAndPolicyBinding)bind(component, view, R.layout.activity_terms_and_policy);
  }
}
