/*
 * Declares the hotImageView and the two TextViews of cell_list_text as public final fields, set
 * once by the protected constructor. The static inflate methods inflate R.layout.cell_list_text
 * through ViewDataBinding.inflateInternal, while bind wraps a view already inflated from that
 * layout. The library supplies the concrete subclass on either path. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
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
 * Binding for the cell_list_text layout, a news row without a cover: title, source and the hot
 * mark.
 */
public abstract class CellListTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hotImageView;

  @NonNull
  public final TextView sourceTextViewText;

  @NonNull
  public final TextView titleTextViewText;

  protected CellListTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hotImageView, TextView sourceTextViewText, TextView titleTextViewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotImageView = hotImageView;
    this.sourceTextViewText = sourceTextViewText;
    this.titleTextViewText = titleTextViewText;
  }

  @NonNull
  public static CellListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root at once. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellListTextBinding>inflateInternal(inflater, R.layout.cell_list_text, root, attachToRoot, component);
  }

  @NonNull
  public static CellListTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellListTextBinding>inflateInternal(inflater, R.layout.cell_list_text, null, false, component);
  }

  public static CellListTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellListTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id: the library returns the binding built for cell_list_text,
    // so the view must come from that layout.
    return (CellListTextBinding)bind(component, view, R.layout.cell_list_text);
  }
}
