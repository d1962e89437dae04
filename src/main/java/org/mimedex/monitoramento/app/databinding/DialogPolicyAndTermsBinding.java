/*
 * Wraps the inflated policy-and-terms dialog layout, exposing a title, two buttons, and three
 * checkboxes each paired with its own text view. The inflate overloads inflate
 * R.layout.dialog_policy_and_terms and call bind. bind looks up nine children by id, uses the root
 * as the dialog container, and builds the binding through the private constructor. The result is
 * either fully populated or an exception naming the first id that could not be found.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

public final class DialogPolicyAndTermsBinding implements ViewBinding {
  /**
   * Root exposed through getRoot; the same object is also stored in policyAndTermsDialog.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each checkbox has a separate text view field, so a checkbox and its label are distinct views
   * that callers handle independently.
   */
  @NonNull
  public final AppCompatCheckBox contractTermsCheckbox;

  @NonNull
  public final AppCompatTextView contractTermsCheckboxTextView;

  /**
   * Holds the cast root rather than a looked-up child, so it and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout policyAndTermsDialog;

  @NonNull
  public final AppCompatButton policyAndTermsDialogNegativeButton;

  @NonNull
  public final AppCompatButton policyAndTermsDialogPositiveButton;

  @NonNull
  public final AppCompatTextView policyAndTermsDialogTitle;

  @NonNull
  public final AppCompatCheckBox privacyPoliciesCheckbox;

  @NonNull
  public final AppCompatTextView privacyPoliciesCheckboxTextView;

  @NonNull
  public final AppCompatCheckBox termsOfUseCheckbox;

  @NonNull
  public final AppCompatTextView termsOfUseCheckboxTextView;

  private DialogPolicyAndTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox contractTermsCheckbox,
      @NonNull AppCompatTextView contractTermsCheckboxTextView,
      @NonNull ConstraintLayout policyAndTermsDialog,
      @NonNull AppCompatButton policyAndTermsDialogNegativeButton,
      @NonNull AppCompatButton policyAndTermsDialogPositiveButton,
      @NonNull AppCompatTextView policyAndTermsDialogTitle,
      @NonNull AppCompatCheckBox privacyPoliciesCheckbox,
      @NonNull AppCompatTextView privacyPoliciesCheckboxTextView,
      @NonNull AppCompatCheckBox termsOfUseCheckbox,
      @NonNull AppCompatTextView termsOfUseCheckboxTextView) {
    this.rootView = rootView;
    this.contractTermsCheckbox = contractTermsCheckbox;
    this.contractTermsCheckboxTextView = contractTermsCheckboxTextView;
    this.policyAndTermsDialog = policyAndTermsDialog;
    this.policyAndTermsDialogNegativeButton = policyAndTermsDialogNegativeButton;
    this.policyAndTermsDialogPositiveButton = policyAndTermsDialogPositiveButton;
    this.policyAndTermsDialogTitle = policyAndTermsDialogTitle;
    this.privacyPoliciesCheckbox = privacyPoliciesCheckbox;
    this.privacyPoliciesCheckboxTextView = privacyPoliciesCheckboxTextView;
    this.termsOfUseCheckbox = termsOfUseCheckbox;
    this.termsOfUseCheckboxTextView = termsOfUseCheckboxTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolicyAndTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicyAndTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only supplies layout params, and
    // attachment happens through addView below.
    View root = inflater.inflate(R.layout.dialog_policy_and_terms, parent, false);
    // With the flag set, the parent must not be null, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPolicyAndTermsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contractTermsCheckbox;
      // findChildViewById looks only beneath rootView. The result is cast to AppCompatCheckBox on
      // assignment, so a view of another class under this id raises ClassCastException instead of
      // returning null.
      AppCompatCheckBox contractTermsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (contractTermsCheckbox == null) {
        // Exits the labelled block with id still set to this lookup's id, which the code after the
        // block turns into the reported name.
        break missingId;
      }

      id = R.id.contractTermsCheckboxTextView;
      AppCompatTextView contractTermsCheckboxTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractTermsCheckboxTextView == null) {
        break missingId;
      }

      // Taken from the root by cast because the child search does not include the root; a
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout policyAndTermsDialog = (ConstraintLayout) rootView;

      id = R.id.policyAndTermsDialogNegativeButton;
      AppCompatButton policyAndTermsDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (policyAndTermsDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.policyAndTermsDialogPositiveButton;
      AppCompatButton policyAndTermsDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (policyAndTermsDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.policyAndTermsDialogTitle;
      AppCompatTextView policyAndTermsDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (policyAndTermsDialogTitle == null) {
        break missingId;
      }

      // Lookups are strictly sequential and stop at the first miss: if both
      // privacyPoliciesCheckbox and termsOfUseCheckbox were absent, only privacyPoliciesCheckbox
      // would be reported.
      id = R.id.privacyPoliciesCheckbox;
      AppCompatCheckBox privacyPoliciesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (privacyPoliciesCheckbox == null) {
        break missingId;
      }

      id = R.id.privacyPoliciesCheckboxTextView;
      AppCompatTextView privacyPoliciesCheckboxTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPoliciesCheckboxTextView == null) {
        break missingId;
      }

      id = R.id.termsOfUseCheckbox;
      AppCompatCheckBox termsOfUseCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseCheckbox == null) {
        break missingId;
      }

      // The last of nine lookups; passing it means every required child exists with a compatible
      // type.
      id = R.id.termsOfUseCheckboxTextView;
      AppCompatTextView termsOfUseCheckboxTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseCheckboxTextView == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as policyAndTermsDialog.
      return new DialogPolicyAndTermsBinding((ConstraintLayout) rootView, contractTermsCheckbox,
          contractTermsCheckboxTextView, policyAndTermsDialog, policyAndTermsDialogNegativeButton,
          policyAndTermsDialogPositiveButton, policyAndTermsDialogTitle, privacyPoliciesCheckbox,
          privacyPoliciesCheckboxTextView, termsOfUseCheckbox, termsOfUseCheckboxTextView);
    }
    // Resolves the failing id to its full resource name, such as one ending in
    // id/termsOfUseCheckboxTextView, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException makes the absent view fail at bind time rather than at a later field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
