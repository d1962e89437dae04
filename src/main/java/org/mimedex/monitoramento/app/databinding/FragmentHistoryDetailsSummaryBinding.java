/*
 * Binds the summary tab of the history details. inflate builds
 * R.layout.fragment_history_details_summary, whose root is a NestedScrollView, and bind finds two
 * RecyclerViews and a Guideline under it in a fixed order. getRoot returns that scroll view, so
 * callers must not expect the ConstraintLayout root used by the other history-details tabs.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

public final class FragmentHistoryDetailsSummaryBinding implements ViewBinding {
  /**
   * A NestedScrollView, unlike the ConstraintLayout roots of the route and stops bindings.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView historySummaryInfoRecyclerView;

  @NonNull
  public final RecyclerView historySummarySpeedRecyclerView;

  /**
   * Looked up like any other view, so taking the guideline out of the layout makes bind throw,
   * whether or not the field is read.
   */
  @NonNull
  public final Guideline verticalGuideline;

  private FragmentHistoryDetailsSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView historySummaryInfoRecyclerView,
      @NonNull RecyclerView historySummarySpeedRecyclerView,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.historySummaryInfoRecyclerView = historySummaryInfoRecyclerView;
    this.historySummarySpeedRecyclerView = historySummarySpeedRecyclerView;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryDetailsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryDetailsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; when attachToParent is true it must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.fragment_history_details_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryDetailsSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is overwritten before each lookup, so the error names the first absent view: with
      // both RecyclerViews missing, the info list's id is reported.
      id = R.id.historySummaryInfoRecyclerView;
      RecyclerView historySummaryInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historySummaryInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.historySummarySpeedRecyclerView;
      RecyclerView historySummarySpeedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historySummarySpeedRecyclerView == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root class throws
      // ClassCastException.
      return new FragmentHistoryDetailsSummaryBinding((NestedScrollView) rootView,
          historySummaryInfoRecyclerView, historySummarySpeedRecyclerView, verticalGuideline);
    }
    // Reached only through a break; the failed id becomes a name of the form package:id/entry in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
