/*
 * Gives typed handles to six views of fragment_register_user: four EditText fields, a tip TextView
 * and a CircularProgressButton. All inflate overloads funnel into ViewDataBinding.inflateInternal
 * with R.layout.fragment_register_user, and both bind overloads into the library's bind with the
 * same id. When no component is given, DataBindingUtil.getDefaultComponent() fills it in, and the
 * component-taking variants are marked @Deprecated.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.telnolix.popyard.space.R;

public abstract class FragmentRegisterUserBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailTextField;

  @NonNull
  public final EditText passwordTextField;

  @NonNull
  public final CircularProgressButton registerGoButton;

  @NonNull
  public final TextView registrationTip;

  @NonNull
  public final EditText repeatPasswordTextField;

  @NonNull
  public final EditText usernameTextField;

  /**
   * Protected constructor for a subclass that has already located the six views; the base class
   * receives the component, root and observable field count.
   */
  protected FragmentRegisterUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailTextField, EditText passwordTextField,
      CircularProgressButton registerGoButton, TextView registrationTip,
      EditText repeatPasswordTextField, EditText usernameTextField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailTextField = emailTextField;
    this.passwordTextField = passwordTextField;
    this.registerGoButton = registerGoButton;
    this.registrationTip = registrationTip;
    this.repeatPasswordTextField = repeatPasswordTextField;
    this.usernameTextField = usernameTextField;
  }

  @NonNull
  public static FragmentRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root leaves the layout's root element without parent layout params, and attachToRoot
    // then does nothing.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result always wraps a new fragment_register_user tree.
    return ViewDataBinding.<FragmentRegisterUserBinding>inflateInternal(inflater, R.layout.fragment_register_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the delegate passes null and false, so nothing is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterUserBinding>inflateInternal(inflater, R.layout.fragment_register_user, null, false, component);
  }

  public static FragmentRegisterUserBinding bind(@NonNull View view) {
    // Only meaningful for the root of an already inflated fragment_register_user layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id passed down selects this layout's binding class.
    return (FragmentRegisterUserBinding)bind(component, view, R.layout.fragment_register_user);
  }
}
