/*
 * Holds the three views of fragment_change_password_step2: a progress goButton, a tip text view
 * and a code entry field, vcodeTextField. Callers get an instance either by inflating the layout,
 * with or without a parent, or by binding a view that was already inflated from it. Every path
 * ends in a ViewDataBinding call that carries R.layout.fragment_change_password_step2.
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

public abstract class FragmentChangePasswordStep2Binding extends ViewDataBinding {
  @NonNull
  public final CircularProgressButton goButton;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final EditText vcodeTextField;

  /**
   * The argument order is goButton, tipTextView, vcodeTextField. The subclass pulls them from
   * bindings slots 3, 1 and 2 in that order.
   */
  protected FragmentChangePasswordStep2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressButton goButton, TextView tipTextView,
      EditText vcodeTextField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goButton = goButton;
    this.tipTextView = tipTextView;
    this.vcodeTextField = vcodeTextField;
  }

  @NonNull
  public static FragmentChangePasswordStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component fills the fourth argument, so callers without a custom component use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangePasswordStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together here. The generic argument fixes the return type to
    // this class.
    return ViewDataBinding.<FragmentChangePasswordStep2Binding>inflateInternal(inflater, R.layout.fragment_change_password_step2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangePasswordStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here root is null and attachToRoot is false, so the view comes back unparented.
    return ViewDataBinding.<FragmentChangePasswordStep2Binding>inflateInternal(inflater, R.layout.fragment_change_password_step2, null, false, component);
  }

  public static FragmentChangePasswordStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordStep2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is correct only when the view was inflated from fragment_change_password_step2.
    return (FragmentChangePasswordStep2Binding)bind(component, view, R.layout.fragment_change_password_step2);
  }
}
