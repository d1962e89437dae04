/*
 * Binds the vehicle history screen. inflate builds R.layout.fragment_history and passes its root
 * to bind, which finds six required children by id in a fixed order before constructing the
 * instance. The fields give two RecyclerViews, a SwipeRefreshLayout, a not-found text view, and a
 * search bar with its edit text, all in one tree under a ConstraintLayout root. If any child is
 * absent, bind throws, so a returned binding always has every field set.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import org.mimedex.monitoramento.app.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named exactly like R.id.historyCaptionsRecyclerVie, the id that bind looks up for it.
   */
  @NonNull
  public final RecyclerView historyCaptionsRecyclerVie;

  /**
   * The pull-to-refresh container for this screen.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView vehicleNotFoundTextView;

  @NonNull
  public final RecyclerView vehicleRecyclerView;

  @NonNull
  public final TextInputLayout vehicleSearchBar;

  @NonNull
  public final AppCompatEditText vehicleSearchEditText;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView historyCaptionsRecyclerVie,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppCompatTextView vehicleNotFoundTextView,
      @NonNull RecyclerView vehicleRecyclerView,
      @NonNull TextInputLayout vehicleSearchBar,
      @NonNull AppCompatEditText vehicleSearchEditText) {
    this.rootView = rootView;
    this.historyCaptionsRecyclerVie = historyCaptionsRecyclerVie;
    this.swipeRefresh = swipeRefresh;
    // Every field is final and assigned only here, so the references stay fixed for the life of
    // the binding.
    this.vehicleNotFoundTextView = vehicleNotFoundTextView;
    this.vehicleRecyclerView = vehicleRecyclerView;
    this.vehicleSearchBar = vehicleSearchBar;
    this.vehicleSearchEditText = vehicleSearchEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no layout params from a container until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so bind gets the layout's root; when attachToParent is true,
    // the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is overwritten before each lookup, so the error names the first absent view in this
      // order: if swipeRefresh and vehicleSearchBar were both missing, only swipeRefresh would be
      // reported.
      id = R.id.historyCaptionsRecyclerVie;
      RecyclerView historyCaptionsRecyclerVie = ViewBindings.findChildViewById(rootView, id);
      if (historyCaptionsRecyclerVie == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.vehicleNotFoundTextView;
      AppCompatTextView vehicleNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNotFoundTextView == null) {
        break missingId;
      }

      id = R.id.vehicleRecyclerView;
      RecyclerView vehicleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRecyclerView == null) {
        break missingId;
      }

      id = R.id.vehicleSearchBar;
      TextInputLayout vehicleSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearchBar == null) {
        break missingId;
      }

      id = R.id.vehicleSearchEditText;
      AppCompatEditText vehicleSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearchEditText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown after all lookups have passed.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, historyCaptionsRecyclerVie,
          swipeRefresh, vehicleNotFoundTextView, vehicleRecyclerView, vehicleSearchBar,
          vehicleSearchEditText);
    }
    // Reached only through a break, and turns the failed id into a resource name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
