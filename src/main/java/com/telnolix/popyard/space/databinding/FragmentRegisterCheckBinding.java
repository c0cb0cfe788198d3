/*
 * Gives typed handles to three views of fragment_register_check, a text field, an image and a
 * CircularProgressButton, plus the static calls that produce the binding. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_register_check, and each bind
 * overload ends in the library's bind with that id. Overloads with no component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentRegisterCheckBinding extends ViewDataBinding {
  @NonNull
  public final EditText captchaTextField;

  @NonNull
  public final ImageView myImageView;

  @NonNull
  public final CircularProgressButton registerGoButton;

  /**
   * Protected, so only a subclass creates instances, after it has found the three views in the
   * inflated tree.
   */
  protected FragmentRegisterCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText captchaTextField, ImageView myImageView,
      CircularProgressButton registerGoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaTextField = captchaTextField;
    this.myImageView = myImageView;
    this.registerGoButton = registerGoButton;
  }

  @NonNull
  public static FragmentRegisterCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, the root element gets no parent layout params, and attachToRoot has no
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterCheckBinding>inflateInternal(inflater, R.layout.fragment_register_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterCheckBinding>inflateInternal(inflater, R.layout.fragment_register_check, null, false, component);
  }

  public static FragmentRegisterCheckBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated fragment_register_check layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id makes the library produce this layout's binding, so the cast holds.
    return (FragmentRegisterCheckBinding)bind(component, view, R.layout.fragment_register_check);
  }
}
