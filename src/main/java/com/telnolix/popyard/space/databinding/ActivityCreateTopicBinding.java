/*
 * Typed binding for the create-topic form: a toolbar, a forum spinner, title, content and
 * signature inputs, and a progress button. The inflate overloads without a component supply
 * DataBindingUtil's default one and forward to the deprecated overloads, which inflate the
 * create-topic layout through inflateInternal. bind wraps a view already inflated from the layout.
 * All six views arrive from the generated subclass through the protected constructor.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telnolix.popyard.space.R;

public abstract class ActivityCreateTopicBinding extends ViewDataBinding {
  /**
   * Content is a plain EditText, while title and signature use TextInputEditText.
   */
  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final Spinner forumSpinner;

  @NonNull
  public final CircularProgressButton goButton;

  @NonNull
  public final TextInputEditText signatureEditText;

  @NonNull
  public final TextInputEditText titleEditText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views are taken in name order, content through toolbar, which differs from their slot order in
   * the subclass. Swapping the two same-typed arguments, title and signature, would still compile
   * but would bind the wrong fields.
   */
  protected ActivityCreateTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentEditText, Spinner forumSpinner, CircularProgressButton goButton,
      TextInputEditText signatureEditText, TextInputEditText titleEditText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEditText = contentEditText;
    this.forumSpinner = forumSpinner;
    this.goButton = goButton;
    this.signatureEditText = signatureEditText;
    this.titleEditText = titleEditText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCreateTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateTopicBinding>inflateInternal(inflater, R.layout.activity_create_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the form comes back detached.
    return ViewDataBinding.<ActivityCreateTopicBinding>inflateInternal(inflater, R.layout.activity_create_topic, null, false, component);
  }

  public static ActivityCreateTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from the create-topic layout.
    return (ActivityCreateTopicBinding)bind(component, view, R.layout.activity_create_topic);
  }
}
