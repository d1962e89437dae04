/*
 * Holds typed references into the vehicle toolbar layout: its profile image and user name text.
 * Instances come only through bind, called directly or from inflate. bind searches the root for
 * each child and remembers the id being searched, and on the first miss it reports that id by
 * resource name in a NullPointerException.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

/**
 * Holds the views of toolbar_vehicle: the profile image and the user name, both required.
 */
public final class ToolbarVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView profileImageView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * The fields are final, so a binding always refers to the views found when it was created.
   */
  private ToolbarVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView profileImageView, @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.profileImageView = profileImageView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.toolbar_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarVehicleBinding bind(@NonNull View rootView) {
    int id;
    // If profileImageView is missing, userNameTextView is not searched at all.
    missingId: {
      id = R.id.profileImageView;
      AppCompatImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      return new ToolbarVehicleBinding((ConstraintLayout) rootView, profileImageView,
          userNameTextView);
    }
    // Example: a missing userNameTextView is reported by its resource name in
    // package:id/userNameTextView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
