/*
 * Wraps the bullet and text views of the related-item detail cell layout. The binding is obtained
 * by inflating R.layout.cell_detail_related or by binding a view already built from it. Each
 * overload without a component argument passes DataBindingUtil's default component along.
 * Inflation and lookup then each reach one ViewDataBinding call carrying the layout id.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

public abstract class CellDetailRelatedBinding extends ViewDataBinding {
  @NonNull
  public final TextView bulletTextView;

  @NonNull
  public final TextView relatedTextView;

  /**
   * Both views are TextViews, so swapping the two arguments would compile but would put the bullet
   * text in relatedTextView and the related text in bulletTextView.
   */
  protected CellDetailRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bulletTextView, TextView relatedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletTextView = bulletTextView;
    this.relatedTextView = relatedTextView;
  }

  /**
   * attachToRoot decides whether the view is added to root or whether root only provides layout
   * parameters.
   */
  @NonNull
  public static CellDetailRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDetailRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellDetailRelatedBinding>inflateInternal(inflater, R.layout.cell_detail_related, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment; the caller adds the returned root itself.
   */
  @NonNull
  public static CellDetailRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDetailRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellDetailRelatedBinding>inflateInternal(inflater, R.layout.cell_detail_related, null, false, component);
  }

  /**
   * view must be the root of a cell_detail_related layout for the lookup and the cast to match.
   */
  public static CellDetailRelatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellDetailRelatedBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellDetailRelatedBinding)bind(component, view, R.layout.cell_detail_related);
  }
}
