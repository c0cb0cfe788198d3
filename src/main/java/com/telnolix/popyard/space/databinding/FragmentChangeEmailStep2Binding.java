/*
 * Gives typed access to the four views of fragment_change_email_step2: an image, a progress
 * button, the checkEmail text and a verification-code field. It has the same two factory paths as
 * the step-one binding: inflate a fresh tree, or bind to an existing root. Convenience overloads
 * fill in the default component from DataBindingUtil.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.telnolix.popyard.space.R;

public abstract class FragmentChangeEmailStep2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final CircularProgressButton changeEmailGoButton;

  @NonNull
  public final TextView checkEmail;

  @NonNull
  public final EditText verificationCodeField;

  /**
   * The four views arrive in a fixed order after the base arguments, and the concrete subclass
   * must pass them in that order. Swapping two views of the same type would compile but bind the
   * wrong widget.
   */
  protected FragmentChangeEmailStep2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView activityImageView, CircularProgressButton changeEmailGoButton,
      TextView checkEmail, EditText verificationCodeField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImageView = activityImageView;
    this.changeEmailGoButton = changeEmailGoButton;
    this.checkEmail = checkEmail;
    this.verificationCodeField = verificationCodeField;
  }

  @NonNull
  public static FragmentChangeEmailStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a non-null root with attachToRoot set to false gives the view correct layout params
    // while leaving it to the caller, such as a fragment manager, to attach it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeEmailStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the returned object always describes
    // fragment_change_email_step2.
    return ViewDataBinding.<FragmentChangeEmailStep2Binding>inflateInternal(inflater, R.layout.fragment_change_email_step2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeEmailStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeEmailStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is a standalone inflation with no parent and no attachment.
    return ViewDataBinding.<FragmentChangeEmailStep2Binding>inflateInternal(inflater, R.layout.fragment_change_email_step2, null, false, component);
  }

  public static FragmentChangeEmailStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeEmailStep2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses the step-two layout id. A view inflated from any other layout does not
    // belong here, even if it has the same widgets.
    return (FragmentChangeEmailStep2Binding)bind(component, view, R.layout.fragment_change_email_step2);
  }
}
