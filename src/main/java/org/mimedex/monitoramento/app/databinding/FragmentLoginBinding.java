/*
 * Gives typed access to the views of the fragment_login layout. Views are resolved once, either by
 * inflating the layout and binding its root or by binding an existing tree. bind checks each id in
 * a fixed order and throws a NullPointerException that names the first missing one. The result has
 * a getRoot that returns the outer ConstraintLayout, plus final fields for the inner views.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import org.mimedex.monitoramento.app.R;

/**
 * The constructor is private and only bind builds instances, so no field is ever null.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView errorEditText;

  @NonNull
  public final AppCompatTextView forgotPasswordButton;

  @NonNull
  public final AppCompatButton loginButton;

  /**
   * An inner ConstraintLayout found by id below the root. It is a different view from rootView
   * even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final AppCompatEditText loginEditText;

  @NonNull
  public final LinearLayout loginFooter;

  @NonNull
  public final TextInputLayout loginInputLayout;

  @NonNull
  public final AppCompatImageView loginLogoIllu;

  @NonNull
  public final AppCompatEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  /**
   * Three pairs of parameters share a type: the two edit texts, the two input layouts, and the two
   * text views. Swapping arguments within a pair in the call from bind would compile and bind the
   * wrong view, so the order must match the field list.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView errorEditText,
      @NonNull AppCompatTextView forgotPasswordButton, @NonNull AppCompatButton loginButton,
      @NonNull ConstraintLayout loginContainer, @NonNull AppCompatEditText loginEditText,
      @NonNull LinearLayout loginFooter, @NonNull TextInputLayout loginInputLayout,
      @NonNull AppCompatImageView loginLogoIllu, @NonNull AppCompatEditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayout) {
    this.rootView = rootView;
    this.errorEditText = errorEditText;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.loginContainer = loginContainer;
    this.loginEditText = loginEditText;
    this.loginFooter = loginFooter;
    this.loginInputLayout = loginInputLayout;
    this.loginLogoIllu = loginLogoIllu;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created with no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent generate layout params while
    // still returning the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each assignment to id precedes its lookup so a break leaves id pointing at the missing
      // view. Order decides which view is reported when more than one is absent.
      id = R.id.errorEditText;
      AppCompatTextView errorEditText = ViewBindings.findChildViewById(rootView, id);
      if (errorEditText == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      AppCompatTextView forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // Looked up under rootView like the other views; a match anywhere in the tree below the root
      // satisfies it.
      id = R.id.loginContainer;
      ConstraintLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.loginEditText;
      AppCompatEditText loginEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginEditText == null) {
        break missingId;
      }

      id = R.id.loginFooter;
      LinearLayout loginFooter = ViewBindings.findChildViewById(rootView, id);
      if (loginFooter == null) {
        break missingId;
      }

      id = R.id.loginInputLayout;
      TextInputLayout loginInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginInputLayout == null) {
        break missingId;
      }

      id = R.id.loginLogoIllu;
      AppCompatImageView loginLogoIllu = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoIllu == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      AppCompatEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the root passed to bind to be
      // a ConstraintLayout, or a ClassCastException is thrown.
      return new FragmentLoginBinding((ConstraintLayout) rootView, errorEditText,
          forgotPasswordButton, loginButton, loginContainer, loginEditText, loginFooter,
          loginInputLayout, loginLogoIllu, passwordEditText, passwordInputLayout);
    }
    // The numeric id becomes its resource name, for example one ending in id/loginButton, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
