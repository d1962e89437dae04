/*
 * Builds the two navigation actions that leave the splash screen: one into the main graph with no
 * arguments, and one into the auth graph carrying an optional failure message. The auth action
 * keeps the message in a map under "authFailureMessage", and getArguments copies it into a Bundle,
 * writing the key even when the message is null.
 */
package org.mimedex.monitoramento.app.feature.splash.presentation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.mimedex.monitoramento.app.R;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  @NonNull
  public static ActionSplashFragmentToAuthNavGraph actionSplashFragmentToAuthNavGraph(
      @Nullable String authFailureMessage) {
    return new ActionSplashFragmentToAuthNavGraph(authFailureMessage);
  }

  @NonNull
  public static NavDirections actionSplashFragmentToMainNavGraph() {
    return new ActionOnlyNavDirections(R.id.actionSplashFragmentToMainNavGraph);
  }

  /**
   * Its single argument is nullable, so neither the constructor nor the setter checks it.
   */
  public static class ActionSplashFragmentToAuthNavGraph implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSplashFragmentToAuthNavGraph(@Nullable String authFailureMessage) {
      this.arguments.put("authFailureMessage", authFailureMessage);
    }

    @NonNull
    public ActionSplashFragmentToAuthNavGraph setAuthFailureMessage(
        @Nullable String authFailureMessage) {
      this.arguments.put("authFailureMessage", authFailureMessage);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // Always true for instances from the factory, because the constructor puts the key even for
      // a null value.
      if (arguments.containsKey("authFailureMessage")) {
        String authFailureMessage = (String) arguments.get("authFailureMessage");
        __outArguments.putString("authFailureMessage", authFailureMessage);
      }
      return __outArguments;
    }

    @Nullable
    public String getAuthFailureMessage() {
      return (String) arguments.get("authFailureMessage");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSplashFragmentToAuthNavGraph that = (ActionSplashFragmentToAuthNavGraph) object;
      if (arguments.containsKey("authFailureMessage") != that.arguments.containsKey("authFailureMessage")) {
        return false;
      }
      // Null-safe comparison: two null messages count as equal.
      if (getAuthFailureMessage() != null ? !getAuthFailureMessage().equals(that.getAuthFailureMessage()) : that.getAuthFailureMessage() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With a null message the result is 31*1+0 = 31, then 31*31 + actionId = 961 + actionId; a
     * non-null message puts its hashCode in place of the 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAuthFailureMessage() != null ? getAuthFailureMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplashFragmentToAuthNavGraph(actionId=" + getActionId() + "){"
          + "authFailureMessage=" + getAuthFailureMessage()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.actionSplashFragmentToAuthNavGraph;
    }
  }
}
