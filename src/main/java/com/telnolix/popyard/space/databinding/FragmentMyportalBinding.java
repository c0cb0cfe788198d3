/*
 * Wraps the fragment_myportal layout, exposing its ImageView, a SwipeMenuRecyclerView and a
 * SmartRefreshLayout as final fields. The static factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for R.layout.fragment_myportal.
 * Overloads without a component argument substitute DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentMyportalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImageView;

  /**
   * Typed as the swipe library's SwipeMenuRecyclerView rather than a plain RecyclerView, so its
   * swipe-menu methods need no cast.
   */
  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A subclass passes the three views in this order, already cast to these types. A view of
   * another type would fail at that cast, before this constructor runs.
   */
  protected FragmentMyportalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityImageView, SwipeMenuRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImageView = activityImageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentMyportalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless it was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyportalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyportalBinding>inflateInternal(inflater, R.layout.fragment_myportal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyportalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyportalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyportalBinding>inflateInternal(inflater, R.layout.fragment_myportal, null, false, component);
  }

  public static FragmentMyportalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyportalBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type; view is expected to be the root of a fragment_myportal
    // hierarchy.
    return (FragmentMyportalBinding)bind(component, view, R.layout.fragment_myportal);
  }
}
