/*
 * Binds the options_map layout, a ConstraintLayout root with six image views and a LinearLayout,
 * to typed fields. inflate() inflates the layout and delegates to bind(), which looks up the seven
 * views by id in declaration order. If every lookup succeeds, the private constructor stores them
 * in final fields. On the first null result, bind() throws instead, naming that id.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

public final class OptionsMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView currentLocationButton;

  @NonNull
  public final AppCompatImageView mapLessZoomButton;

  @NonNull
  public final AppCompatImageView mapMoreZoomButton;

  @NonNull
  public final AppCompatImageView mapSettingsButton;

  @NonNull
  public final AppCompatImageView mapShareButton;

  @NonNull
  public final AppCompatImageView mapTempLinkButton;

  /**
   * The only field typed LinearLayout; its lookup is the seventh and last, so it is reported
   * missing only when all six image views were found.
   */
  @NonNull
  public final LinearLayout mapZoomLinear;

  private OptionsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView currentLocationButton,
      @NonNull AppCompatImageView mapLessZoomButton,
      @NonNull AppCompatImageView mapMoreZoomButton,
      @NonNull AppCompatImageView mapSettingsButton,
      @NonNull AppCompatImageView mapShareButton,
      @NonNull AppCompatImageView mapTempLinkButton,
      @NonNull LinearLayout mapZoomLinear) {
    this.rootView = rootView;
    this.currentLocationButton = currentLocationButton;
    this.mapLessZoomButton = mapLessZoomButton;
    this.mapMoreZoomButton = mapMoreZoomButton;
    this.mapSettingsButton = mapSettingsButton;
    this.mapShareButton = mapShareButton;
    this.mapTempLinkButton = mapTempLinkButton;
    this.mapZoomLinear = mapZoomLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the options root; when attachToParent is true,
    // it is added to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.options_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsMapBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the exception after the block can name it.
    int id;
    // The order of the checks below, not their position in the layout, decides which missing id is
    // reported; later checks are skipped after a break.
    missingId: {
      id = R.id.currentLocationButton;
      AppCompatImageView currentLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationButton == null) {
        break missingId;
      }

      id = R.id.mapLessZoomButton;
      AppCompatImageView mapLessZoomButton = ViewBindings.findChildViewById(rootView, id);
      if (mapLessZoomButton == null) {
        break missingId;
      }

      id = R.id.mapMoreZoomButton;
      AppCompatImageView mapMoreZoomButton = ViewBindings.findChildViewById(rootView, id);
      if (mapMoreZoomButton == null) {
        break missingId;
      }

      id = R.id.mapSettingsButton;
      AppCompatImageView mapSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (mapSettingsButton == null) {
        break missingId;
      }

      id = R.id.mapShareButton;
      AppCompatImageView mapShareButton = ViewBindings.findChildViewById(rootView, id);
      if (mapShareButton == null) {
        break missingId;
      }

      // For example, if the first five buttons are found but this one is not, the break happens on
      // the sixth lookup with id set to mapTempLinkButton.
      id = R.id.mapTempLinkButton;
      AppCompatImageView mapTempLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (mapTempLinkButton == null) {
        break missingId;
      }

      id = R.id.mapZoomLinear;
      LinearLayout mapZoomLinear = ViewBindings.findChildViewById(rootView, id);
      if (mapZoomLinear == null) {
        break missingId;
      }

      // Runs only when all seven views were found; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new OptionsMapBinding((ConstraintLayout) rootView, currentLocationButton,
          mapLessZoomButton, mapMoreZoomButton, mapSettingsButton, mapShareButton,
          mapTempLinkButton, mapZoomLinear);
    }
    // Example message: "Missing required view with ID:
    // org.mimedex.monitoramento.app:id/mapZoomLinear".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind() and inflate() never get a partially
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
