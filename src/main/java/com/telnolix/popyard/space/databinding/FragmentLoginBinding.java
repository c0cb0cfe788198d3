/*
 * Holds final references to ten views of fragment_login and offers static factories that either
 * inflate that layout or bind a view already inflated from it. Every overload ends in
 * ViewDataBinding with R.layout.fragment_login, and the non-deprecated ones pass DataBindingUtil's
 * default component. A subclass supplies the views through the protected constructor, and the
 * fields never change after that.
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

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.telnolix.popyard.space.R;

/**
 * Binding for the login screen of the Me tab (fragment_login), one final field per view with an id.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button aboutButton;

  @NonNull
  public final Button contactButton;

  @NonNull
  public final TextView editText3;

  @NonNull
  public final Button forgetButton;

  @NonNull
  public final CircularProgressButton loginButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final Button privacyButton;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final Button serviceButton;

  @NonNull
  public final TextInputEditText userNameEditText;

  /**
   * Views arrive already found and cast, in this parameter order; _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button aboutButton, Button contactButton, TextView editText3, Button forgetButton,
      CircularProgressButton loginButton, TextInputEditText passwordEditText, Button privacyButton,
      Button registerButton, Button serviceButton, TextInputEditText userNameEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutButton = aboutButton;
    this.contactButton = contactButton;
    this.editText3 = editText3;
    this.forgetButton = forgetButton;
    this.loginButton = loginButton;
    this.passwordEditText = passwordEditText;
    this.privacyButton = privacyButton;
    this.registerButton = registerButton;
    this.serviceButton = serviceButton;
    this.userNameEditText = userNameEditText;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one, using the default component.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
