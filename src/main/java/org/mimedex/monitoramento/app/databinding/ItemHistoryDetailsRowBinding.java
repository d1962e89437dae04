/*
 * Binds a history-detail row: a ConstraintLayout root with text views for address, date, hour,
 * minutes and time, an ignition-state image, several plain views, and a nested RecyclerView. bind
 * looks up all eleven ids one after another and keeps the id of the current lookup in a single
 * variable. It leaves the labelled block at the first absent view, so that view's resource name
 * can be reported. Only when every lookup succeeds does it call the private constructor, so each
 * public field is non-null; both inflate overloads end in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

public final class ItemHistoryDetailsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View bottomCircleView;

  @NonNull
  public final AppCompatTextView historyAddressTextView;

  @NonNull
  public final AppCompatTextView historyDateTextView;

  @NonNull
  public final AppCompatTextView historyHourTextView;

  @NonNull
  public final AppCompatImageView historyIgnitionState;

  @NonNull
  public final AppCompatTextView historyMinutesTextView;

  @NonNull
  public final AppCompatTextView historyTimeTextView;

  @NonNull
  public final View itemHistoryDetailsCircle;

  /**
   * A list nested inside the row; nothing here sets its adapter or items, so the code using this
   * binding must supply them.
   */
  @NonNull
  public final RecyclerView subDetailsRecyclerView;

  @NonNull
  public final View topCircleView;

  /**
   * Typed as View rather than Guideline, so the lookup accepts whatever view carries this id.
   */
  @NonNull
  public final View verticalGuideline;

  private ItemHistoryDetailsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomCircleView, @NonNull AppCompatTextView historyAddressTextView,
      @NonNull AppCompatTextView historyDateTextView,
      @NonNull AppCompatTextView historyHourTextView,
      @NonNull AppCompatImageView historyIgnitionState,
      @NonNull AppCompatTextView historyMinutesTextView,
      @NonNull AppCompatTextView historyTimeTextView, @NonNull View itemHistoryDetailsCircle,
      @NonNull RecyclerView subDetailsRecyclerView, @NonNull View topCircleView,
      @NonNull View verticalGuideline) {
    this.rootView = rootView;
    this.bottomCircleView = bottomCircleView;
    this.historyAddressTextView = historyAddressTextView;
    this.historyDateTextView = historyDateTextView;
    this.historyHourTextView = historyHourTextView;
    this.historyIgnitionState = historyIgnitionState;
    this.historyMinutesTextView = historyMinutesTextView;
    this.historyTimeTextView = historyTimeTextView;
    this.itemHistoryDetailsCircle = itemHistoryDetailsCircle;
    this.subDetailsRecyclerView = subDetailsRecyclerView;
    this.topCircleView = topCircleView;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDetailsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent build the root's layout parameters; when
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_history_details_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDetailsRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    // Order matters for the error: if historyDateTextView and topCircleView are both absent, id
    // still holds historyDateTextView when the block exits at the third lookup, so only that name
    // is reported.
    missingId: {
      id = R.id.bottomCircleView;
      View bottomCircleView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCircleView == null) {
        break missingId;
      }

      id = R.id.historyAddressTextView;
      AppCompatTextView historyAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyAddressTextView == null) {
        break missingId;
      }

      id = R.id.historyDateTextView;
      AppCompatTextView historyDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyDateTextView == null) {
        break missingId;
      }

      id = R.id.historyHourTextView;
      AppCompatTextView historyHourTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyHourTextView == null) {
        break missingId;
      }

      id = R.id.historyIgnitionState;
      // This lookup is typed AppCompatImageView, so a view with this id of another class throws
      // ClassCastException at the assignment, not the missing-view exception.
      AppCompatImageView historyIgnitionState = ViewBindings.findChildViewById(rootView, id);
      if (historyIgnitionState == null) {
        break missingId;
      }

      id = R.id.historyMinutesTextView;
      AppCompatTextView historyMinutesTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyMinutesTextView == null) {
        break missingId;
      }

      id = R.id.historyTimeTextView;
      AppCompatTextView historyTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyTimeTextView == null) {
        break missingId;
      }

      id = R.id.itemHistoryDetailsCircle;
      View itemHistoryDetailsCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryDetailsCircle == null) {
        break missingId;
      }

      id = R.id.subDetailsRecyclerView;
      // Because findChildViewById searches each child's subtree, this list is found even if it
      // sits deeper than a direct child of the root.
      RecyclerView subDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.topCircleView;
      View topCircleView = ViewBindings.findChildViewById(rootView, id);
      if (topCircleView == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      View verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; swapping two of the same type,
      // such as two text views, would still compile but wire the wrong views.
      return new ItemHistoryDetailsRowBinding((ConstraintLayout) rootView, bottomCircleView,
          historyAddressTextView, historyDateTextView, historyHourTextView, historyIgnitionState,
          historyMinutesTextView, historyTimeTextView, itemHistoryDetailsCircle,
          subDetailsRecyclerView, topCircleView, verticalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
