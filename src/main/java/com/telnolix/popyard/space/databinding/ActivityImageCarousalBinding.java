/*
 * Wraps the activity_image_carousal layout in a typed binding holding an exit button, a
 * ViewPager2, a number text view and a share button. Callers get an instance either by inflating
 * the layout or by binding a view already inflated from it. Each non-deprecated factory adds
 * DataBindingUtil's default component and delegates to a deprecated overload, which calls
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_image_carousal. The four views
 * are fixed at construction and are never reassigned.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telnolix.popyard.space.R;

public abstract class ActivityImageCarousalBinding extends ViewDataBinding {
  @NonNull
  public final Button exitButton;

  @NonNull
  public final ViewPager2 imageViewPager2;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final Button shareButton;

  /**
   * Subclasses pass the views in this parameter order, which is alphabetical by field name rather
   * than the order of the layout's view slots.
   */
  protected ActivityImageCarousalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button exitButton, ViewPager2 imageViewPager2, TextView numberTextView, Button shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitButton = exitButton;
    this.imageViewPager2 = imageViewPager2;
    this.numberTextView = numberTextView;
    this.shareButton = shareButton;
  }

  @NonNull
  public static ActivityImageCarousalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this form is the usual entry point when inflating into a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageCarousalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the return type, so the caller gets an
    // ActivityImageCarousalBinding without casting.
    return ViewDataBinding.<ActivityImageCarousalBinding>inflateInternal(inflater, R.layout.activity_image_carousal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageCarousalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageCarousalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout, but with no parent and no attachment, leaving the caller to add the root view
    // somewhere.
    return ViewDataBinding.<ActivityImageCarousalBinding>inflateInternal(inflater, R.layout.activity_image_carousal, null, false, component);
  }

  public static ActivityImageCarousalBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageCarousalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_image_carousal; the cast then gives the typed binding.
    return (ActivityImageCarousalBinding)bind(component, view, R.layout.activity_image_carousal);
  }
}
