/*
 * Gives typed access to cell_viewpager_image, whose one exposed view is a PhotoView from the
 * imported com.bm.library package. The static inflate overloads build the layout, and bind wraps
 * an existing view. The overloads without a component argument pass DataBindingUtil's default
 * component on to the versions that take one. Those call the base class's inflateInternal or bind
 * helper with this layout's resource id.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bm.library.PhotoView;
import com.telnolix.popyard.space.R;

public abstract class CellViewpagerImageBinding extends ViewDataBinding {
  /**
   * Typed as PhotoView, not ImageView, so callers reach that class's own methods without a cast.
   */
  @NonNull
  public final PhotoView imageView;

  /**
   * Stores the single view reference as passed, after the base class records component, root and
   * observed-field count.
   */
  protected CellViewpagerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static CellViewpagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellViewpagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only lends layout parameters to the
    // inflated view.
    return ViewDataBinding.<CellViewpagerImageBinding>inflateInternal(inflater, R.layout.cell_viewpager_image, root, attachToRoot, component);
  }

  @NonNull
  public static CellViewpagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellViewpagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<CellViewpagerImageBinding>inflateInternal(inflater, R.layout.cell_viewpager_image, null, false, component);
  }

  public static CellViewpagerImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellViewpagerImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from cell_viewpager_image, the layout id passed along
    // with it.
    return (CellViewpagerImageBinding)bind(component, view, R.layout.cell_viewpager_image);
  }
}
