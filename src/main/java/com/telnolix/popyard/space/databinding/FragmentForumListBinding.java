/*
 * Provides typed access to the three views of fragment_forum_list: an image view, a RecyclerView
 * and a SmartRefreshLayout. It offers the same inflate and bind factories as the other bindings
 * here, all keyed to R.layout.fragment_forum_list. The overloads without a component use
 * DataBindingUtil's default component. Callers reach the list and the refresh layout directly
 * through the public final fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnolix.popyard.space.R;

public abstract class FragmentForumListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The three views are stored once. The subclass supplies them in the order image, recycler,
   * refresh layout.
   */
  protected FragmentForumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityImageView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImageView = activityImageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentForumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual path from a fragment's view creation, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root and its binding come from one inflateInternal call with the fixed layout
    // id.
    return ViewDataBinding.<FragmentForumListBinding>inflateInternal(inflater, R.layout.fragment_forum_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is supplied, so the returned root is not attached anywhere.
    return ViewDataBinding.<FragmentForumListBinding>inflateInternal(inflater, R.layout.fragment_forum_list, null, false, component);
  }

  public static FragmentForumListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForumListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of fragment_forum_list so that the binding found for it has this
    // type.
    return (FragmentForumListBinding)bind(component, view, R.layout.fragment_forum_list);
  }
}
