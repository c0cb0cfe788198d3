/*
 * Abstract binding for fragment_mymemo. It holds an ImageView, a SwipeMenuRecyclerView and a
 * SmartRefreshLayout as final fields, with static factories to inflate or bind the layout. All
 * factories resolve through ViewDataBinding.inflateInternal or bind with R.layout.fragment_mymemo,
 * and the subclass created there supplies the views via the protected constructor. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentMymemoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the views in parameter order, which the subclass must follow when passing its mapped
   * slots.
   */
  protected FragmentMymemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityImageView, SwipeMenuRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImageView = activityImageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentMymemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMymemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached, and root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentMymemoBinding>inflateInternal(inflater, R.layout.fragment_mymemo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMymemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMymemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container layout parameters apply to the inflated root.
    return ViewDataBinding.<FragmentMymemoBinding>inflateInternal(inflater, R.layout.fragment_mymemo, null, false, component);
  }

  public static FragmentMymemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMymemoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_mymemo layout.
    return (FragmentMymemoBinding)bind(component, view, R.layout.fragment_mymemo);
  }
}
