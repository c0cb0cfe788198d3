/*
 * Holds the two views of fragment_language_select: a ComposeView and a ChipGroup named
 * tagContainerLayout. The ComposeView lets Jetpack Compose content sit inside this view-based
 * layout. The static factories inflate the layout or bind an existing root. The overloads without
 * a component forward DataBindingUtil's default component to a deprecated overload that calls into
 * ViewDataBinding with R.layout.fragment_language_select.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.telnolix.popyard.space.R;

public abstract class FragmentLanguageSelectBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ChipGroup tagContainerLayout;

  /**
   * The two views are set once here in the order composeView, tagContainerLayout. The subclass
   * must match that order.
   */
  protected FragmentLanguageSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView, ChipGroup tagContainerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.tagContainerLayout = tagContainerLayout;
  }

  @NonNull
  public static FragmentLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. When attachToRoot is false, root is used only to resolve
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding typed as this class.
    return ViewDataBinding.<FragmentLanguageSelectBinding>inflateInternal(inflater, R.layout.fragment_language_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<FragmentLanguageSelectBinding>inflateInternal(inflater, R.layout.fragment_language_select, null, false, component);
  }

  public static FragmentLanguageSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLanguageSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The given view must be the root that was inflated from fragment_language_select.
    return (FragmentLanguageSelectBinding)bind(component, view, R.layout.fragment_language_select);
  }
}
