/*
 * Exposes the tab-me layout's FrameLayout container once the layout is inflated or bound. Each
 * overload without a component fills in DataBindingUtil's default component and forwards to the
 * matching deprecated overload. Those overloads call inflateInternal or bind with
 * R.layout.fragment_tab_me. The short inflate form always passes a null parent with attachToRoot
 * false, so the caller must attach the returned root itself.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

public abstract class FragmentTabMeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout tabMeContainer;

  protected FragmentTabMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout tabMeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The container is assigned once here and stays final, so callers can place child content in
    // it for the binding's whole life.
    this.tabMeContainer = tabMeContainer;
  }

  @NonNull
  public static FragmentTabMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; when false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<FragmentTabMeBinding>inflateInternal(inflater, R.layout.fragment_tab_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabMeBinding>inflateInternal(inflater, R.layout.fragment_tab_me, null, false, component);
  }

  public static FragmentTabMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_tab_me, since bind looks the
    // binding up by that layout id.
    return (FragmentTabMeBinding)bind(component, view, R.layout.fragment_tab_me);
  }
}
