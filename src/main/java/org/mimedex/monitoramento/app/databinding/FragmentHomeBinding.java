/*
 * Holds typed references to the identified views of the fragment_home layout, so callers can reach
 * them without repeated lookups. An instance comes from inflate, which builds the view tree and
 * passes its root to bind, or from bind directly on a tree inflated elsewhere. bind looks up each
 * id in a fixed order and wraps the included toolbar in its own ToolbarHomeBinding. Only when
 * every lookup succeeds does it call the private constructor; otherwise it throws. All fields are
 * final and set once, so a binding never changes after it is built.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.mimedex.monitoramento.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned through getRoot; it is the exact view that bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView historyIcon;

  @NonNull
  public final AppCompatTextView historyTextView;

  @NonNull
  public final BottomNavigationView homeBottomNav;

  @NonNull
  public final FragmentContainerView homeFragmentContainer;

  /**
   * A nested binding rather than a raw view: the view found under this id is passed to
   * ToolbarHomeBinding.bind, so the include's inner views are reached through this field.
   */
  @NonNull
  public final ToolbarHomeBinding homeToolbar;

  /**
   * Guidelines are bound like any other identified view, so removing or renaming one in the layout
   * makes bind throw even though a Guideline only positions its siblings.
   */
  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final Guideline horizontalGuideline2;

  @NonNull
  public final Guideline horizontalGuideline3;

  @NonNull
  public final Guideline horizontalGuideline4;

  @NonNull
  public final Guideline horizontalGuideline5;

  @NonNull
  public final AppCompatImageView mapIcon;

  @NonNull
  public final AppCompatTextView mapTextView;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AppCompatTextView menuTextView;

  @NonNull
  public final AppCompatImageView vehicleIcon;

  @NonNull
  public final AppCompatTextView vehicleTextView;

  /**
   * Only bind calls this, after checking each argument for null. Several parameters share a type
   * (mapIcon, menuIcon and vehicleIcon are all AppCompatImageView), so a swapped argument in the
   * call from bind would still compile and silently bind the wrong view.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView historyIcon, @NonNull AppCompatTextView historyTextView,
      @NonNull BottomNavigationView homeBottomNav,
      @NonNull FragmentContainerView homeFragmentContainer, @NonNull ToolbarHomeBinding homeToolbar,
      @NonNull Guideline horizontalGuideline1, @NonNull Guideline horizontalGuideline2,
      @NonNull Guideline horizontalGuideline3, @NonNull Guideline horizontalGuideline4,
      @NonNull Guideline horizontalGuideline5, @NonNull AppCompatImageView mapIcon,
      @NonNull AppCompatTextView mapTextView, @NonNull AppCompatImageView menuIcon,
      @NonNull AppCompatTextView menuTextView, @NonNull AppCompatImageView vehicleIcon,
      @NonNull AppCompatTextView vehicleTextView) {
    this.rootView = rootView;
    this.historyIcon = historyIcon;
    this.historyTextView = historyTextView;
    this.homeBottomNav = homeBottomNav;
    this.homeFragmentContainer = homeFragmentContainer;
    this.homeToolbar = homeToolbar;
    this.horizontalGuideline1 = horizontalGuideline1;
    this.horizontalGuideline2 = horizontalGuideline2;
    this.horizontalGuideline3 = horizontalGuideline3;
    this.horizontalGuideline4 = horizontalGuideline4;
    this.horizontalGuideline5 = horizontalGuideline5;
    this.mapIcon = mapIcon;
    this.mapTextView = mapTextView;
    this.menuIcon = menuIcon;
    this.menuTextView = menuTextView;
    this.vehicleIcon = vehicleIcon;
    this.vehicleTextView = vehicleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // When built through inflate, this is the top of the fragment_home tree, not the parent it may
    // have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate with true would return the parent
    // and bind would then receive the parent instead of the layout root. Passed this way, the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches this call, so callers must pass a parent
      // whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so at any break it holds the id of the view just found
      // missing. Lookups run in this order, so when several views are missing only the first in
      // the sequence is reported.
      id = R.id.historyIcon;
      AppCompatImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.historyTextView;
      AppCompatTextView historyTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyTextView == null) {
        break missingId;
      }

      id = R.id.homeBottomNav;
      BottomNavigationView homeBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomNav == null) {
        break missingId;
      }

      id = R.id.homeFragmentContainer;
      FragmentContainerView homeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentContainer == null) {
        break missingId;
      }

      id = R.id.homeToolbar;
      // The include is looked up as a plain View, and it is handed to the nested bind only after
      // the null check.
      View homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }
      // This runs before the guideline lookups, so the toolbar binding is built even when a later
      // view turns out to be missing and bind then throws.
      ToolbarHomeBinding binding_homeToolbar = ToolbarHomeBinding.bind(homeToolbar);

      id = R.id.horizontalGuideline1;
      Guideline horizontalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline2;
      Guideline horizontalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline2 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline3;
      Guideline horizontalGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline3 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline4;
      Guideline horizontalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline4 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline5;
      Guideline horizontalGuideline5 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline5 == null) {
        break missingId;
      }

      id = R.id.mapIcon;
      AppCompatImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      id = R.id.mapTextView;
      AppCompatTextView mapTextView = ViewBindings.findChildViewById(rootView, id);
      if (mapTextView == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menuTextView;
      AppCompatTextView menuTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuTextView == null) {
        break missingId;
      }

      id = R.id.vehicleIcon;
      AppCompatImageView vehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleIcon == null) {
        break missingId;
      }

      id = R.id.vehicleTextView;
      AppCompatTextView vehicleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTextView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new FragmentHomeBinding((ConstraintLayout) rootView, historyIcon, historyTextView,
          homeBottomNav, homeFragmentContainer, binding_homeToolbar, horizontalGuideline1,
          horizontalGuideline2, horizontalGuideline3, horizontalGuideline4, horizontalGuideline5,
          mapIcon, mapTextView, menuIcon, menuTextView, vehicleIcon, vehicleTextView);
    }
    // getResourceName turns the int id into its full resource name, so a missing mapIcon yields a
    // name ending in id/mapIcon instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads end in bind, so this exception can come from either of them as well
    // as from bind itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
