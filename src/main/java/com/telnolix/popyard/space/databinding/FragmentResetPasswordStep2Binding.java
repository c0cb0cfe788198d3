/*
 * Gives typed handles to four views of fragment_reset_password_step2: a tip TextView, a
 * CircularProgressButton and two EditText fields. Every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_reset_password_step2, and every bind path
 * ends in the library's bind with that id. Without a component argument,
 * DataBindingUtil.getDefaultComponent() is used.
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

public abstract class FragmentResetPasswordStep2Binding extends ViewDataBinding {
  @NonNull
  public final TextView changePasswordTip;

  @NonNull
  public final CircularProgressButton nextButton;

  @NonNull
  public final EditText passwordTextField;

  @NonNull
  public final EditText verifyTextField;

  /**
   * Protected, so it runs only from a subclass that passes in the four views it has located.
   */
  protected FragmentResetPasswordStep2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changePasswordTip, CircularProgressButton nextButton,
      EditText passwordTextField, EditText verifyTextField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordTip = changePasswordTip;
    this.nextButton = nextButton;
    this.passwordTextField = passwordTextField;
    this.verifyTextField = verifyTextField;
  }

  @NonNull
  public static FragmentResetPasswordStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root gives the layout's root element no parent layout params, and attachToRoot
    // matters only with a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id means the returned binding always wraps a new step2 tree.
    return ViewDataBinding.<FragmentResetPasswordStep2Binding>inflateInternal(inflater, R.layout.fragment_reset_password_step2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetPasswordStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Never attaches: the delegate sends a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPasswordStep2Binding>inflateInternal(inflater, R.layout.fragment_reset_password_step2, null, false, component);
  }

  public static FragmentResetPasswordStep2Binding bind(@NonNull View view) {
    // Expects the root of an already inflated fragment_reset_password_step2 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPasswordStep2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Safe to cast because the layout id selects this layout's binding class.
    return (FragmentResetPasswordStep2Binding)bind(component, view, R.layout.fragment_reset_password_step2);
  }
}
