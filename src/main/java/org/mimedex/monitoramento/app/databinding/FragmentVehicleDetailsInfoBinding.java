/*
 * Binds the vehicle-info layout: two RecyclerViews, a Guideline, and two included sub-layouts that
 * are wrapped in their own bindings. bind looks up each view in a fixed order and turns each
 * include root into its nested binding right after finding it. It builds the instance only when
 * all five are present. Either inflate overload inflates the layout and then defers to bind.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

public final class FragmentVehicleDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView topRecyclerView;

  @NonNull
  public final RecyclerView userInfoRecyclerView;

  /**
   * Holds a nested binding rather than a view; the included layout's own views are reached through
   * it.
   */
  @NonNull
  public final ItemVehicleInfoRowBinding vehicleLocation;

  @NonNull
  public final ItemVehicleInfoBinding vehicleSpeed;

  @NonNull
  public final Guideline verticalGuideline;

  private FragmentVehicleDetailsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView topRecyclerView, @NonNull RecyclerView userInfoRecyclerView,
      @NonNull ItemVehicleInfoRowBinding vehicleLocation,
      @NonNull ItemVehicleInfoBinding vehicleSpeed, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.topRecyclerView = topRecyclerView;
    this.userInfoRecyclerView = userInfoRecyclerView;
    this.vehicleLocation = vehicleLocation;
    this.vehicleSpeed = vehicleSpeed;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_vehicle_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleDetailsInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    // Lookups run in field order, so when several views are absent the exception names the first.
    // For example, if both userInfoRecyclerView and verticalGuideline are missing, the block exits
    // at the second lookup with id still set to userInfoRecyclerView.
    missingId: {
      id = R.id.topRecyclerView;
      RecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerView == null) {
        break missingId;
      }

      id = R.id.userInfoRecyclerView;
      RecyclerView userInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.vehicleLocation;
      View vehicleLocation = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocation == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and can throw on its own for a view
      // absent inside the include, so that error is raised before any later absent view here is
      // checked.
      ItemVehicleInfoRowBinding binding_vehicleLocation = ItemVehicleInfoRowBinding.bind(vehicleLocation);

      id = R.id.vehicleSpeed;
      View vehicleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSpeed == null) {
        break missingId;
      }
      ItemVehicleInfoBinding binding_vehicleSpeed = ItemVehicleInfoBinding.bind(vehicleSpeed);

      id = R.id.verticalGuideline;
      // The result is typed by the assignment, so a view with this id that is not a Guideline
      // fails with ClassCastException rather than reaching the null check.
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new FragmentVehicleDetailsInfoBinding((ConstraintLayout) rootView, topRecyclerView,
          userInfoRecyclerView, binding_vehicleLocation, binding_vehicleSpeed, verticalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
