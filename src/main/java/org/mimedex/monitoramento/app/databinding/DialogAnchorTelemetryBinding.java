/*
 * Binds the dialog_anchor_telemetry layout: title, hint and value text views, a Material slider,
 * and negative and positive buttons under a ConstraintLayout root. Callers inflate the layout, or
 * bind an existing view, and then read the public fields. Every view lookup happens once in bind,
 * in field order, so a missing id fails when the binding is built rather than later when a field
 * is used.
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

import com.google.android.material.slider.Slider;

import org.mimedex.monitoramento.app.R;

public final class DialogAnchorTelemetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind takes the root itself for this field rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout anchorTelemetryDialog;

  @NonNull
  public final AppCompatTextView anchorTelemetryDialogTitle;

  @NonNull
  public final AppCompatTextView anchorTelemetryHintTextView;

  @NonNull
  public final AppCompatButton anchorTelemetryNegativeButton;

  @NonNull
  public final AppCompatButton anchorTelemetryPositiveButton;

  @NonNull
  public final Slider anchorTelemetrySlider;

  @NonNull
  public final AppCompatTextView anchorTelemetryTextView;

  private DialogAnchorTelemetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout anchorTelemetryDialog,
      @NonNull AppCompatTextView anchorTelemetryDialogTitle,
      @NonNull AppCompatTextView anchorTelemetryHintTextView,
      @NonNull AppCompatButton anchorTelemetryNegativeButton,
      @NonNull AppCompatButton anchorTelemetryPositiveButton, @NonNull Slider anchorTelemetrySlider,
      @NonNull AppCompatTextView anchorTelemetryTextView) {
    this.rootView = rootView;
    this.anchorTelemetryDialog = anchorTelemetryDialog;
    this.anchorTelemetryDialogTitle = anchorTelemetryDialogTitle;
    this.anchorTelemetryHintTextView = anchorTelemetryHintTextView;
    this.anchorTelemetryNegativeButton = anchorTelemetryNegativeButton;
    this.anchorTelemetryPositiveButton = anchorTelemetryPositiveButton;
    this.anchorTelemetrySlider = anchorTelemetrySlider;
    this.anchorTelemetryTextView = anchorTelemetryTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorTelemetryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone view with no parent, so layout params from a container are not applied
    // when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorTelemetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater; the root is added to parent only after
    // inflation, and bind runs whether or not it was attached.
    View root = inflater.inflate(R.layout.dialog_anchor_telemetry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorTelemetryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException before any id is checked.
      ConstraintLayout anchorTelemetryDialog = (ConstraintLayout) rootView;

      // Each lookup writes id first, so if the view is null the break leaves id pointing at this
      // view for the error message below.
      id = R.id.anchorTelemetryDialogTitle;
      AppCompatTextView anchorTelemetryDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (anchorTelemetryDialogTitle == null) {
        break missingId;
      }

      id = R.id.anchorTelemetryHintTextView;
      AppCompatTextView anchorTelemetryHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (anchorTelemetryHintTextView == null) {
        break missingId;
      }

      id = R.id.anchorTelemetryNegativeButton;
      AppCompatButton anchorTelemetryNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (anchorTelemetryNegativeButton == null) {
        break missingId;
      }

      id = R.id.anchorTelemetryPositiveButton;
      AppCompatButton anchorTelemetryPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (anchorTelemetryPositiveButton == null) {
        break missingId;
      }

      id = R.id.anchorTelemetrySlider;
      Slider anchorTelemetrySlider = ViewBindings.findChildViewById(rootView, id);
      if (anchorTelemetrySlider == null) {
        break missingId;
      }

      id = R.id.anchorTelemetryTextView;
      AppCompatTextView anchorTelemetryTextView = ViewBindings.findChildViewById(rootView, id);
      if (anchorTelemetryTextView == null) {
        break missingId;
      }

      return new DialogAnchorTelemetryBinding((ConstraintLayout) rootView,
          anchorTelemetryDialog, anchorTelemetryDialogTitle, anchorTelemetryHintTextView,
          anchorTelemetryNegativeButton, anchorTelemetryPositiveButton, anchorTelemetrySlider,
          anchorTelemetryTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // for example the slider's id when only anchorTelemetrySlider is missing, and the failure is
    // reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
