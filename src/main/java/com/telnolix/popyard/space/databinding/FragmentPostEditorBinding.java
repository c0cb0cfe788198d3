/*
 * Gives typed, non-null handles to nine views of the fragment_post_editor layout: a top bar, two
 * side panels, an edit panel, three text inputs, a count label and a CircularProgressButton.
 * inflate overloads go through ViewDataBinding.inflateInternal with R.layout.fragment_post_editor.
 * bind overloads go through the library's bind with the same id, which picks the concrete class.
 * Calls without a component use DataBindingUtil.getDefaultComponent(). The component-taking
 * variants are marked @Deprecated, and the rest route through them.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.telnolix.popyard.space.R;

public abstract class FragmentPostEditorBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final TextView descendantCount;

  @NonNull
  public final LinearLayout editPanel;

  @NonNull
  public final CircularProgressButton goButton;

  @NonNull
  public final LinearLayout leftEditView;

  @NonNull
  public final LinearLayout rightBrowseView;

  @NonNull
  public final TextInputEditText signatureEditText;

  @NonNull
  public final TextInputEditText titleEditText;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Protected, so a subclass supplies views it has already located; FragmentPostEditorBindingImpl
   * passes 0 observable local fields.
   */
  protected FragmentPostEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentEditText, TextView descendantCount, LinearLayout editPanel,
      CircularProgressButton goButton, LinearLayout leftEditView, LinearLayout rightBrowseView,
      TextInputEditText signatureEditText, TextInputEditText titleEditText, LinearLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEditText = contentEditText;
    this.descendantCount = descendantCount;
    this.editPanel = editPanel;
    this.goButton = goButton;
    this.leftEditView = leftEditView;
    this.rightBrowseView = rightBrowseView;
    this.signatureEditText = signatureEditText;
    this.titleEditText = titleEditText;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentPostEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null the layout's root element gets no parent layout params, and attachToRoot
    // is then ignored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the returned object always wraps a freshly inflated
    // fragment_post_editor tree.
    return ViewDataBinding.<FragmentPostEditorBinding>inflateInternal(inflater, R.layout.fragment_post_editor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and attachToRoot false, so the caller must attach the
    // returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPostEditorBinding>inflateInternal(inflater, R.layout.fragment_post_editor, null, false, component);
  }

  public static FragmentPostEditorBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated fragment_post_editor layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id passed down selects this layout's binding class.
    return (FragmentPostEditorBinding)bind(component, view, R.layout.fragment_post_editor);
  }
}
