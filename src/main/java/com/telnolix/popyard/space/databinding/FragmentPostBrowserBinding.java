/*
 * Gives typed, non-null handles to eight views of the fragment_post_browser layout, plus the
 * static calls that inflate or bind that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_post_browser. Both bind overloads end in
 * the library's bind for the same layout id, so the data binding library picks the concrete class
 * to build. Overloads without a component fill it in from DataBindingUtil.getDefaultComponent(),
 * which is null unless a default component was installed.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnolix.popyard.space.R;

public abstract class FragmentPostBrowserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final TextView browseTextView;

  @NonNull
  public final View edgeBar;

  @NonNull
  public final LinearLayout leftBrowseView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rightEditView;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Protected, so instances come only from a subclass that has already found these views in the
   * inflated tree. _localFieldCount tells the base class how many observable fields to track;
   * FragmentPostBrowserBindingImpl passes 0.
   */
  protected FragmentPostBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityImageView, TextView browseTextView, View edgeBar,
      LinearLayout leftBrowseView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LinearLayout rightEditView, LinearLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImageView = activityImageView;
    this.browseTextView = browseTextView;
    this.edgeBar = edgeBar;
    this.leftBrowseView = leftBrowseView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rightEditView = rightEditView;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentPostBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, the layout's root element gets no parent layout params. attachToRoot has
    // an effect only when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostBrowserBinding>inflateInternal(inflater, R.layout.fragment_post_browser, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Always inflates detached, because the delegate passes a null parent and false, so the caller
    // must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPostBrowserBinding>inflateInternal(inflater, R.layout.fragment_post_browser, null, false, component);
  }

  public static FragmentPostBrowserBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_post_browser layout, because the layout id
    // sent down is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed in selects this layout's binding class.
    return (FragmentPostBrowserBinding)bind(component, view, R.layout.fragment_post_browser);
  }
}
