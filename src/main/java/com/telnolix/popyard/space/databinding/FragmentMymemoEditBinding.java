/*
 * Holds typed references to the four views of fragment_mymemo_edit: an ImageView, two EditText
 * fields and a CircularProgressButton from the loading-button library. Every inflate and bind
 * overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_mymemo_edit, supplying the default component when the caller gives none. A
 * subclass finds the views and passes them to the protected constructor.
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

public abstract class FragmentMymemoEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final EditText contentTextField;

  @NonNull
  public final CircularProgressButton goButton;

  @NonNull
  public final EditText titleTextField;

  /**
   * Parameters follow the alphabetical order of the field names. contentTextField and
   * titleTextField share the EditText type, so swapping them at a call site compiles but binds the
   * wrong views.
   */
  protected FragmentMymemoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityImageView, EditText contentTextField, CircularProgressButton goButton,
      EditText titleTextField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImageView = activityImageView;
    this.contentTextField = contentTextField;
    this.goButton = goButton;
    this.titleTextField = titleTextField;
  }

  @NonNull
  public static FragmentMymemoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMymemoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root supplies layout parameters only and does
    // not receive the view.
    return ViewDataBinding.<FragmentMymemoEditBinding>inflateInternal(inflater, R.layout.fragment_mymemo_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMymemoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMymemoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view carries no parent layout parameters until it is
    // attached.
    return ViewDataBinding.<FragmentMymemoEditBinding>inflateInternal(inflater, R.layout.fragment_mymemo_edit, null, false, component);
  }

  public static FragmentMymemoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMymemoEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMymemoEditBinding)bind(component, view, R.layout.fragment_mymemo_edit);
  }
}
