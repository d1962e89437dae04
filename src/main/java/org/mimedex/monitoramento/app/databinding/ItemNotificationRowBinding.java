/*
 * Holds typed references to the views of the item_notification_row layout: a ConstraintLayout root
 * with two text views and two image views. Callers either call inflate(), which inflates the
 * layout and hands the new view to bind(), or call bind() on a view they already inflated. bind()
 * looks up each child by its id and either builds the instance or throws naming the first id it
 * could not find. The fields are set once in the private constructor, so an instance exists only
 * when all four views were found.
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

public final class ItemNotificationRowBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(); its type is ConstraintLayout because bind() casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView notificationHourDateTextView;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final AppCompatImageView notificationIconBackground;

  @NonNull
  public final AppCompatTextView notificationTextView;

  private ItemNotificationRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView notificationHourDateTextView,
      @NonNull AppCompatImageView notificationIcon,
      @NonNull AppCompatImageView notificationIconBackground,
      @NonNull AppCompatTextView notificationTextView) {
    this.rootView = rootView;
    this.notificationHourDateTextView = notificationHourDateTextView;
    this.notificationIcon = notificationIcon;
    this.notificationIconBackground = notificationIconBackground;
    this.notificationTextView = notificationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent to resolve against, and the
   * returned view is not attached anywhere.
   */
  @NonNull
  public static ItemNotificationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false so that LayoutInflater returns the row
   * view itself rather than the parent. When attachToParent is true, the row is then added by
   * hand, which requires a non-null parent.
   */
  @NonNull
  public static ItemNotificationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationRowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Lookups run in field order, and the first null result breaks out. If both the icon and the
    // text view are missing, only the icon's id is reported.
    missingId: {
      id = R.id.notificationHourDateTextView;
      AppCompatTextView notificationHourDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationHourDateTextView == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      AppCompatImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notificationIconBackground;
      AppCompatImageView notificationIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (notificationIconBackground == null) {
        break missingId;
      }

      id = R.id.notificationTextView;
      AppCompatTextView notificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemNotificationRowBinding((ConstraintLayout) rootView,
          notificationHourDateTextView, notificationIcon, notificationIconBackground,
          notificationTextView);
    }
    // For example, a missing text view gives "Missing required view with ID:
    // org.mimedex.monitoramento.app:id/notificationTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
