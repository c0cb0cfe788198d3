/*
 * Abstract binding for the fragment_myard layout. It holds twelve id-bearing views as final
 * fields: ten Buttons, one CircularProgressButton and one TextView. It also supplies static
 * factories for inflating or binding that layout. All factories lead to
 * ViewDataBinding.inflateInternal or bind keyed on R.layout.fragment_myard, and the concrete
 * subclass returned there assigns the fields through the protected constructor. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent().
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.telnolix.popyard.space.R;

public abstract class FragmentMyardBinding extends ViewDataBinding {
  @NonNull
  public final Button aboutButton;

  @NonNull
  public final Button collectButton;

  @NonNull
  public final Button contactButton;

  @NonNull
  public final TextView editText3;

  @NonNull
  public final Button followButton;

  /**
   * The one progress-button field; every other clickable field here is a plain Button.
   */
  @NonNull
  public final CircularProgressButton logoutButton;

  @NonNull
  public final Button memoButton;

  @NonNull
  public final Button portalButton;

  @NonNull
  public final Button privacyButton;

  @NonNull
  public final Button profileButton;

  @NonNull
  public final Button serviceButton;

  @NonNull
  public final Button trashButton;

  /**
   * Parameters are in alphabetical field order. The subclass must pass its mapped slots in exactly
   * this order, because ten Button parameters could be swapped without any compile error.
   */
  protected FragmentMyardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button aboutButton, Button collectButton, Button contactButton, TextView editText3,
      Button followButton, CircularProgressButton logoutButton, Button memoButton,
      Button portalButton, Button privacyButton, Button profileButton, Button serviceButton,
      Button trashButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutButton = aboutButton;
    this.collectButton = collectButton;
    this.contactButton = contactButton;
    this.editText3 = editText3;
    this.followButton = followButton;
    this.logoutButton = logoutButton;
    this.memoButton = memoButton;
    this.portalButton = portalButton;
    this.privacyButton = privacyButton;
    this.profileButton = profileButton;
    this.serviceButton = serviceButton;
    this.trashButton = trashButton;
  }

  @NonNull
  public static FragmentMyardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false keeps it detached but still lets
    // root supply layout parameters.
    return ViewDataBinding.<FragmentMyardBinding>inflateInternal(inflater, R.layout.fragment_myard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no container layout parameters are applied to the inflated root.
    return ViewDataBinding.<FragmentMyardBinding>inflateInternal(inflater, R.layout.fragment_myard, null, false, component);
  }

  public static FragmentMyardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_myard layout.
    return (FragmentMyardBinding)bind(component, view, R.layout.fragment_myard);
  }
}
