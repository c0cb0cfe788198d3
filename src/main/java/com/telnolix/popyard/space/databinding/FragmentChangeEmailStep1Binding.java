/*
 * Holds typed references to five views of the fragment_change_email_step1 layout: an image, a
 * progress button, a label and two text fields. Static factories either inflate that layout or
 * wrap a view that was already inflated from it. Each overload without a component argument
 * fetches DataBindingUtil's default component and passes it on to a deprecated sibling that takes
 * the component explicitly. The fields are final and set only in the constructor, so a subclass
 * must supply every view when it is built.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.telnolix.popyard.space.R;

public abstract class FragmentChangeEmailStep1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final CircularProgressButton changeEmailGoButton;

  @NonNull
  public final TextView currentEmailLabel;

  @NonNull
  public final EditText emailTextField;

  @NonNull
  public final EditText passwordTextField;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes the table of observed fields; the
   * concrete subclass chooses the value.
   */
  protected FragmentChangeEmailStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityImageView, CircularProgressButton changeEmailGoButton,
      TextView currentEmailLabel, EditText emailTextField, EditText passwordTextField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImageView = activityImageView;
    this.changeEmailGoButton = changeEmailGoButton;
    this.currentEmailLabel = currentEmailLabel;
    this.emailTextField = emailTextField;
    this.passwordTextField = passwordTextField;
  }

  @NonNull
  public static FragmentChangeEmailStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root is used only to resolve the layout params of the new view. If
    // it is true, the new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeEmailStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<FragmentChangeEmailStep1Binding>inflateInternal(inflater, R.layout.fragment_change_email_step1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeEmailStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeEmailStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout params are not resolved against a container
    // and the returned view is detached.
    return ViewDataBinding.<FragmentChangeEmailStep1Binding>inflateInternal(inflater, R.layout.fragment_change_email_step1, null, false, component);
  }

  public static FragmentChangeEmailStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeEmailStep1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of fragment_change_email_step1, because the lookup is
    // keyed by that layout id before the cast.
    return (FragmentChangeEmailStep1Binding)bind(component, view, R.layout.fragment_change_email_step1);
  }
}
