/*
 * Binds the item_vehicle_info layout to typed fields: an image view, two text views and the root
 * ConstraintLayout, which is also exposed as itemVehicleInfo. inflate() inflates the layout and
 * delegates to bind(). bind() finds three views by id and reuses the root for the fourth field,
 * then constructs the binding or throws with the first missing id.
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

public final class ItemVehicleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImageView;

  /**
   * The same object as rootView, because bind() assigns the cast root to it instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout itemVehicleInfo;

  @NonNull
  public final AppCompatTextView messageTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private ItemVehicleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImageView, @NonNull ConstraintLayout itemVehicleInfo,
      @NonNull AppCompatTextView messageTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.itemVehicleInfo = itemVehicleInfo;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row view, not the parent, is returned; attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleInfoBinding bind(@NonNull View rootView) {
    // Keeps the id currently searched so that the exception after the block can name it.
    int id;
    missingId: {
      id = R.id.iconImageView;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The root is reused here without a lookup or null check. Only the three looked-up ids can
      // ever be reported as missing, and a non-ConstraintLayout root fails with
      // ClassCastException.
      ConstraintLayout itemVehicleInfo = (ConstraintLayout) rootView;

      id = R.id.messageTextView;
      AppCompatTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is passed twice, once as rootView
      // and once as itemVehicleInfo.
      return new ItemVehicleInfoBinding((ConstraintLayout) rootView, iconImageView, itemVehicleInfo,
          messageTextView, titleTextView);
    }
    // Turns the stored int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
