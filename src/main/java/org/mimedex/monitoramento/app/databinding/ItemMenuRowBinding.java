/*
 * Binds a menu row: a ConstraintLayout root with a divider, a forward-arrow image, an option icon
 * and an option label. bind checks the four ids in that order, stops at the first absent view and
 * throws a NullPointerException with its resource name. When all are found it builds the binding.
 * Both inflate overloads inflate the row and hand it to bind.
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

public final class ItemMenuRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget carrying this id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView forwardArrowIcon;

  @NonNull
  public final AppCompatImageView optionIcon;

  @NonNull
  public final AppCompatTextView optionTextView;

  private ItemMenuRowBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView forwardArrowIcon, @NonNull AppCompatImageView optionIcon,
      @NonNull AppCompatTextView optionTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.forwardArrowIcon = forwardArrowIcon;
    this.optionIcon = optionIcon;
    this.optionTextView = optionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated with no parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_menu_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.forwardArrowIcon;
      AppCompatImageView forwardArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (forwardArrowIcon == null) {
        break missingId;
      }

      id = R.id.optionIcon;
      // optionIcon and forwardArrowIcon share a type, so swapping their ids or constructor
      // arguments would compile yet bind the wrong images.
      AppCompatImageView optionIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionIcon == null) {
        break missingId;
      }

      id = R.id.optionTextView;
      AppCompatTextView optionTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionTextView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so every field is non-null.
      return new ItemMenuRowBinding((ConstraintLayout) rootView, divider, forwardArrowIcon,
          optionIcon, optionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
