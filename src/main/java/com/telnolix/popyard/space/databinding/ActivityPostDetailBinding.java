/*
 * Holds typed references to five views of the activity_post_detail layout, including its root
 * ConstraintLayout, a list, a toolbar and a FragmentContainerView. Its static factories inflate
 * that layout or bind to a view already built from it. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolix.popyard.space.R;

public abstract class ActivityPostDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImageView;

  /**
   * Unlike the other fields, this one is the layout's root; the subclass fills it from slot 0 of
   * the binding array.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A FragmentContainerView host; this class only exposes it and adds no fragment.
   */
  @NonNull
  public final FragmentContainerView postContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityImageView, ConstraintLayout constraintLayout,
      FragmentContainerView postContainer, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImageView = activityImageView;
    this.constraintLayout = constraintLayout;
    this.postContainer = postContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaulting the component here keeps the deprecated four-argument form as the single path to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPostDetailBinding>inflateInternal(inflater, R.layout.activity_post_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns the view unattached, so the root's layout_
    // attributes are not applied.
    return ViewDataBinding.<ActivityPostDetailBinding>inflateInternal(inflater, R.layout.activity_post_detail, null, false, component);
  }

  public static ActivityPostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for a view already inflated from activity_post_detail.
    return (ActivityPostDetailBinding)bind(component, view, R.layout.activity_post_detail);
  }
}
