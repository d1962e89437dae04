/*
 * Binds the fragment_notification layout: a text view, a list inside a swipe-to-refresh container,
 * and an included toolbar wrapped in ToolbarCommonBinding. inflate builds the tree and passes its
 * root to bind. bind resolves the ids in order, wraps the toolbar once it is found, and throws a
 * NullPointerException naming the first missing id. The resulting object holds only final
 * references, so it reflects the tree it was bound to and is not updated afterwards.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView notificationNotFoundTextView;

  @NonNull
  public final RecyclerView notificationRecyclerView;

  /**
   * SwipeRefreshLayout from AndroidX; it is a separate field from the list, found under its own
   * id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A nested binding for the included toolbar, built by ToolbarCommonBinding.bind, rather than the
   * raw included view.
   */
  @NonNull
  public final ToolbarCommonBinding toolbar;

  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView notificationNotFoundTextView,
      @NonNull RecyclerView notificationRecyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.notificationNotFoundTextView = notificationNotFoundTextView;
    this.notificationRecyclerView = notificationRecyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. A true attachToParent
    // then adds it through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.notificationNotFoundTextView;
      // Lookup order fixes which id is reported when several views are missing; this one is
      // checked first.
      AppCompatTextView notificationNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationNotFoundTextView == null) {
        break missingId;
      }

      id = R.id.notificationRecyclerView;
      RecyclerView notificationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is taken as a plain View and reaches ToolbarCommonBinding.bind only after the
      // null check below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      // Built only after all four lookups succeed. The cast assumes the root is a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new FragmentNotificationBinding((ConstraintLayout) rootView,
          notificationNotFoundTextView, notificationRecyclerView, swipeRefresh, binding_toolbar);
    }
    // The id held at the break becomes a resource name, for example one ending in id/swipeRefresh,
    // so the exception names the view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
