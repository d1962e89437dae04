/*
 * Binds the vehicle details bottom sheet: arrow icon, header with its message, shadow, a scrolling
 * info area, an inner constraint layout, plus nested bindings for a tab view and a vehicle info
 * block. Besides inflating fragment_vehicle_details_bottom_sheet itself, it is reached from
 * FragmentVehicleDetailsBinding.bind, which passes the included container view here. bind resolves
 * ids in order, binding each nested layout as soon as its container is found. The root is stored
 * twice, as rootView and as vehicleDetailsBottomSheet.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

public final class FragmentVehicleDetailsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bottomSheetArrowIcon;

  @NonNull
  public final LinearLayout bottomSheetHeader;

  /**
   * A separate ConstraintLayout found among the root's descendants, not the root itself.
   */
  @NonNull
  public final ConstraintLayout bottomSheetMainConstraint;

  @NonNull
  public final View bottomSheetShadow;

  @NonNull
  public final AppCompatTextView headerMessage;

  @NonNull
  public final NestedScrollView infoContent;

  /**
   * Nested binding built from the view under R.id.tabView.
   */
  @NonNull
  public final FragmentVehicleDetailsTabViewBinding tabView;

  /**
   * Same object as rootView, exposed publicly under the layout's id name, while rootView stays
   * private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout vehicleDetailsBottomSheet;

  /**
   * Nested binding built from the view under R.id.vehicleInfo, the last id bind checks.
   */
  @NonNull
  public final FragmentVehicleDetailsInfoBinding vehicleInfo;

  private FragmentVehicleDetailsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bottomSheetArrowIcon,
      @NonNull LinearLayout bottomSheetHeader,
      @NonNull ConstraintLayout bottomSheetMainConstraint, @NonNull View bottomSheetShadow,
      @NonNull AppCompatTextView headerMessage, @NonNull NestedScrollView infoContent,
      @NonNull FragmentVehicleDetailsTabViewBinding tabView,
      @NonNull ConstraintLayout vehicleDetailsBottomSheet,
      @NonNull FragmentVehicleDetailsInfoBinding vehicleInfo) {
    this.rootView = rootView;
    this.bottomSheetArrowIcon = bottomSheetArrowIcon;
    this.bottomSheetHeader = bottomSheetHeader;
    this.bottomSheetMainConstraint = bottomSheetMainConstraint;
    this.bottomSheetShadow = bottomSheetShadow;
    this.headerMessage = headerMessage;
    this.infoContent = infoContent;
    this.tabView = tabView;
    this.vehicleDetailsBottomSheet = vehicleDetailsBottomSheet;
    this.vehicleInfo = vehicleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the sheet's own root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_vehicle_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so a break leaves id naming the first missing view. When
   * called from the details screen, this exception passes straight out of that screen's bind.
   */
  @NonNull
  public static FragmentVehicleDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottomSheetArrowIcon;
      AppCompatImageView bottomSheetArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetArrowIcon == null) {
        break missingId;
      }

      id = R.id.bottomSheetHeader;
      LinearLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.bottomSheetMainConstraint;
      ConstraintLayout bottomSheetMainConstraint = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMainConstraint == null) {
        break missingId;
      }

      id = R.id.bottomSheetShadow;
      View bottomSheetShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetShadow == null) {
        break missingId;
      }

      id = R.id.headerMessage;
      AppCompatTextView headerMessage = ViewBindings.findChildViewById(rootView, id);
      if (headerMessage == null) {
        break missingId;
      }

      id = R.id.infoContent;
      NestedScrollView infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.tabView;
      View tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }
      // Bound immediately, so the tab view binding is built before vehicleInfo is checked.
      FragmentVehicleDetailsTabViewBinding binding_tabView = FragmentVehicleDetailsTabViewBinding.bind(tabView);

      // The root is cast rather than looked up: findChildViewById searches only below the root, so
      // the root's own id would never be found. The cast throws ClassCastException if the view is
      // not a ConstraintLayout.
      ConstraintLayout vehicleDetailsBottomSheet = (ConstraintLayout) rootView;

      id = R.id.vehicleInfo;
      View vehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfo == null) {
        break missingId;
      }
      // The last nested binding; after it, every field has a value.
      FragmentVehicleDetailsInfoBinding binding_vehicleInfo = FragmentVehicleDetailsInfoBinding.bind(vehicleInfo);

      // rootView is cast again for the first argument, so rootView and vehicleDetailsBottomSheet
      // hold the same object.
      return new FragmentVehicleDetailsBottomSheetBinding((ConstraintLayout) rootView,
          bottomSheetArrowIcon, bottomSheetHeader, bottomSheetMainConstraint, bottomSheetShadow,
          headerMessage, infoContent, binding_tabView, vehicleDetailsBottomSheet, binding_vehicleInfo);
    }
    // For example, if only the vehicleInfo container is absent, the tab view binding already built
    // is discarded and the message names vehicleInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
