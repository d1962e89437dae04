/*
 * Binds a history sub-detail entry whose root is a LinearLayout holding an icon and a text view.
 * bind finds the icon, then the text, and throws a NullPointerException with the resource name of
 * the first absent id. Otherwise it wraps both views with the root, and the inflate overloads
 * return that result.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

public final class ItemHistorySubDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView historyDetailsIcon;

  @NonNull
  public final AppCompatTextView historyDetailsTextView;

  private ItemHistorySubDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView historyDetailsIcon,
      @NonNull AppCompatTextView historyDetailsTextView) {
    this.rootView = rootView;
    this.historyDetailsIcon = historyDetailsIcon;
    this.historyDetailsTextView = historyDetailsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorySubDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorySubDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No view is attached during inflation; with attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_history_sub_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorySubDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    missingId: {
      id = R.id.historyDetailsIcon;
      // If both views are absent, the icon's name is reported, since it is looked up first.
      AppCompatImageView historyDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsIcon == null) {
        break missingId;
      }

      id = R.id.historyDetailsTextView;
      AppCompatTextView historyDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a ConstraintLayout or any other root throws
      // ClassCastException.
      return new ItemHistorySubDetailsBinding((LinearLayout) rootView, historyDetailsIcon,
          historyDetailsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
