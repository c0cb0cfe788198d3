/*
 * Supplies the argument-free navigation action from the register-user screen to the register-check
 * screen.
 */
package com.telnolix.popyard.space.myard;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telnolix.popyard.space.R;

public class RegisterUserFragmentDirections {
  private RegisterUserFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRegisterUserFragmentToRegisterCheckFragment() {
    return new ActionOnlyNavDirections(R.id.action_registerUserFragment_to_registerCheckFragment);
  }
}
