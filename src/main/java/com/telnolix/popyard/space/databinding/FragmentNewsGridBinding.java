/*
 * Exposes the four views of fragment_news_grid (an ImageView, a ClassicsFooter, a RecyclerView and
 * a SmartRefreshLayout) as final fields. Static inflate and bind overloads route through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_news_grid,
 * filling in the default component where the caller omits one. A subclass supplies the located
 * views via the protected constructor.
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.telnolix.popyard.space.R;

public abstract class FragmentNewsGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImageView;

  /**
   * Typed as the refresh library's ClassicsFooter, so its own methods are reachable without a
   * cast.
   */
  @NonNull
  public final ClassicsFooter anchor;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Views arrive in alphabetical field order and are stored unchanged. The base constructor runs
   * first with the binding component, root and observable field count.
   */
  protected FragmentNewsGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityImageView, ClassicsFooter anchor, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImageView = activityImageView;
    this.anchor = anchor;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentNewsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; whether the root view joins it depends on attachToRoot.
    return ViewDataBinding.<FragmentNewsGridBinding>inflateInternal(inflater, R.layout.fragment_news_grid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the root detached and without parent layout parameters.
    return ViewDataBinding.<FragmentNewsGridBinding>inflateInternal(inflater, R.layout.fragment_news_grid, null, false, component);
  }

  public static FragmentNewsGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewsGridBinding)bind(component, view, R.layout.fragment_news_grid);
  }
}
