/*
 * Exposes the views of the fragment_menu layout: two lists, a version text, and an included header
 * wrapped in its own HeaderMenuBinding. inflate creates the tree and hands its root to bind. bind
 * looks each id up in order, binds the header as soon as it is found, and constructs the binding
 * only when nothing is missing. Otherwise it throws with the name of the first missing id.
 */
package org.mimedex.monitoramento.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.mimedex.monitoramento.app.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aboutRecyclerView;

  /**
   * Nested binding built by HeaderMenuBinding.bind from the view found under this id; reach the
   * header's inner views through it.
   */
  @NonNull
  public final HeaderMenuBinding menuHeader;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final AppCompatTextView versionTextView;

  /**
   * aboutRecyclerView and menuRecyclerView share a type, so swapping them in the call from bind
   * would compile yet give each field the other list.
   */
  private FragmentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aboutRecyclerView, @NonNull HeaderMenuBinding menuHeader,
      @NonNull RecyclerView menuRecyclerView, @NonNull AppCompatTextView versionTextView) {
    this.rootView = rootView;
    this.aboutRecyclerView = aboutRecyclerView;
    this.menuHeader = menuHeader;
    this.menuRecyclerView = menuRecyclerView;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout's root is returned and passed to bind; attaching happens
    // below through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.aboutRecyclerView;
      RecyclerView aboutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aboutRecyclerView == null) {
        break missingId;
      }

      id = R.id.menuHeader;
      // Fetched as a plain View; HeaderMenuBinding.bind is called only after this null check
      // passes.
      View menuHeader = ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }
      // The header is bound before menuRecyclerView is looked up, so it is built even if a later
      // lookup fails and bind throws.
      HeaderMenuBinding binding_menuHeader = HeaderMenuBinding.bind(menuHeader);

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      AppCompatTextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new FragmentMenuBinding((ConstraintLayout) rootView, aboutRecyclerView,
          binding_menuHeader, menuRecyclerView, versionTextView);
    }
    // The id left at the break is resolved to its resource name, such as one ending in
    // id/versionTextView, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
