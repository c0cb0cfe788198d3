/*
 * Abstract binding for fragment_mycollect. It exposes an ImageView, a SwipeMenuRecyclerView and a
 * SmartRefreshLayout as final fields and provides static factories to inflate or bind that layout.
 * Each factory reaches ViewDataBinding.inflateInternal or bind with R.layout.fragment_mycollect.
 * The returned subclass fills the fields through the protected constructor. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent().
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnolix.popyard.space.R;

public abstract class FragmentMycollectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The three views are stored as passed, so the subclass must give them in this parameter order.
   */
  protected FragmentMycollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityImageView, SwipeMenuRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImageView = activityImageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentMycollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMycollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller attaches the view
    // later.
    return ViewDataBinding.<FragmentMycollectBinding>inflateInternal(inflater, R.layout.fragment_mycollect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMycollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMycollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters.
    return ViewDataBinding.<FragmentMycollectBinding>inflateInternal(inflater, R.layout.fragment_mycollect, null, false, component);
  }

  public static FragmentMycollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMycollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_mycollect layout.
    return (FragmentMycollectBinding)bind(component, view, R.layout.fragment_mycollect);
  }
}
