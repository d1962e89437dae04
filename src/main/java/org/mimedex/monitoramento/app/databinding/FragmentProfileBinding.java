/*
 * Holds typed references to the profile screen's views: name, email, phone and birthday input
 * groups (label, layout and edit text each), an update button, an initials badge and a nested
 * toolbar binding. Callers get an instance from inflate, which builds fragment_profile and hands
 * its root to bind, or from bind on an existing view. bind looks up all sixteen ids before the
 * private constructor stores them, so a returned binding never holds a null field.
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

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and reached through getRoot; bind casts the passed view
   * to ConstraintLayout, so it is always that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText birthdayEditText;

  @NonNull
  public final TextInputLayout birthdayInputLayout;

  @NonNull
  public final AppCompatTextView birthdayLabel;

  @NonNull
  public final AppCompatEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final AppCompatTextView phoneLabel;

  /**
   * Not a raw view but the binding of the included toolbar layout, made by
   * ToolbarCommonBinding.bind from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarCommonBinding toolbar;

  @NonNull
  public final AppCompatButton updateProfileButton;

  @NonNull
  public final AppCompatTextView userInitialsTextView;

  /**
   * Typed only as View because bind stores it without narrowing it to a widget class.
   */
  @NonNull
  public final View userInitialsView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText birthdayEditText, @NonNull TextInputLayout birthdayInputLayout,
      @NonNull AppCompatTextView birthdayLabel, @NonNull AppCompatEditText emailEditText,
      @NonNull TextInputLayout emailInputLayout, @NonNull AppCompatTextView emailLabel,
      @NonNull AppCompatEditText nameEditText, @NonNull TextInputLayout nameInputLayout,
      @NonNull AppCompatTextView nameLabel, @NonNull AppCompatEditText phoneEditText,
      @NonNull TextInputLayout phoneInputLayout, @NonNull AppCompatTextView phoneLabel,
      @NonNull ToolbarCommonBinding toolbar, @NonNull AppCompatButton updateProfileButton,
      @NonNull AppCompatTextView userInitialsTextView, @NonNull View userInitialsView) {
    this.rootView = rootView;
    this.birthdayEditText = birthdayEditText;
    this.birthdayInputLayout = birthdayInputLayout;
    this.birthdayLabel = birthdayLabel;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.emailLabel = emailLabel;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.nameLabel = nameLabel;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneLabel = phoneLabel;
    this.toolbar = toolbar;
    this.updateProfileButton = updateProfileButton;
    this.userInitialsTextView = userInitialsTextView;
    this.userInitialsView = userInitialsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies LayoutParams, and attaching is
    // done by hand below, so bind still receives the layout's own root and not the parent that
    // inflate would return on attach.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before its search, so when a view is absent the break leaves id naming
   * exactly the first missing one. ViewBindings.findChildViewById searches below the root, not the
   * root itself.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.birthdayEditText;
      AppCompatEditText birthdayEditText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayEditText == null) {
        break missingId;
      }

      id = R.id.birthdayInputLayout;
      TextInputLayout birthdayInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayInputLayout == null) {
        break missingId;
      }

      id = R.id.birthdayLabel;
      AppCompatTextView birthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLabel == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      AppCompatEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      AppCompatTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      AppCompatEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      AppCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      AppCompatEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      AppCompatTextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      // The toolbar container is found as a plain View and bound right after, so its nested
      // binding exists before the remaining ids are checked.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      id = R.id.updateProfileButton;
      AppCompatButton updateProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (updateProfileButton == null) {
        break missingId;
      }

      id = R.id.userInitialsTextView;
      AppCompatTextView userInitialsTextView = ViewBindings.findChildViewById(rootView, id);
      if (userInitialsTextView == null) {
        break missingId;
      }

      id = R.id.userInitialsView;
      View userInitialsView = ViewBindings.findChildViewById(rootView, id);
      if (userInitialsView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentProfileBinding((ConstraintLayout) rootView, birthdayEditText,
          birthdayInputLayout, birthdayLabel, emailEditText, emailInputLayout, emailLabel,
          nameEditText, nameInputLayout, nameLabel, phoneEditText, phoneInputLayout, phoneLabel,
          binding_toolbar, updateProfileButton, userInitialsTextView, userInitialsView);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if only
    // emailLabel is absent, the five earlier lookups succeed, id is left as R.id.emailLabel, and
    // the message ends in id/emailLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding; an incomplete layout always ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
