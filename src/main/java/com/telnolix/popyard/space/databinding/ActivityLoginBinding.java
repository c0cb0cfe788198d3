/*
 * Holds typed references to the activity_login layout's views: forget and register buttons, a
 * toolbar, a CircularProgressButton for login, and TextInputEditText fields for the user name and
 * password. The static inflate and bind factories produce an ActivityLoginBinding from a fresh
 * inflation or from an existing view. The short overloads use DataBindingUtil's default component
 * and forward to deprecated overloads, which pass R.layout.activity_login to ViewDataBinding. All
 * six fields are set once in the protected constructor, which a subclass calls with views already
 * found in the layout.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telnolix.popyard.space.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button forgetButton;

  @NonNull
  public final Toolbar infoToolbar;

  @NonNull
  public final CircularProgressButton loginButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextInputEditText userNameEditText;

  /**
   * The two TextInputEditText parameters sit at different positions, so a subclass must pass
   * passwordEditText fourth and userNameEditText sixth; swapping them still compiles.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button forgetButton, Toolbar infoToolbar, CircularProgressButton loginButton,
      TextInputEditText passwordEditText, Button registerButton,
      TextInputEditText userNameEditText) {
    // Calling super first records the root and component before the view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetButton = forgetButton;
    this.infoToolbar = infoToolbar;
    this.loginButton = loginButton;
    this.passwordEditText = passwordEditText;
    this.registerButton = registerButton;
    this.userNameEditText = userNameEditText;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on every call rather than being stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated root gets layout params from root but is not added to
    // it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached and without parent layout
    // params.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Wraps an existing activity_login view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires ViewDataBinding.bind to return an ActivityLoginBinding for this layout id.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
