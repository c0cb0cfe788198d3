/*
 * Binds the four views of fragment_myportal_edit (two EditText fields, an ImageView and a
 * CircularProgressButton) to final fields. Each factory passes R.layout.fragment_myportal_edit to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads that take no component
 * fill in the default one. A subclass supplies the located views through the protected
 * constructor.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.telnolix.popyard.space.R;

public abstract class FragmentMyportalEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText abstractTextField;

  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final CircularProgressButton goButton;

  @NonNull
  public final EditText titleTextField;

  /**
   * abstractTextField and titleTextField are both EditText, so the compiler cannot catch them
   * being passed in swapped order. The subclass relies on this exact parameter order.
   */
  protected FragmentMyportalEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText abstractTextField, ImageView activityImageView, CircularProgressButton goButton,
      EditText titleTextField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractTextField = abstractTextField;
    this.activityImageView = activityImageView;
    this.goButton = goButton;
    this.titleTextField = titleTextField;
  }

  @NonNull
  public static FragmentMyportalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyportalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. False leaves it detached while still using
    // root's layout parameters.
    return ViewDataBinding.<FragmentMyportalEditBinding>inflateInternal(inflater, R.layout.fragment_myportal_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyportalEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyportalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentMyportalEditBinding>inflateInternal(inflater, R.layout.fragment_myportal_edit, null, false, component);
  }

  public static FragmentMyportalEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyportalEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyportalEditBinding)bind(component, view, R.layout.fragment_myportal_edit);
  }
}
