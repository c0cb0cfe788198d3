/*
 * Abstract binding for fragment_myfollow. It has the same three view fields as the collect and
 * memo bindings: an ImageView, a SwipeMenuRecyclerView and a SmartRefreshLayout. It also offers
 * static factories for inflating or binding the layout. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_myfollow, and the subclass
 * created there fills the fields. The component-free overloads pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentMyfollowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Fields are assigned exactly as passed; the caller's argument order decides which view lands in
   * which field.
   */
  protected FragmentMyfollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityImageView, SwipeMenuRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImageView = activityImageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentMyfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false keeps it detached while root still supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMyfollowBinding>inflateInternal(inflater, R.layout.fragment_myfollow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyfollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated root without container layout parameters.
    return ViewDataBinding.<FragmentMyfollowBinding>inflateInternal(inflater, R.layout.fragment_myfollow, null, false, component);
  }

  public static FragmentMyfollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyfollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_myfollow layout.
    return (FragmentMyfollowBinding)bind(component, view, R.layout.fragment_myfollow);
  }
}
