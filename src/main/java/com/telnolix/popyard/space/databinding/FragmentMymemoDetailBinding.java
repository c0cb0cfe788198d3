/*
 * Exposes the views of the fragment_mymemo_detail layout as eleven typed final fields. Static
 * factories either inflate that layout or wrap a view tree already inflated from it. Each overload
 * without a component argument fetches DataBindingUtil.getDefaultComponent() and delegates to the
 * overload that takes one, which hands the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. A concrete subclass locates the views and passes them to the protected
 * constructor, so callers reach each view through a field instead of looking it up by id.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnolix.popyard.space.R;

public abstract class FragmentMymemoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final SmartRefreshLayout contentArea;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final LinearLayout floatingBar;

  @NonNull
  public final LinearLayout headLine;

  @NonNull
  public final TextView infoDateCreated;

  @NonNull
  public final TextView infoDateModified;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView speakerButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView trashButton;

  /**
   * Stores the views in the order received, so a subclass must pass them in exactly this order.
   * Neighbouring parameters of the same type, such as infoDateCreated and infoDateModified, can be
   * swapped without a compile error. _localFieldCount tells the base class how many observable
   * fields the subclass tracks.
   */
  protected FragmentMymemoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityImageView, SmartRefreshLayout contentArea, ImageView editButton,
      LinearLayout floatingBar, LinearLayout headLine, TextView infoDateCreated,
      TextView infoDateModified, RecyclerView recyclerView, ImageView speakerButton, TextView title,
      ImageView trashButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImageView = activityImageView;
    this.contentArea = contentArea;
    this.editButton = editButton;
    this.floatingBar = floatingBar;
    this.headLine = headLine;
    this.infoDateCreated = infoDateCreated;
    this.infoDateModified = infoDateModified;
    this.recyclerView = recyclerView;
    this.speakerButton = speakerButton;
    this.title = title;
    this.trashButton = trashButton;
  }

  @NonNull
  public static FragmentMymemoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMymemoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only provides layout parameters, and the
    // returned root view is not added to it.
    return ViewDataBinding.<FragmentMymemoDetailBinding>inflateInternal(inflater, R.layout.fragment_mymemo_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMymemoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMymemoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout parameters until a caller adds it to a
    // container.
    return ViewDataBinding.<FragmentMymemoDetailBinding>inflateInternal(inflater, R.layout.fragment_mymemo_detail, null, false, component);
  }

  public static FragmentMymemoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMymemoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMymemoDetailBinding)bind(component, view, R.layout.fragment_mymemo_detail);
  }
}
