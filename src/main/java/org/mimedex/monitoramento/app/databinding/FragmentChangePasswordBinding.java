/*
 * Binds the change-password screen's layout to typed references. The inflate methods build the
 * view tree from R.layout.fragment_change_password and hand its root to bind, which finds every
 * required child by id and passes them all to the private constructor. bind can also be called on
 * its own for a view inflated elsewhere. Either all eleven children and the nested toolbar binding
 * are found, or bind throws before any instance exists, so a returned binding never has a missing
 * field.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import org.mimedex.monitoramento.app.R;

/**
 * Holds the root ConstraintLayout, a label, input layout and edit text for each of the current,
 * new and confirmation passwords, the submit button and the toolbar's own binding.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding contract expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton changePasswordButton;

  @NonNull
  public final AppCompatEditText currentPasswordEditText;

  @NonNull
  public final TextInputLayout currentPasswordInputLayout;

  @NonNull
  public final AppCompatTextView currentPasswordLabel;

  @NonNull
  public final AppCompatEditText newPasswordEditText;

  @NonNull
  public final TextInputLayout newPasswordInputLayout;

  @NonNull
  public final AppCompatTextView newPasswordLabel;

  @NonNull
  public final AppCompatEditText passwordConfirmationEditText;

  @NonNull
  public final TextInputLayout passwordConfirmationInputLayout;

  @NonNull
  public final AppCompatTextView passwordConfirmationLabel;

  /**
   * A nested binding rather than a View, because the toolbar id marks an included layout whose own
   * children are resolved by ToolbarCommonBinding.bind.
   */
  @NonNull
  public final ToolbarCommonBinding toolbar;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton changePasswordButton,
      @NonNull AppCompatEditText currentPasswordEditText,
      @NonNull TextInputLayout currentPasswordInputLayout,
      @NonNull AppCompatTextView currentPasswordLabel,
      @NonNull AppCompatEditText newPasswordEditText,
      @NonNull TextInputLayout newPasswordInputLayout,
      @NonNull AppCompatTextView newPasswordLabel,
      @NonNull AppCompatEditText passwordConfirmationEditText,
      @NonNull TextInputLayout passwordConfirmationInputLayout,
      @NonNull AppCompatTextView passwordConfirmationLabel,
      @NonNull ToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.changePasswordButton = changePasswordButton;
    this.currentPasswordEditText = currentPasswordEditText;
    this.currentPasswordInputLayout = currentPasswordInputLayout;
    this.currentPasswordLabel = currentPasswordLabel;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordInputLayout = newPasswordInputLayout;
    this.newPasswordLabel = newPasswordLabel;
    this.passwordConfirmationEditText = passwordConfirmationEditText;
    this.passwordConfirmationInputLayout = passwordConfirmationInputLayout;
    this.passwordConfirmationLabel = passwordConfirmationLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so the public fields always belong to
    // this root's tree.
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the caller
    // attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params and attaching is always false here, so
    // bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order and id is overwritten before each one, so only the first
      // absent view is reported: if both currentPasswordLabel and toolbar were missing, the
      // message would name currentPasswordLabel.
      id = R.id.changePasswordButton;
      AppCompatButton changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.currentPasswordEditText;
      AppCompatEditText currentPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.currentPasswordInputLayout;
      TextInputLayout currentPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.currentPasswordLabel;
      AppCompatTextView currentPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLabel == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      AppCompatEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordInputLayout;
      TextInputLayout newPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.newPasswordLabel;
      AppCompatTextView newPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLabel == null) {
        break missingId;
      }

      id = R.id.passwordConfirmationEditText;
      AppCompatEditText passwordConfirmationEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationEditText == null) {
        break missingId;
      }

      id = R.id.passwordConfirmationInputLayout;
      TextInputLayout passwordConfirmationInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordConfirmationLabel;
      AppCompatTextView passwordConfirmationLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because its typed contents belong to ToolbarCommonBinding; any
      // exception from that bind call propagates from here unchanged.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      // The cast requires the layout's root to be a ConstraintLayout; a root of another class
      // fails with ClassCastException here, after every lookup has succeeded.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, changePasswordButton,
          currentPasswordEditText, currentPasswordInputLayout, currentPasswordLabel,
          newPasswordEditText, newPasswordInputLayout, newPasswordLabel,
          passwordConfirmationEditText, passwordConfirmationInputLayout,
          passwordConfirmationLabel, binding_toolbar);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
