/*
 * Binds the dialog_base layout, a generic dialog with a title, a message and positive and negative
 * buttons on a ConstraintLayout root. inflate creates the views and hands them to bind, which
 * resolves every child once. bind either returns a fully populated binding or throws, so the
 * fields never hold null.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

public final class DialogBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, the same instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout baseDialog;

  @NonNull
  public final AppCompatTextView baseDialogMessage;

  @NonNull
  public final AppCompatButton baseDialogNegativeButton;

  @NonNull
  public final AppCompatButton baseDialogPositiveButton;

  @NonNull
  public final AppCompatTextView baseDialogTitle;

  private DialogBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseDialog, @NonNull AppCompatTextView baseDialogMessage,
      @NonNull AppCompatButton baseDialogNegativeButton,
      @NonNull AppCompatButton baseDialogPositiveButton,
      @NonNull AppCompatTextView baseDialogTitle) {
    this.rootView = rootView;
    this.baseDialog = baseDialog;
    this.baseDialogMessage = baseDialogMessage;
    this.baseDialogNegativeButton = baseDialogNegativeButton;
    this.baseDialogPositiveButton = baseDialogPositiveButton;
    this.baseDialogTitle = baseDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then optionally added to parent; passing attachToParent as true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root entry needs no lookup, so it cannot trigger the missing-id path; only the four
      // children below can.
      ConstraintLayout baseDialog = (ConstraintLayout) rootView;

      // Lookups run in field order: message, negative, positive, title. If message and title are
      // both absent, only message is reported, because the first break ends the block.
      id = R.id.baseDialogMessage;
      AppCompatTextView baseDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogMessage == null) {
        break missingId;
      }

      id = R.id.baseDialogNegativeButton;
      AppCompatButton baseDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.baseDialogPositiveButton;
      AppCompatButton baseDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.baseDialogTitle;
      AppCompatTextView baseDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogTitle == null) {
        break missingId;
      }

      return new DialogBaseBinding((ConstraintLayout) rootView, baseDialog, baseDialogMessage,
          baseDialogNegativeButton, baseDialogPositiveButton, baseDialogTitle);
    }
    // id still holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
