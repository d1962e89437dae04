/*
 * Binds one command row: a ConstraintLayout root holding a single text view. inflate creates the
 * row and calls bind, which returns the binding or throws a NullPointerException naming the absent
 * view.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

public final class ItemCommandRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView commandTextView;

  private ItemCommandRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView commandTextView) {
    this.rootView = rootView;
    this.commandTextView = commandTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommandRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommandRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent build the row's layout
    // parameters from its XML attributes; attaching right away, if asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_command_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommandRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    missingId: {
      id = R.id.commandTextView;
      // The lookup covers only the root's descendants, so the id must be on a child view, not on
      // the root.
      AppCompatTextView commandTextView = ViewBindings.findChildViewById(rootView, id);
      if (commandTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ItemCommandRowBinding((ConstraintLayout) rootView, commandTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
