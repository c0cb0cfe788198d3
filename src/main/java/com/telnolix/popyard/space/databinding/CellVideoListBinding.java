/*
 * Gives typed access to the four views of cell_video_list: two image views, coverImageView and
 * hotImageView, and two text views, sourceTextView and titleTextView. The static inflate overloads
 * build the layout, and bind wraps a view that already exists. The overloads without a component
 * argument supply DataBindingUtil's default component and forward to the versions that take one.
 * Those end in the base class's inflateInternal or bind helper with this layout's id.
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

public abstract class CellVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImageView;

  /**
   * Separate ImageView from coverImageView, so each can be shown, hidden or given an image on its
   * own.
   */
  @NonNull
  public final ImageView hotImageView;

  @NonNull
  public final TextView sourceTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Keeps the four references in field order, exactly as the subclass passes them.
   */
  protected CellVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImageView, ImageView hotImageView, TextView sourceTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImageView = coverImageView;
    this.hotImageView = hotImageView;
    this.sourceTextView = sourceTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static CellVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // returned view stays detached.
    return ViewDataBinding.<CellVideoListBinding>inflateInternal(inflater, R.layout.cell_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static CellVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot false, so the result is a detached root view that the caller
    // must add to a container.
    return ViewDataBinding.<CellVideoListBinding>inflateInternal(inflater, R.layout.cell_video_list, null, false, component);
  }

  public static CellVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to cell_video_list, the layout id passed with it.
    return (CellVideoListBinding)bind(component, view, R.layout.cell_video_list);
  }
}
