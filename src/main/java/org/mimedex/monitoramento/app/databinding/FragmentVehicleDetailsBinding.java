/*
 * Binds the vehicle details screen, combining plain views (plate text, location text, map card,
 * refresh button) with three nested bindings for the bottom sheet, map options and toolbar.
 * inflate builds fragment_vehicle_details and forwards its root to bind, which checks seven ids in
 * turn. Each included layout's container is bound as soon as it is found, so the bottom-sheet
 * binding, with its own tab view and info bindings, is complete before the plate text is even
 * looked up.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

public final class FragmentVehicleDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included bottom-sheet layout; its bind, in
   * FragmentVehicleDetailsBottomSheetBinding, resolves the nested tab view and vehicle info
   * bindings.
   */
  @NonNull
  public final FragmentVehicleDetailsBottomSheetBinding bottomSheetInclude;

  @NonNull
  public final AppCompatTextView licensePlateStateTextView;

  @NonNull
  public final AppCompatTextView locationTextView;

  @NonNull
  public final CardView mapCardView;

  /**
   * Binding of the included map options layout, made by OptionsMapBinding.bind from the view under
   * R.id.mapOptionsInclude.
   */
  @NonNull
  public final OptionsMapBinding mapOptionsInclude;

  @NonNull
  public final AppCompatImageButton refreshButton;

  @NonNull
  public final ToolbarCommonBinding toolbar;

  /**
   * Private, so only bind, after checking every id, builds instances.
   */
  private FragmentVehicleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentVehicleDetailsBottomSheetBinding bottomSheetInclude,
      @NonNull AppCompatTextView licensePlateStateTextView,
      @NonNull AppCompatTextView locationTextView, @NonNull CardView mapCardView,
      @NonNull OptionsMapBinding mapOptionsInclude, @NonNull AppCompatImageButton refreshButton,
      @NonNull ToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.bottomSheetInclude = bottomSheetInclude;
    this.licensePlateStateTextView = licensePlateStateTextView;
    this.locationTextView = locationTextView;
    this.mapCardView = mapCardView;
    this.mapOptionsInclude = mapOptionsInclude;
    this.refreshButton = refreshButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; a true attachToParent then adds it by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vehicle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent id among the seven stops the search, and id then names it for the error
   * message; views are searched below the root only.
   */
  @NonNull
  public static FragmentVehicleDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottomSheetInclude;
      View bottomSheetInclude = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInclude == null) {
        break missingId;
      }
      // The sheet's bind throws on its own missing views, so a gap inside the sheet surfaces here
      // with the sheet's missing id, before any later id of this layout is checked.
      FragmentVehicleDetailsBottomSheetBinding binding_bottomSheetInclude = FragmentVehicleDetailsBottomSheetBinding.bind(bottomSheetInclude);

      id = R.id.licensePlateStateTextView;
      AppCompatTextView licensePlateStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateStateTextView == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      AppCompatTextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.mapCardView;
      CardView mapCardView = ViewBindings.findChildViewById(rootView, id);
      if (mapCardView == null) {
        break missingId;
      }

      id = R.id.mapOptionsInclude;
      View mapOptionsInclude = ViewBindings.findChildViewById(rootView, id);
      if (mapOptionsInclude == null) {
        break missingId;
      }
      // Bound right after its container is found, between the map card and refresh button lookups.
      OptionsMapBinding binding_mapOptionsInclude = OptionsMapBinding.bind(mapOptionsInclude);

      id = R.id.refreshButton;
      AppCompatImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      // Reached only when all seven lookups and the three nested binds succeed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentVehicleDetailsBinding((ConstraintLayout) rootView,
          binding_bottomSheetInclude, licensePlateStateTextView, locationTextView, mapCardView,
          binding_mapOptionsInclude, refreshButton, binding_toolbar);
    }
    // For example, if only refreshButton is absent, the bottom sheet and map options bindings
    // already built are discarded, and the message names refreshButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
