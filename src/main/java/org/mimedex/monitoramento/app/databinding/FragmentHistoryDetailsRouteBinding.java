/*
 * Binds the route tab of the history details. inflate builds
 * R.layout.fragment_history_details_route, a ConstraintLayout root with a single required
 * RecyclerView, and bind finds that one child before constructing the instance, throwing if it is
 * absent.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

public final class FragmentHistoryDetailsRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView historyDetailsRouteRecyclerView;

  private FragmentHistoryDetailsRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView historyDetailsRouteRecyclerView) {
    this.rootView = rootView;
    this.historyDetailsRouteRecyclerView = historyDetailsRouteRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryDetailsRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryDetailsRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; when attachToParent is true it must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.fragment_history_details_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryDetailsRouteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // There is only one lookup, so a thrown message can only name this RecyclerView's id.
      id = R.id.historyDetailsRouteRecyclerView;
      RecyclerView historyDetailsRouteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsRouteRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new FragmentHistoryDetailsRouteBinding((ConstraintLayout) rootView,
          historyDetailsRouteRecyclerView);
    }
    // Converts the failed id into a resource name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
