/*
 * Exposes the five TextViews of the detail author cell layout. The binding is built by inflating
 * R.layout.cell_detail_author or by attaching to a view already inflated from it. Each overload
 * without a component argument substitutes DataBindingUtil's default component and delegates, so
 * inflation and lookup each go through one ViewDataBinding call. The fields are assigned once in
 * the constructor.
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

public abstract class CellDetailAuthorBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView registered;

  @NonNull
  public final TextView sourceButton;

  @NonNull
  public final TextView spacer;

  @NonNull
  public final TextView userButton;

  /**
   * All five parameters share the type TextView. Passing two of them in swapped positions would
   * still compile but would bind the wrong view to each field, so the argument order alone decides
   * the mapping.
   */
  protected CellDetailAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTextView, TextView registered, TextView sourceButton, TextView spacer,
      TextView userButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.registered = registered;
    this.sourceButton = sourceButton;
    this.spacer = spacer;
    this.userButton = userButton;
  }

  /**
   * attachToRoot true adds the inflated view to root. false uses root only for layout parameters,
   * and a null root gives none.
   */
  @NonNull
  public static CellDetailAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDetailAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellDetailAuthorBinding>inflateInternal(inflater, R.layout.cell_detail_author, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root has no container layout parameters until it is added
   * to one.
   */
  @NonNull
  public static CellDetailAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDetailAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellDetailAuthorBinding>inflateInternal(inflater, R.layout.cell_detail_author, null, false, component);
  }

  /**
   * view must be the root of a cell_detail_author layout, since the base lookup is keyed by that
   * layout id and the result is cast to this type.
   */
  public static CellDetailAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellDetailAuthorBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellDetailAuthorBinding)bind(component, view, R.layout.cell_detail_author);
  }
}
