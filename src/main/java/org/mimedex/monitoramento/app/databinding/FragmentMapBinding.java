/*
 * Binds the fragment_map layout: a CardView and an included options layout wrapped in its own
 * OptionsMapBinding. inflate builds the tree and passes its root to bind. bind checks both ids in
 * order and throws a NullPointerException naming the first missing one.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView mapCardView;

  /**
   * A nested binding; its inner views come from OptionsMapBinding.bind applied to the included
   * view.
   */
  @NonNull
  public final OptionsMapBinding mapOptionsInclude;

  private FragmentMapBinding(@NonNull ConstraintLayout rootView, @NonNull CardView mapCardView,
      @NonNull OptionsMapBinding mapOptionsInclude) {
    this.rootView = rootView;
    this.mapCardView = mapCardView;
    this.mapOptionsInclude = mapOptionsInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent;
    // attaching, if asked, is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mapCardView;
      CardView mapCardView = ViewBindings.findChildViewById(rootView, id);
      if (mapCardView == null) {
        break missingId;
      }

      id = R.id.mapOptionsInclude;
      // The include is fetched as a plain View and is passed to OptionsMapBinding.bind only after
      // the null check.
      View mapOptionsInclude = ViewBindings.findChildViewById(rootView, id);
      if (mapOptionsInclude == null) {
        break missingId;
      }
      OptionsMapBinding binding_mapOptionsInclude = OptionsMapBinding.bind(mapOptionsInclude);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentMapBinding((ConstraintLayout) rootView, mapCardView,
          binding_mapOptionsInclude);
    }
    // Converts the id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
