/*
 * Gives typed access to the cover image, corner star, title and source views of the grid cell
 * layout. The binding comes from inflating R.layout.cell_grid_text_image or from binding a view
 * already built from it. Each overload without a component argument fills in DataBindingUtil's
 * default component and delegates. Inflation and binding each end in one ViewDataBinding call
 * keyed by the layout id.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

public abstract class CellGridTextImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cornerStar;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final TextView sourceTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The arguments form two pairs of the same type, two ImageViews and two TextViews. Swapping
   * cornerStar with coverImageView, or sourceTextView with titleTextView, would compile but would
   * wire the wrong views.
   */
  protected CellGridTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cornerStar, ImageView coverImageView, TextView sourceTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cornerStar = cornerStar;
    this.coverImageView = coverImageView;
    this.sourceTextView = sourceTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout parameters,
   * and a null root gives none.
   */
  @NonNull
  public static CellGridTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGridTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellGridTextImageBinding>inflateInternal(inflater, R.layout.cell_grid_text_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving layout parameters unset.
   */
  @NonNull
  public static CellGridTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGridTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellGridTextImageBinding>inflateInternal(inflater, R.layout.cell_grid_text_image, null, false, component);
  }

  /**
   * view must be the root of a cell_grid_text_image layout, because the lookup uses that layout id
   * and the result is cast to this type.
   */
  public static CellGridTextImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellGridTextImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellGridTextImageBinding)bind(component, view, R.layout.cell_grid_text_image);
  }
}
