/*
 * Gives typed access to the toolbar and FragmentContainerView of R.layout.activity_myportal
 * through two final fields, which a subclass fills once through the protected constructor. Every
 * inflate and bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones take the component as a plain
 * Object.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.telnolix.popyard.space.R;

public abstract class ActivityMyportalBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar infoToolbar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  protected ActivityMyportalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar infoToolbar, FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoToolbar = infoToolbar;
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActivityMyportalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the actual inflation happens in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyportalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyportalBinding>inflateInternal(inflater, R.layout.activity_myportal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyportalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyportalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is returned detached and
    // without container layout parameters.
    return ViewDataBinding.<ActivityMyportalBinding>inflateInternal(inflater, R.layout.activity_myportal, null, false, component);
  }

  public static ActivityMyportalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyportalBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on that view having been inflated from
    // activity_myportal.
    return (ActivityMyportalBinding)bind(component, view, R.layout.activity_myportal);
  }
}
