/*
 * Holds typed references to seven views of fragment_news_list, among them a CardView, a
 * ClassicsFooter, a RecyclerView, a SmartRefreshLayout and two TextViews. Static factories inflate
 * the layout or bind an existing tree of it. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind for R.layout.fragment_news_list, with the default component substituted
 * when none is given.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.telnolix.popyard.space.R;

public abstract class FragmentNewsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final ClassicsFooter anchor;

  @NonNull
  public final CardView loginTipBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sourceTextViewText;

  @NonNull
  public final TextView titleTextViewText;

  /**
   * Stores each view as given. sourceTextViewText and titleTextViewText are both TextView, so
   * passing them in swapped order would compile and silently cross the two fields.
   */
  protected FragmentNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityImageView, ClassicsFooter anchor, CardView loginTipBar,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView sourceTextViewText,
      TextView titleTextViewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImageView = activityImageView;
    this.anchor = anchor;
    this.loginTipBar = loginTipBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sourceTextViewText = sourceTextViewText;
    this.titleTextViewText = titleTextViewText;
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsListBinding>inflateInternal(inflater, R.layout.fragment_news_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment: the caller receives a detached root and must add it to a
    // container.
    return ViewDataBinding.<FragmentNewsListBinding>inflateInternal(inflater, R.layout.fragment_news_list, null, false, component);
  }

  public static FragmentNewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library returns for this layout id; view should be the root of a
    // fragment_news_list hierarchy.
    return (FragmentNewsListBinding)bind(component, view, R.layout.fragment_news_list);
  }
}
