/*
 * Wraps fragment_forum_tab with four typed views: a FloatingActionButton, the FrameLayout named
 * fragmentForumTab, a TabLayout and a ViewPager. Static factories inflate the layout or bind an
 * existing root, and every call passes R.layout.fragment_forum_tab to ViewDataBinding. The
 * component-free overloads look up DataBindingUtil's default component and forward it.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.telnolix.popyard.space.R;

public abstract class FragmentForumTabBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton flb;

  @NonNull
  public final FrameLayout fragmentForumTab;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  /**
   * fragmentForumTab is taken as a parameter like the other views. In the concrete subclass it
   * receives bindings[0], the root itself.
   */
  protected FragmentForumTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton flb, FrameLayout fragmentForumTab, TabLayout tabs, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flb = flb;
    this.fragmentForumTab = fragmentForumTab;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentForumTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied, and root is used the standard way for layout params and
    // optional attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForumTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This inflates fragment_forum_tab and returns the binding typed as this class.
    return ViewDataBinding.<FragmentForumTabBinding>inflateInternal(inflater, R.layout.fragment_forum_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForumTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForumTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here the view is inflated with no parent and stays unattached.
    return ViewDataBinding.<FragmentForumTabBinding>inflateInternal(inflater, R.layout.fragment_forum_tab, null, false, component);
  }

  public static FragmentForumTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForumTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root view of fragment_forum_tab.
    return (FragmentForumTabBinding)bind(component, view, R.layout.fragment_forum_tab);
  }
}
