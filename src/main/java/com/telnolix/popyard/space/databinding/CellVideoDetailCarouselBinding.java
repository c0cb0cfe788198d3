/*
 * Gives typed access to cell_video_detail_carousel: a cover image and a text view named rankTV.
 * The static inflate overloads build the layout, and bind wraps an already inflated view. The
 * overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the overloads that take one. Those end in the base class's inflateInternal or bind helper
 * with this layout's resource id.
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

public abstract class CellVideoDetailCarouselBinding extends ViewDataBinding {
  /**
   * Plain ImageView, so image loading goes through standard ImageView methods.
   */
  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final TextView rankTV;

  /**
   * Stores the two view references as passed, after the base class records component, root and the
   * observed-field count.
   */
  protected CellVideoDetailCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImageView, TextView rankTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImageView = coverImageView;
    this.rankTV = rankTV;
  }

  @NonNull
  public static CellVideoDetailCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellVideoDetailCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only provides layout parameters; true adds
    // the view to root immediately.
    return ViewDataBinding.<CellVideoDetailCarouselBinding>inflateInternal(inflater, R.layout.cell_video_detail_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static CellVideoDetailCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellVideoDetailCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<CellVideoDetailCarouselBinding>inflateInternal(inflater, R.layout.cell_video_detail_carousel, null, false, component);
  }

  public static CellVideoDetailCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellVideoDetailCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view coming from cell_video_detail_carousel, the layout id handed
    // over with it.
    return (CellVideoDetailCarouselBinding)bind(component, view, R.layout.cell_video_detail_carousel);
  }
}
