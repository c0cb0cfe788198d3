/*
 * Declares the binding type for the cell_list_text_image row and exposes its four child views as
 * final fields, each set once by the constructor. Callers get an instance in one of two ways: by
 * inflating the layout through an inflate overload, which always ends in inflateInternal with
 * R.layout.cell_list_text_image, or by wrapping an already inflated view with bind. Overloads
 * without a component argument fill it with DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for the cell_list_text_image layout, a news row with a cover image, title, source and
 * the hot mark.
 */
public abstract class CellListTextImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final ImageView hotImageView;

  @NonNull
  public final TextView sourceTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Receives the views already located and cast by the concrete subclass; the count of observable
   * local fields goes straight to ViewDataBinding.
   */
  protected CellListTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImageView, ImageView hotImageView, TextView sourceTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImageView = coverImageView;
    this.hotImageView = hotImageView;
    this.sourceTextView = sourceTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static CellListTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new row is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<CellListTextImageBinding>inflateInternal(inflater, R.layout.cell_list_text_image, root, attachToRoot, component);
  }

  @NonNull
  public static CellListTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the row has no parent layout parameters until
    // it is added somewhere.
    return ViewDataBinding.<CellListTextImageBinding>inflateInternal(inflater, R.layout.cell_list_text_image, null, false, component);
  }

  public static CellListTextImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellListTextImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellListTextImageBinding)bind(component, view, R.layout.cell_list_text_image);
  }
}
