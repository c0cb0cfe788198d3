/*
 * Gives access to the label TextView of the related-items label cell layout. The binding comes
 * from inflating R.layout.cell_detail_related_label or from binding an existing view of that
 * layout. Overloads that take no component fill in DataBindingUtil's default one and delegate. The
 * final step is one ViewDataBinding inflate or bind call keyed by the layout id.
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

public abstract class CellDetailRelatedLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelTextView;

  /**
   * Keeps the label view for the life of the binding; _localFieldCount is forwarded unchanged.
   */
  protected CellDetailRelatedLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTextView = labelTextView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; a null root means none are
   * applied.
   */
  @NonNull
  public static CellDetailRelatedLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDetailRelatedLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellDetailRelatedLabelBinding>inflateInternal(inflater, R.layout.cell_detail_related_label, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static CellDetailRelatedLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDetailRelatedLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellDetailRelatedLabelBinding>inflateInternal(inflater, R.layout.cell_detail_related_label, null, false, component);
  }

  /**
   * Works only on the root of a cell_detail_related_label layout, since the base lookup and the
   * cast both depend on that layout.
   */
  public static CellDetailRelatedLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellDetailRelatedLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellDetailRelatedLabelBinding)bind(component, view, R.layout.cell_detail_related_label);
  }
}
