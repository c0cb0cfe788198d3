/*
 * Exposes the four views of fragment_change_password_step1: a progress button, a tip text and two
 * password text fields, passwordTextField and verifyTextField. The inflate and bind factories
 * funnel into ViewDataBinding with this layout id. The overloads that omit the component look up
 * DataBindingUtil's default component first. The views are held in final fields, so they stay
 * fixed for the life of the binding.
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

public abstract class FragmentChangePasswordStep1Binding extends ViewDataBinding {
  @NonNull
  public final CircularProgressButton changePasswordButton;

  @NonNull
  public final TextView changePasswordTip;

  @NonNull
  public final EditText passwordTextField;

  @NonNull
  public final EditText verifyTextField;

  /**
   * Parameter order is button, tip, password field, verify field. The subclass casts its bindings
   * array to match this order, so the two must change together.
   */
  protected FragmentChangePasswordStep1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressButton changePasswordButton,
      TextView changePasswordTip, EditText passwordTextField, EditText verifyTextField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordButton = changePasswordButton;
    this.changePasswordTip = changePasswordTip;
    this.passwordTextField = passwordTextField;
    this.verifyTextField = verifyTextField;
  }

  @NonNull
  public static FragmentChangePasswordStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Leaving it out here is the same as passing
    // DataBindingUtil.getDefaultComponent() to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangePasswordStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This single call both inflates fragment_change_password_step1 and returns its binding
    // subclass.
    return ViewDataBinding.<FragmentChangePasswordStep1Binding>inflateInternal(inflater, R.layout.fragment_change_password_step1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangePasswordStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentChangePasswordStep1Binding>inflateInternal(inflater, R.layout.fragment_change_password_step1, null, false, component);
  }

  public static FragmentChangePasswordStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordStep1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root that was inflated from fragment_change_password_step1.
    return (FragmentChangePasswordStep1Binding)bind(component, view, R.layout.fragment_change_password_step1);
  }
}
