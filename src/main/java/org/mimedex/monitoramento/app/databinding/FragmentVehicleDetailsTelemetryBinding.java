/*
 * Binds the telemetry layout, a ConstraintLayout root with one RecyclerView, and exposes that
 * list. The inflate overloads inflate and then call bind, which is the only path to the private
 * constructor, so telemetryRecyclerView is never null.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

public final class FragmentVehicleDetailsTelemetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView telemetryRecyclerView;

  private FragmentVehicleDetailsTelemetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView telemetryRecyclerView) {
    this.rootView = rootView;
    this.telemetryRecyclerView = telemetryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDetailsTelemetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDetailsTelemetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation; attaching, when requested, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_vehicle_details_telemetry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleDetailsTelemetryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    missingId: {
      id = R.id.telemetryRecyclerView;
      // A view with this id that is not a RecyclerView fails the assignment with
      // ClassCastException instead of reaching the null check.
      RecyclerView telemetryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (telemetryRecyclerView == null) {
        break missingId;
      }

      return new FragmentVehicleDetailsTelemetryBinding((ConstraintLayout) rootView,
          telemetryRecyclerView);
    }
    // Resources.getResourceName gives a string of the form package:type/entry, so the message ends
    // with something like :id/telemetryRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
