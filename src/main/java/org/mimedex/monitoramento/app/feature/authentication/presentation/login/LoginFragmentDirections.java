/*
 * Builds the navigation actions from the login screen to password recovery and to the main graph,
 * each as an action id with no arguments.
 */
package org.mimedex.monitoramento.app.feature.authentication.presentation.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.mimedex.monitoramento.app.R;

/**
 * Static entry points for the actions leaving the login screen.
 */
public class LoginFragmentDirections {
  /**
   * Private, because the class only offers static factories.
   */
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoginFragmentToForgotPasswordFragment() {
    // The returned directions can be passed straight to NavController.navigate.
    return new ActionOnlyNavDirections(R.id.actionLoginFragmentToForgotPasswordFragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToMainNavGraph() {
    // This action carries no arguments, so the main graph receives an empty Bundle.
    return new ActionOnlyNavDirections(R.id.actionLoginFragmentToMainNavGraph);
  }
}
