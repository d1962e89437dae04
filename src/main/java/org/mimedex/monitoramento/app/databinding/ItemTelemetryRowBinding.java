/*
 * Binds the item_telemetry_row layout, whose ConstraintLayout root holds two text views, to typed
 * fields. inflate() inflates the layout and passes its root to bind(). bind() finds both text
 * views by id and builds the binding, or throws with the name of the missing id.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

public final class ItemTelemetryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView telemetryDescriptionTextView;

  @NonNull
  public final AppCompatTextView telemetryStateTextView;

  private ItemTelemetryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView telemetryDescriptionTextView,
      @NonNull AppCompatTextView telemetryStateTextView) {
    this.rootView = rootView;
    this.telemetryDescriptionTextView = telemetryDescriptionTextView;
    this.telemetryStateTextView = telemetryStateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTelemetryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTelemetryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the row and not the parent; the
    // optional addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_telemetry_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTelemetryRowBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup so it can be named after a break leaves the block.
    int id;
    missingId: {
      id = R.id.telemetryDescriptionTextView;
      AppCompatTextView telemetryDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (telemetryDescriptionTextView == null) {
        break missingId;
      }

      // If the description view is found but this one is not, the break happens here with id set
      // to telemetryStateTextView, and that is the name in the message.
      id = R.id.telemetryStateTextView;
      AppCompatTextView telemetryStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (telemetryStateTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another class fails here with
      // ClassCastException.
      return new ItemTelemetryRowBinding((ConstraintLayout) rootView, telemetryDescriptionTextView,
          telemetryStateTextView);
    }
    // getResourceName converts the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
