/*
 * Gives typed access to the three buttons of fragment_mytrash through final fields and static
 * factories that inflate the layout or wrap an existing view of it. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the ones that take it. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_mytrash.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

public abstract class FragmentMytrashBinding extends ViewDataBinding {
  @NonNull
  public final Button trashCollectButton;

  @NonNull
  public final Button trashMemoButton;

  @NonNull
  public final Button trashPortalButton;

  /**
   * All three parameters are Button, so the types cannot catch a wrong order. A subclass must pass
   * trashCollectButton, trashMemoButton and trashPortalButton in exactly this sequence.
   */
  protected FragmentMytrashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button trashCollectButton, Button trashMemoButton, Button trashPortalButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trashCollectButton = trashCollectButton;
    this.trashMemoButton = trashMemoButton;
    this.trashPortalButton = trashPortalButton;
  }

  @NonNull
  public static FragmentMytrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMytrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false lends its layout parameters without adopting the
    // view.
    return ViewDataBinding.<FragmentMytrashBinding>inflateInternal(inflater, R.layout.fragment_mytrash, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMytrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMytrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMytrashBinding>inflateInternal(inflater, R.layout.fragment_mytrash, null, false, component);
  }

  public static FragmentMytrashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMytrashBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library finds for this layout id; view should be the root of a
    // fragment_mytrash tree.
    return (FragmentMytrashBinding)bind(component, view, R.layout.fragment_mytrash);
  }
}
