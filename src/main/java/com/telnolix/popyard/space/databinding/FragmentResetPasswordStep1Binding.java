/*
 * Gives typed handles to four views of fragment_reset_password_step1: an ImageView, two EditText
 * fields and a CircularProgressButton. inflate overloads reach ViewDataBinding.inflateInternal
 * with R.layout.fragment_reset_password_step1, and bind overloads reach the library's bind with
 * the same id. Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentResetPasswordStep1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView captchaImage;

  @NonNull
  public final EditText codeTextField;

  @NonNull
  public final EditText nameTextField;

  @NonNull
  public final CircularProgressButton nextButton;

  /**
   * Protected, so a subclass supplies the four views after finding them in the inflated tree.
   */
  protected FragmentResetPasswordStep1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView captchaImage, EditText codeTextField, EditText nameTextField,
      CircularProgressButton nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaImage = captchaImage;
    this.codeTextField = codeTextField;
    this.nameTextField = nameTextField;
    this.nextButton = nextButton;
  }

  @NonNull
  public static FragmentResetPasswordStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the layout's root element gets no parent layout params, and attachToRoot is
    // ignored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id guarantees the returned binding wraps a newly inflated step1 tree.
    return ViewDataBinding.<FragmentResetPasswordStep1Binding>inflateInternal(inflater, R.layout.fragment_reset_password_step1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetPasswordStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false down, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPasswordStep1Binding>inflateInternal(inflater, R.layout.fragment_reset_password_step1, null, false, component);
  }

  public static FragmentResetPasswordStep1Binding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_reset_password_step1 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPasswordStep1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting is correct because the layout id passed in picks this layout's binding class.
    return (FragmentResetPasswordStep1Binding)bind(component, view, R.layout.fragment_reset_password_step1);
  }
}
