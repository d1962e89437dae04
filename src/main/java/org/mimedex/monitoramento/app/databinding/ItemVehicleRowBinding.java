/*
 * Binds the item_vehicle_row layout to typed fields: a ConstraintLayout root holding four image
 * views and five text views. inflate() inflates the layout and passes its root to bind(), or
 * callers call bind() directly on an inflated view. bind() runs nine lookups in declaration order,
 * and any null result jumps to a throw naming that id. The constructor runs only after all nine
 * views are found, so every public field of a returned binding holds a view.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

public final class ItemVehicleRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView costumerIcon;

  @NonNull
  public final AppCompatTextView costumerNameTextView;

  @NonNull
  public final AppCompatImageView forwardArrowIcon;

  @NonNull
  public final AppCompatTextView hourDateTextView;

  @NonNull
  public final AppCompatTextView licensePlateTextView;

  @NonNull
  public final AppCompatImageView mapIcon;

  @NonNull
  public final AppCompatTextView vehicleDescriptionTextView;

  @NonNull
  public final AppCompatTextView vehicleLocationTextView;

  /**
   * Last of the nine views and also the last lookup in bind(), so it is reported only when all the
   * other eight are present.
   */
  @NonNull
  public final AppCompatImageView vehicleStateImageView;

  private ItemVehicleRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView costumerIcon, @NonNull AppCompatTextView costumerNameTextView,
      @NonNull AppCompatImageView forwardArrowIcon, @NonNull AppCompatTextView hourDateTextView,
      @NonNull AppCompatTextView licensePlateTextView, @NonNull AppCompatImageView mapIcon,
      @NonNull AppCompatTextView vehicleDescriptionTextView,
      @NonNull AppCompatTextView vehicleLocationTextView,
      @NonNull AppCompatImageView vehicleStateImageView) {
    this.rootView = rootView;
    this.costumerIcon = costumerIcon;
    this.costumerNameTextView = costumerNameTextView;
    this.forwardArrowIcon = forwardArrowIcon;
    this.hourDateTextView = hourDateTextView;
    this.licensePlateTextView = licensePlateTextView;
    this.mapIcon = mapIcon;
    this.vehicleDescriptionTextView = vehicleDescriptionTextView;
    this.vehicleLocationTextView = vehicleLocationTextView;
    this.vehicleStateImageView = vehicleStateImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the row view; when attachToParent is true,
    // the row is added to parent afterwards, which then cannot be null.
    View root = inflater.inflate(R.layout.item_vehicle_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleRowBinding bind(@NonNull View rootView) {
    // Holds the id currently searched so that, after a break, the throw below reports exactly that
    // view.
    int id;
    // Each lookup that returns null breaks out at once, and the remaining lookups are skipped.
    missingId: {
      id = R.id.costumerIcon;
      AppCompatImageView costumerIcon = ViewBindings.findChildViewById(rootView, id);
      if (costumerIcon == null) {
        break missingId;
      }

      id = R.id.costumerNameTextView;
      AppCompatTextView costumerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (costumerNameTextView == null) {
        break missingId;
      }

      id = R.id.forwardArrowIcon;
      AppCompatImageView forwardArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (forwardArrowIcon == null) {
        break missingId;
      }

      id = R.id.hourDateTextView;
      AppCompatTextView hourDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourDateTextView == null) {
        break missingId;
      }

      // For example, if the first four views exist but licensePlateTextView does not, the block
      // exits here on the fifth lookup with id equal to licensePlateTextView. The message then
      // names that id even if views later in the order are missing too.
      id = R.id.licensePlateTextView;
      AppCompatTextView licensePlateTextView = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateTextView == null) {
        break missingId;
      }

      id = R.id.mapIcon;
      AppCompatImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      id = R.id.vehicleDescriptionTextView;
      AppCompatTextView vehicleDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.vehicleLocationTextView;
      AppCompatTextView vehicleLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocationTextView == null) {
        break missingId;
      }

      id = R.id.vehicleStateImageView;
      AppCompatImageView vehicleStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStateImageView == null) {
        break missingId;
      }

      // The root itself is not looked up but cast; a root of another class throws
      // ClassCastException here instead of the missing-view error.
      return new ItemVehicleRowBinding((ConstraintLayout) rootView, costumerIcon,
          costumerNameTextView, forwardArrowIcon, hourDateTextView, licensePlateTextView, mapIcon,
          vehicleDescriptionTextView, vehicleLocationTextView, vehicleStateImageView);
    }
    // getResourceName turns the failing int id into its resource name, and concat appends it to
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
