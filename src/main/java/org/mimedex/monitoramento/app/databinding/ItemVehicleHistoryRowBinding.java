/*
 * Binds the item_vehicle_history_row layout to typed fields: a ConstraintLayout root holding an
 * image view, a RecyclerView, three text views and a nested ConstraintLayout. inflate() inflates
 * the layout and calls bind() on its root. bind() finds the six views by id in declaration order
 * and either constructs the binding or throws for the first id that is absent. The fields are
 * final and assigned only in the private constructor, so every field of a returned binding is
 * non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

public final class ItemVehicleHistoryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView forwardArrowIcon;

  /**
   * Only a reference to the view; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView historySummaryRecyclerView;

  @NonNull
  public final AppCompatTextView hourDateTextView;

  @NonNull
  public final AppCompatTextView licensePlateTextView;

  @NonNull
  public final AppCompatTextView vehicleDescriptionTextView;

  /**
   * A ConstraintLayout found by id among the root's children, so it is a separate object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout vehicleDetailsConstraint;

  private ItemVehicleHistoryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView forwardArrowIcon,
      @NonNull RecyclerView historySummaryRecyclerView,
      @NonNull AppCompatTextView hourDateTextView, @NonNull AppCompatTextView licensePlateTextView,
      @NonNull AppCompatTextView vehicleDescriptionTextView,
      @NonNull ConstraintLayout vehicleDetailsConstraint) {
    this.rootView = rootView;
    this.forwardArrowIcon = forwardArrowIcon;
    this.historySummaryRecyclerView = historySummaryRecyclerView;
    this.hourDateTextView = hourDateTextView;
    this.licensePlateTextView = licensePlateTextView;
    this.vehicleDescriptionTextView = vehicleDescriptionTextView;
    this.vehicleDetailsConstraint = vehicleDetailsConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that root is the inflated row; if attachToParent is
    // true, the row is added to parent manually, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_vehicle_history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleHistoryRowBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so it survives the break out of the labeled block.
    int id;
    // Any null lookup jumps past the constructor call to the throw at the end. Views later in the
    // order are not checked once an earlier one is missing.
    missingId: {
      id = R.id.forwardArrowIcon;
      AppCompatImageView forwardArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (forwardArrowIcon == null) {
        break missingId;
      }

      // For example, if forwardArrowIcon is found but this RecyclerView is not, the block exits
      // here with id equal to historySummaryRecyclerView.
      id = R.id.historySummaryRecyclerView;
      RecyclerView historySummaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historySummaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.hourDateTextView;
      AppCompatTextView hourDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourDateTextView == null) {
        break missingId;
      }

      id = R.id.licensePlateTextView;
      AppCompatTextView licensePlateTextView = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateTextView == null) {
        break missingId;
      }

      id = R.id.vehicleDescriptionTextView;
      AppCompatTextView vehicleDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.vehicleDetailsConstraint;
      ConstraintLayout vehicleDetailsConstraint = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsConstraint == null) {
        break missingId;
      }

      // Runs only when all six lookups returned views. The root is cast to ConstraintLayout and
      // throws ClassCastException if it is another type.
      return new ItemVehicleHistoryRowBinding((ConstraintLayout) rootView, forwardArrowIcon,
          historySummaryRecyclerView, hourDateTextView, licensePlateTextView,
          vehicleDescriptionTextView, vehicleDetailsConstraint);
    }
    // getResourceName turns the int id into "package:type/name" text, e.g.
    // "org.mimedex.monitoramento.app:id/hourDateTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
