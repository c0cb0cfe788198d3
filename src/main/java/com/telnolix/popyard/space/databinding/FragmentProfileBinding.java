/*
 * Declares the profile screen binding: ten non-null view fields, each set once in the constructor.
 * Static factories either inflate the profile layout or attach to a view already inflated from it.
 * The overloads without a component argument fill in DataBindingUtil's default component and
 * forward to the deprecated overloads, which do the work through ViewDataBinding. A subclass
 * decides which inflated view goes into which field.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

/**
 * Binding for the profile screen (fragment_profile), one final field per view with an id.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final Button changeEmailButton;

  @NonNull
  public final Button changePasswordButton;

  @NonNull
  public final EditText emailTextField;

  @NonNull
  public final EditText lastLoginTextField;

  @NonNull
  public final EditText noteNumberTextField;

  @NonNull
  public final EditText postNumberTextField;

  @NonNull
  public final EditText sinceTextField;

  @NonNull
  public final EditText spaceTextField;

  @NonNull
  public final EditText usernameTextField;

  /**
   * The caller passes the views already cast to their types. _localFieldCount tells the base class
   * how many observable fields it must track.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityImageView, Button changeEmailButton, Button changePasswordButton,
      EditText emailTextField, EditText lastLoginTextField, EditText noteNumberTextField,
      EditText postNumberTextField, EditText sinceTextField, EditText spaceTextField,
      EditText usernameTextField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImageView = activityImageView;
    this.changeEmailButton = changeEmailButton;
    this.changePasswordButton = changePasswordButton;
    this.emailTextField = emailTextField;
    this.lastLoginTextField = lastLoginTextField;
    this.noteNumberTextField = noteNumberTextField;
    this.postNumberTextField = postNumberTextField;
    this.sinceTextField = sinceTextField;
    this.spaceTextField = spaceTextField;
    this.usernameTextField = usernameTextField;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the inflated view is added
    // to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached, and the layout parameters a parent would
    // supply are not applied.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_profile. The base lookup by that layout id picks the
    // binding to build, and the result is cast to this type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
