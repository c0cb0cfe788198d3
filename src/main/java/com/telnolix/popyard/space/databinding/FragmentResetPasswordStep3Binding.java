/*
 * Gives typed handles to three views of fragment_reset_password_step3: a CircularProgressButton, a
 * tip TextView and an EditText. inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.fragment_reset_password_step3, and bind overloads call the library's bind with that id.
 * Missing components are filled in from DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentResetPasswordStep3Binding extends ViewDataBinding {
  @NonNull
  public final CircularProgressButton goButton;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final EditText vcodeTextField;

  /**
   * Protected, so a subclass builds instances after finding the three views in the inflated tree.
   */
  protected FragmentResetPasswordStep3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressButton goButton, TextView tipTextView,
      EditText vcodeTextField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goButton = goButton;
    this.tipTextView = tipTextView;
    this.vcodeTextField = vcodeTextField;
  }

  @NonNull
  public static FragmentResetPasswordStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, the root element gets no parent layout params, and attachToRoot has no
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id means each call inflates a fresh step3 tree.
    return ViewDataBinding.<FragmentResetPasswordStep3Binding>inflateInternal(inflater, R.layout.fragment_reset_password_step3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetPasswordStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and false, leaving attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPasswordStep3Binding>inflateInternal(inflater, R.layout.fragment_reset_password_step3, null, false, component);
  }

  public static FragmentResetPasswordStep3Binding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_reset_password_step3 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPasswordStep3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed down selects this layout's binding class.
    return (FragmentResetPasswordStep3Binding)bind(component, view, R.layout.fragment_reset_password_step3);
  }
}
