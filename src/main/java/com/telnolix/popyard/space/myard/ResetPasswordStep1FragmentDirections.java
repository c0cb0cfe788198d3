/*
 * Supplies the argument-free navigation action that moves the reset-password flow from step one to
 * step two.
 */
package com.telnolix.popyard.space.myard;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telnolix.popyard.space.R;

public class ResetPasswordStep1FragmentDirections {
  private ResetPasswordStep1FragmentDirections() {
  }

  @NonNull
  public static NavDirections actionResetPasswordStep1FragmentToResetPasswordStep2Fragment() {
    return new ActionOnlyNavDirections(R.id.action_resetPasswordStep1Fragment_to_resetPasswordStep2Fragment);
  }
}
