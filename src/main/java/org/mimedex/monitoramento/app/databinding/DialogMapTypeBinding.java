/*
 * Wraps the inflated map-type dialog layout so callers reach its title, message, three radio
 * buttons inside one radio group, and two buttons through typed fields instead of repeated id
 * lookups. Either inflate overload inflates R.layout.dialog_map_type and hands the result to bind.
 * bind finds each child by id, casts the root to ConstraintLayout and passes everything to the
 * private constructor. Because only bind calls that constructor, every instance has all references
 * set. A layout lacking any of the ids fails at bind time with an exception instead of yielding a
 * partial binding.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

public final class DialogMapTypeBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is the same object as mapTypeDialog, because bind passes
   * the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton firstMapTypeRadioButton;

  /**
   * Filled with the root view itself rather than by an id lookup, so it is the same instance
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mapTypeDialog;

  @NonNull
  public final AppCompatTextView mapTypeDialogMessage;

  @NonNull
  public final AppCompatButton mapTypeDialogNegativeButton;

  @NonNull
  public final AppCompatButton mapTypeDialogPositiveButton;

  @NonNull
  public final RadioGroup mapTypeDialogRadioGroup;

  @NonNull
  public final AppCompatTextView mapTypeDialogTitle;

  @NonNull
  public final AppCompatRadioButton secondMapTypeRadioButton;

  @NonNull
  public final AppCompatRadioButton thirdMapTypeRadioButton;

  private DialogMapTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton firstMapTypeRadioButton,
      @NonNull ConstraintLayout mapTypeDialog, @NonNull AppCompatTextView mapTypeDialogMessage,
      @NonNull AppCompatButton mapTypeDialogNegativeButton,
      @NonNull AppCompatButton mapTypeDialogPositiveButton,
      @NonNull RadioGroup mapTypeDialogRadioGroup, @NonNull AppCompatTextView mapTypeDialogTitle,
      @NonNull AppCompatRadioButton secondMapTypeRadioButton,
      @NonNull AppCompatRadioButton thirdMapTypeRadioButton) {
    this.rootView = rootView;
    this.firstMapTypeRadioButton = firstMapTypeRadioButton;
    this.mapTypeDialog = mapTypeDialog;
    this.mapTypeDialogMessage = mapTypeDialogMessage;
    this.mapTypeDialogNegativeButton = mapTypeDialogNegativeButton;
    this.mapTypeDialogPositiveButton = mapTypeDialogPositiveButton;
    this.mapTypeDialogRadioGroup = mapTypeDialogRadioGroup;
    this.mapTypeDialogTitle = mapTypeDialogTitle;
    this.secondMapTypeRadioButton = secondMapTypeRadioButton;
    this.thirdMapTypeRadioButton = thirdMapTypeRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is left to the explicit addView below, so the flag alone decides whether the view
    // joins the parent.
    View root = inflater.inflate(R.layout.dialog_map_type, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.firstMapTypeRadioButton;
      // findChildViewById searches below rootView, not rootView itself. The result is cast to the
      // declared widget type, so an id found on a view of another class throws ClassCastException
      // here rather than yielding null.
      AppCompatRadioButton firstMapTypeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstMapTypeRadioButton == null) {
        // Leaves the block with id still holding this view's id, which the code after the block
        // turns into the error message.
        break missingId;
      }

      // The root is cast rather than looked up, because the child search never matches the root. A
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout mapTypeDialog = (ConstraintLayout) rootView;

      id = R.id.mapTypeDialogMessage;
      AppCompatTextView mapTypeDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeDialogMessage == null) {
        break missingId;
      }

      id = R.id.mapTypeDialogNegativeButton;
      AppCompatButton mapTypeDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.mapTypeDialogPositiveButton;
      AppCompatButton mapTypeDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.mapTypeDialogRadioGroup;
      RadioGroup mapTypeDialogRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeDialogRadioGroup == null) {
        break missingId;
      }

      id = R.id.mapTypeDialogTitle;
      AppCompatTextView mapTypeDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeDialogTitle == null) {
        break missingId;
      }

      id = R.id.secondMapTypeRadioButton;
      AppCompatRadioButton secondMapTypeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondMapTypeRadioButton == null) {
        break missingId;
      }

      // Lookups stop at the first absent id: if both mapTypeDialogTitle and
      // thirdMapTypeRadioButton were absent, only the title would be reported.
      id = R.id.thirdMapTypeRadioButton;
      AppCompatRadioButton thirdMapTypeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdMapTypeRadioButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root appears twice, as rootView and as
      // mapTypeDialog.
      return new DialogMapTypeBinding((ConstraintLayout) rootView, firstMapTypeRadioButton,
          mapTypeDialog, mapTypeDialogMessage, mapTypeDialogNegativeButton,
          mapTypeDialogPositiveButton, mapTypeDialogRadioGroup, mapTypeDialogTitle,
          secondMapTypeRadioButton, thirdMapTypeRadioButton);
    }
    // getResourceName yields the full package:type/entry name, for example one ending in
    // id/mapTypeDialogRadioGroup.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException surfaces the problem at bind time, before any caller can touch a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
