/*
 * Binds the menu header layout, giving access to an edit-profile text view, a profile image and a
 * user-name text view under a ConstraintLayout root. bind looks them up in that fixed order, stops
 * at the first one absent and throws with its resource name. Otherwise it builds the instance,
 * which both inflate overloads return.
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

public final class HeaderMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView editProfileButton;

  @NonNull
  public final AppCompatImageView profileImageView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  private HeaderMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView editProfileButton,
      @NonNull AppCompatImageView profileImageView, @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.editProfileButton = editProfileButton;
    this.profileImageView = profileImageView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the header is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.header_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    missingId: {
      id = R.id.editProfileButton;
      // Each lookup's type comes from the assignment, so a matching id on a view of another type
      // throws ClassCastException here.
      AppCompatTextView editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      // If this view and userNameTextView are both absent, the block exits here and the message
      // names profileImageView, since id is reassigned only just before each lookup.
      AppCompatImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      return new HeaderMenuBinding((ConstraintLayout) rootView, editProfileButton, profileImageView,
          userNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
