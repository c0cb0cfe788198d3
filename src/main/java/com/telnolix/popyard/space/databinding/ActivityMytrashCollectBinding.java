/*
 * Publishes the image, toolbar, RecyclerView and SmartRefreshLayout of
 * R.layout.activity_mytrash_collect as non-null final fields. They are assigned once by the
 * protected constructor, which a concrete subclass calls with views it has already found. Creation
 * goes through static factories only: inflate overloads parse the layout and bind overloads wrap
 * an existing root. All of them reach ViewDataBinding with this layout id, substituting
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnolix.popyard.space.R;

public abstract class ActivityMytrashCollectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final Toolbar infoToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected ActivityMytrashCollectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView activityImageView, Toolbar infoToolbar,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImageView = activityImageView;
    this.infoToolbar = infoToolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityMytrashCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last installed,
    // possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMytrashCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMytrashCollectBinding>inflateInternal(inflater, R.layout.activity_mytrash_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMytrashCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMytrashCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a root with no parent and no container layout parameters.
    return ViewDataBinding.<ActivityMytrashCollectBinding>inflateInternal(inflater, R.layout.activity_mytrash_collect, null, false, component);
  }

  public static ActivityMytrashCollectBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_mytrash_collect, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMytrashCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The library uses the layout id to choose the binding class before this cast.
    return (ActivityMytrashCollectBinding)bind(component, view, R.layout.activity_mytrash_collect);
  }
}
