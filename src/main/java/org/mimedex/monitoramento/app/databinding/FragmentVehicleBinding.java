/*
 * Binds the vehicle list screen: two ignition text buttons, a swipe-to-refresh container, a search
 * input group, a list title, a not-found message, the RecyclerView and a nested vehicle toolbar
 * binding. inflate builds fragment_vehicle and forwards its root to bind. bind resolves the nine
 * ids in the order the fields are declared and builds the toolbar's own binding from its container
 * view. Only then does it call the private constructor, so every public field is non-null once an
 * instance exists.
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

public final class FragmentVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ignitionOffTextButton;

  @NonNull
  public final AppCompatTextView ignitionOnTextButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Typed as ToolbarVehicleBinding rather than ToolbarCommonBinding, though it is found under the
   * same R.id.toolbar id as in the profile and details screens.
   */
  @NonNull
  public final ToolbarVehicleBinding toolbar;

  @NonNull
  public final AppCompatTextView vehicleNotFoundTextView;

  @NonNull
  public final AppCompatTextView vehicleRecyclerTitleTextView;

  @NonNull
  public final RecyclerView vehicleRecyclerView;

  @NonNull
  public final TextInputLayout vehicleSearchBar;

  @NonNull
  public final AppCompatEditText vehicleSearchEditText;

  /**
   * Private, so the only way to get an instance is through bind's full set of checks.
   */
  private FragmentVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ignitionOffTextButton,
      @NonNull AppCompatTextView ignitionOnTextButton, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarVehicleBinding toolbar,
      @NonNull AppCompatTextView vehicleNotFoundTextView,
      @NonNull AppCompatTextView vehicleRecyclerTitleTextView,
      @NonNull RecyclerView vehicleRecyclerView, @NonNull TextInputLayout vehicleSearchBar,
      @NonNull AppCompatEditText vehicleSearchEditText) {
    this.rootView = rootView;
    this.ignitionOffTextButton = ignitionOffTextButton;
    this.ignitionOnTextButton = ignitionOnTextButton;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.vehicleNotFoundTextView = vehicleNotFoundTextView;
    this.vehicleRecyclerTitleTextView = vehicleRecyclerTitleTextView;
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
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view handed to bind is the layout root; when attaching, the
    // parent is used only for LayoutParams during inflation.
    View root = inflater.inflate(R.layout.fragment_vehicle, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and each sets id first, so the first absent view decides the
   * error message; later ids are never searched.
   */
  @NonNull
  public static FragmentVehicleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ignitionOffTextButton;
      AppCompatTextView ignitionOffTextButton = ViewBindings.findChildViewById(rootView, id);
      if (ignitionOffTextButton == null) {
        break missingId;
      }

      id = R.id.ignitionOnTextButton;
      AppCompatTextView ignitionOnTextButton = ViewBindings.findChildViewById(rootView, id);
      if (ignitionOnTextButton == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Found as a plain View because the nested binding, not the raw view, is what gets stored.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before vehicleNotFoundTextView is looked up, so if any later view is missing, this
      // toolbar binding is dropped along with the exception.
      ToolbarVehicleBinding binding_toolbar = ToolbarVehicleBinding.bind(toolbar);

      id = R.id.vehicleNotFoundTextView;
      AppCompatTextView vehicleNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNotFoundTextView == null) {
        break missingId;
      }

      id = R.id.vehicleRecyclerTitleTextView;
      AppCompatTextView vehicleRecyclerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRecyclerTitleTextView == null) {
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

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentVehicleBinding((ConstraintLayout) rootView, ignitionOffTextButton,
          ignitionOnTextButton, swipeRefresh, binding_toolbar, vehicleNotFoundTextView,
          vehicleRecyclerTitleTextView, vehicleRecyclerView, vehicleSearchBar, vehicleSearchEditText);
    }
    // For example, if only vehicleSearchEditText is absent, the eight earlier lookups pass, id
    // stays R.id.vehicleSearchEditText, and getResourceName puts that entry's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
