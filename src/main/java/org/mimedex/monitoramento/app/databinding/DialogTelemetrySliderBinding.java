/*
 * Wraps the inflated telemetry slider dialog layout, giving typed access to its slider, title,
 * value, hint and message text views, and negative and positive buttons. Inflation of
 * R.layout.dialog_telemetry_slider goes through bind. bind finds seven children by id and uses the
 * root as the dialog container. Only bind constructs instances, so a returned binding always has
 * all eight view references set. A layout without one of the ids fails with an exception naming
 * the first one missing.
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

public final class DialogTelemetrySliderBinding implements ViewBinding {
  /**
   * getRoot returns this, and telemetrySliderDialog holds the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton sliderDialogNegativeButton;

  @NonNull
  public final AppCompatButton sliderDialogPositiveButton;

  @NonNull
  public final AppCompatTextView sliderDialogTitle;

  @NonNull
  public final AppCompatTextView sliderDialogValueTextView;

  /**
   * A Material Components Slider, found by id like the text views and buttons.
   */
  @NonNull
  public final Slider telemetrySlider;

  /**
   * Not a looked-up child: bind stores the cast root here, so it equals getRoot.
   */
  @NonNull
  public final ConstraintLayout telemetrySliderDialog;

  @NonNull
  public final AppCompatTextView telemetrySliderHintTextView;

  @NonNull
  public final AppCompatTextView telemetrySliderMessageTextView;

  private DialogTelemetrySliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton sliderDialogNegativeButton,
      @NonNull AppCompatButton sliderDialogPositiveButton,
      @NonNull AppCompatTextView sliderDialogTitle,
      @NonNull AppCompatTextView sliderDialogValueTextView, @NonNull Slider telemetrySlider,
      @NonNull ConstraintLayout telemetrySliderDialog,
      @NonNull AppCompatTextView telemetrySliderHintTextView,
      @NonNull AppCompatTextView telemetrySliderMessageTextView) {
    this.rootView = rootView;
    this.sliderDialogNegativeButton = sliderDialogNegativeButton;
    this.sliderDialogPositiveButton = sliderDialogPositiveButton;
    this.sliderDialogTitle = sliderDialogTitle;
    this.sliderDialogValueTextView = sliderDialogValueTextView;
    this.telemetrySlider = telemetrySlider;
    this.telemetrySliderDialog = telemetrySliderDialog;
    this.telemetrySliderHintTextView = telemetrySliderHintTextView;
    this.telemetrySliderMessageTextView = telemetrySliderMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTelemetrySliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTelemetrySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; whether the view is added to it is
    // decided solely by the flag below.
    View root = inflater.inflate(R.layout.dialog_telemetry_slider, parent, false);
    // Requires a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTelemetrySliderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sliderDialogNegativeButton;
      // The search looks only at descendants of rootView. The found view is cast to
      // AppCompatButton on assignment, so a differently typed view under this id throws
      // ClassCastException.
      AppCompatButton sliderDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (sliderDialogNegativeButton == null) {
        // Breaks out with id naming this view, so the error after the block reports it.
        break missingId;
      }

      id = R.id.sliderDialogPositiveButton;
      AppCompatButton sliderDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (sliderDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.sliderDialogTitle;
      AppCompatTextView sliderDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (sliderDialogTitle == null) {
        break missingId;
      }

      id = R.id.sliderDialogValueTextView;
      AppCompatTextView sliderDialogValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (sliderDialogValueTextView == null) {
        break missingId;
      }

      id = R.id.telemetrySlider;
      // The Slider lookup follows the same rule: a view with this id that is not a Slider fails
      // the cast rather than returning null.
      Slider telemetrySlider = ViewBindings.findChildViewById(rootView, id);
      if (telemetrySlider == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the child search never returns the root;
      // a root of another type throws ClassCastException.
      ConstraintLayout telemetrySliderDialog = (ConstraintLayout) rootView;

      id = R.id.telemetrySliderHintTextView;
      AppCompatTextView telemetrySliderHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (telemetrySliderHintTextView == null) {
        break missingId;
      }

      // First miss wins: if telemetrySliderHintTextView and this view were both absent, only the
      // hint view would be named.
      id = R.id.telemetrySliderMessageTextView;
      AppCompatTextView telemetrySliderMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (telemetrySliderMessageTextView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is passed as both rootView and
      // telemetrySliderDialog.
      return new DialogTelemetrySliderBinding((ConstraintLayout) rootView,
          sliderDialogNegativeButton, sliderDialogPositiveButton, sliderDialogTitle,
          sliderDialogValueTextView, telemetrySlider, telemetrySliderDialog,
          telemetrySliderHintTextView, telemetrySliderMessageTextView);
    }
    // Turns the numeric id into its full resource name, e.g. one ending in id/telemetrySlider.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout lacking a required view fails while binding,
    // before any field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
