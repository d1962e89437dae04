/*
 * Binds the tab screen layout, exposing its TabLayout, its ViewPager2 and the root
 * ConstraintLayout under a second name. bind finds the two child views in order and raises a
 * NullPointerException naming the first absent one. Both inflate overloads inflate the layout and
 * then call bind.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.mimedex.monitoramento.app.R;

public final class FragmentVehicleDetailsTabViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout viewPagerContainer;

  private FragmentVehicleDetailsTabViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull ConstraintLayout viewPagerContainer) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewPagerContainer = viewPagerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDetailsTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDetailsTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; with attachToParent true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_vehicle_details_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleDetailsTabViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the container, which is the
      // root itself, is taken by a cast rather than by lookup and needs no null check.
      ConstraintLayout viewPagerContainer = (ConstraintLayout) rootView;

      return new FragmentVehicleDetailsTabViewBinding((ConstraintLayout) rootView, tabLayout,
          viewPager, viewPagerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
