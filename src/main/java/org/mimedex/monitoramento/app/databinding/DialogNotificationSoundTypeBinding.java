/*
 * Wraps the inflated notification-sound-type dialog layout so callers get typed references to its
 * title, message, a radio group holding two radio buttons, and a negative and a positive button.
 * The inflate overloads inflate R.layout.dialog_notification_sound_type and delegate to bind. bind
 * resolves seven children by id in a fixed order and reuses the root as the dialog container
 * field. Instances exist only through bind, so every field is non-null once an instance is
 * returned. A missing child aborts binding with an exception naming the first absent id.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

public final class DialogNotificationSoundTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as notificationSoundTypeDialog, so both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton firstNotificationSoundTypeRadioButton;

  /**
   * Not looked up by id; bind assigns the cast root here, so it mirrors getRoot.
   */
  @NonNull
  public final ConstraintLayout notificationSoundTypeDialog;

  @NonNull
  public final AppCompatTextView notificationSoundTypeDialogMessage;

  @NonNull
  public final AppCompatButton notificationSoundTypeDialogNegativeButton;

  @NonNull
  public final AppCompatButton notificationSoundTypeDialogPositiveButton;

  @NonNull
  public final RadioGroup notificationSoundTypeDialogRadioGroup;

  @NonNull
  public final AppCompatTextView notificationSoundTypeDialogTitle;

  @NonNull
  public final AppCompatRadioButton secondNotificationSoundTypeRadioButton;

  private DialogNotificationSoundTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton firstNotificationSoundTypeRadioButton,
      @NonNull ConstraintLayout notificationSoundTypeDialog,
      @NonNull AppCompatTextView notificationSoundTypeDialogMessage,
      @NonNull AppCompatButton notificationSoundTypeDialogNegativeButton,
      @NonNull AppCompatButton notificationSoundTypeDialogPositiveButton,
      @NonNull RadioGroup notificationSoundTypeDialogRadioGroup,
      @NonNull AppCompatTextView notificationSoundTypeDialogTitle,
      @NonNull AppCompatRadioButton secondNotificationSoundTypeRadioButton) {
    this.rootView = rootView;
    this.firstNotificationSoundTypeRadioButton = firstNotificationSoundTypeRadioButton;
    this.notificationSoundTypeDialog = notificationSoundTypeDialog;
    this.notificationSoundTypeDialogMessage = notificationSoundTypeDialogMessage;
    this.notificationSoundTypeDialogNegativeButton = notificationSoundTypeDialogNegativeButton;
    this.notificationSoundTypeDialogPositiveButton = notificationSoundTypeDialogPositiveButton;
    this.notificationSoundTypeDialogRadioGroup = notificationSoundTypeDialogRadioGroup;
    this.notificationSoundTypeDialogTitle = notificationSoundTypeDialogTitle;
    this.secondNotificationSoundTypeRadioButton = secondNotificationSoundTypeRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationSoundTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationSoundTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent still lets the inflater derive layout
    // params from that parent. The separate addView then performs any attachment the caller asked
    // for.
    View root = inflater.inflate(R.layout.dialog_notification_sound_type, parent, false);
    // A true flag needs a non-null parent, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationSoundTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.firstNotificationSoundTypeRadioButton;
      // The child search covers rootView's descendants only. The returned view is cast to
      // AppCompatRadioButton at this assignment, so an id reused on a different widget class fails
      // with ClassCastException.
      AppCompatRadioButton firstNotificationSoundTypeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstNotificationSoundTypeRadioButton == null) {
        // Jumps past the return with id set to this lookup's resource, so the error reports
        // exactly this view.
        break missingId;
      }

      // The root itself is the dialog container; casting fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout notificationSoundTypeDialog = (ConstraintLayout) rootView;

      id = R.id.notificationSoundTypeDialogMessage;
      AppCompatTextView notificationSoundTypeDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationSoundTypeDialogMessage == null) {
        break missingId;
      }

      id = R.id.notificationSoundTypeDialogNegativeButton;
      AppCompatButton notificationSoundTypeDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationSoundTypeDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.notificationSoundTypeDialogPositiveButton;
      AppCompatButton notificationSoundTypeDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationSoundTypeDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.notificationSoundTypeDialogRadioGroup;
      RadioGroup notificationSoundTypeDialogRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (notificationSoundTypeDialogRadioGroup == null) {
        break missingId;
      }

      id = R.id.notificationSoundTypeDialogTitle;
      AppCompatTextView notificationSoundTypeDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationSoundTypeDialogTitle == null) {
        break missingId;
      }

      // Lookups run in order and stop at the first failure: with both the title and this button
      // absent, only notificationSoundTypeDialogTitle is named.
      id = R.id.secondNotificationSoundTypeRadioButton;
      AppCompatRadioButton secondNotificationSoundTypeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondNotificationSoundTypeRadioButton == null) {
        break missingId;
      }

      // Only reached after all seven lookups returned views; the root is passed both as rootView
      // and as notificationSoundTypeDialog.
      return new DialogNotificationSoundTypeBinding((ConstraintLayout) rootView,
          firstNotificationSoundTypeRadioButton, notificationSoundTypeDialog,
          notificationSoundTypeDialogMessage, notificationSoundTypeDialogNegativeButton,
          notificationSoundTypeDialogPositiveButton, notificationSoundTypeDialogRadioGroup,
          notificationSoundTypeDialogTitle, secondNotificationSoundTypeRadioButton);
    }
    // Converts the failing numeric id to its full resource name, e.g. one ending in
    // id/notificationSoundTypeDialogMessage, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException so a layout lacking a required id fails when binding, not
    // later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
