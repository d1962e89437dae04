/*
 * Binds the history-details screen. inflate builds R.layout.fragment_history_details, and bind
 * finds eleven children by id, two of which, mapOptionsInclude and toolbar, are included layouts
 * wrapped in OptionsMapBinding and ToolbarCommonBinding. Each nested bind runs right after its
 * view is found, so an exception from OptionsMapBinding.bind surfaces before scroll, toolbar,
 * transparentImage or viewPager are checked. A returned instance holds the tab layout, view pager,
 * map card, scroll view, calendar button and ignition text views of one tree under a
 * ConstraintLayout root.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.mimedex.monitoramento.app.R;

public final class FragmentHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton calendarButton;

  @NonNull
  public final TabLayout historyDetailsTabLayout;

  /**
   * Typed as a text view even though the name says button, because the lookup in bind expects an
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView ignitionOffTextButton;

  @NonNull
  public final AppCompatTextView ignitionOnTextButton;

  @NonNull
  public final AppCompatTextView licensePlateStateTextView;

  @NonNull
  public final CardView mapCardView;

  /**
   * A nested binding; the map options' own children are reached through it rather than through
   * this class.
   */
  @NonNull
  public final OptionsMapBinding mapOptionsInclude;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Also nested, so the toolbar's views come from the ToolbarCommonBinding that bind creates.
   */
  @NonNull
  public final ToolbarCommonBinding toolbar;

  @NonNull
  public final ImageView transparentImage;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHistoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton calendarButton, @NonNull TabLayout historyDetailsTabLayout,
      @NonNull AppCompatTextView ignitionOffTextButton,
      @NonNull AppCompatTextView ignitionOnTextButton,
      @NonNull AppCompatTextView licensePlateStateTextView, @NonNull CardView mapCardView,
      @NonNull OptionsMapBinding mapOptionsInclude, @NonNull NestedScrollView scroll,
      @NonNull ToolbarCommonBinding toolbar, @NonNull ImageView transparentImage,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.calendarButton = calendarButton;
    this.historyDetailsTabLayout = historyDetailsTabLayout;
    this.ignitionOffTextButton = ignitionOffTextButton;
    this.ignitionOnTextButton = ignitionOnTextButton;
    this.licensePlateStateTextView = licensePlateStateTextView;
    this.mapCardView = mapCardView;
    this.mapOptionsInclude = mapOptionsInclude;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.transparentImage = transparentImage;
    // Each field is final and set only here, so every reference stays tied to the root passed to
    // bind.
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so bind sees the layout's own root; attachToParent true
    // requires a non-null parent for addView below.
    View root = inflater.inflate(R.layout.fragment_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups follow a fixed order and id is updated before each one, so the error names the
      // first missing view: if calendarButton and viewPager were both absent, calendarButton would
      // be reported.
      id = R.id.calendarButton;
      AppCompatImageButton calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.historyDetailsTabLayout;
      TabLayout historyDetailsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsTabLayout == null) {
        break missingId;
      }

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

      id = R.id.licensePlateStateTextView;
      AppCompatTextView licensePlateStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateStateTextView == null) {
        break missingId;
      }

      id = R.id.mapCardView;
      CardView mapCardView = ViewBindings.findChildViewById(rootView, id);
      if (mapCardView == null) {
        break missingId;
      }

      id = R.id.mapOptionsInclude;
      // Found as a plain View because its typed children are resolved by OptionsMapBinding.bind on
      // the next line.
      View mapOptionsInclude = ViewBindings.findChildViewById(rootView, id);
      if (mapOptionsInclude == null) {
        break missingId;
      }
      OptionsMapBinding binding_mapOptionsInclude = OptionsMapBinding.bind(mapOptionsInclude);

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same pattern as the map options: the raw view is checked here, then handed to
      // ToolbarCommonBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      id = R.id.transparentImage;
      ImageView transparentImage = ViewBindings.findChildViewById(rootView, id);
      if (transparentImage == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException,
      // and only after all lookups and nested binds have succeeded.
      return new FragmentHistoryDetailsBinding((ConstraintLayout) rootView, calendarButton,
          historyDetailsTabLayout, ignitionOffTextButton, ignitionOnTextButton,
          licensePlateStateTextView, mapCardView, binding_mapOptionsInclude, scroll, binding_toolbar,
          transparentImage, viewPager);
    }
    // Reached only through a break; the failed id becomes a name of the form package:id/entry in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
