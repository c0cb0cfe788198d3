/*
 * Abstract binding for the login dialog layout. It exposes that layout's seven id-bearing views as
 * final fields and offers static factories to inflate the layout or bind an existing view. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_login_dialog, so
 * the concrete subclass returned there fills the fields. The overloads without a component just
 * supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants that take
 * one explicitly.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.telnolix.popyard.space.R;

public abstract class FragmentLoginDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView forgetButton;

  @NonNull
  public final CircularProgressButton loginButton;

  @NonNull
  public final TextView loginTip;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final TextInputEditText userNameEditText;

  /**
   * Stores each view as passed. The subclass decides which mapped slot goes to which parameter, so
   * its call must match this exact order. Two TextView parameters could be swapped without any
   * compile error.
   */
  protected FragmentLoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView forgetButton, CircularProgressButton loginButton, TextView loginTip,
      TextView loginTitle, TextInputEditText passwordEditText, TextView registerButton,
      TextInputEditText userNameEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetButton = forgetButton;
    this.loginButton = loginButton;
    this.loginTip = loginTip;
    this.loginTitle = loginTitle;
    this.passwordEditText = passwordEditText;
    this.registerButton = registerButton;
    this.userNameEditText = userNameEditText;
  }

  @NonNull
  public static FragmentLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false it stays detached,
    // and root only supplies layout parameters.
    return ViewDataBinding.<FragmentLoginDialogBinding>inflateInternal(inflater, R.layout.fragment_login_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and without a container's
    // layout parameters.
    return ViewDataBinding.<FragmentLoginDialogBinding>inflateInternal(inflater, R.layout.fragment_login_dialog, null, false, component);
  }

  public static FragmentLoginDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_login_dialog layout.
    return (FragmentLoginDialogBinding)bind(component, view, R.layout.fragment_login_dialog);
  }
}
