/*
 * Binds the admin toolbar layout to typed fields for a toolbar, a text container, three text views
 * and two images, all under a CollapsingToolbarLayout root. inflate creates the tree from
 * R.layout.view_toolbar_admin and passes it to bind. bind resolves seven ids in order and throws
 * on the first one missing. toolbarContainer is not looked up; it is the root cast to its type, so
 * it is the same object getRoot() returns.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ViewToolbarAdminBinding implements ViewBinding {
  @NonNull
  private final CollapsingToolbarLayout rootView;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final ImageView dorrorenIo;

  @NonNull
  public final ImageView logout;

  @NonNull
  public final TextView tablePlannerName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is the same object as rootView. Because rootView is private, this public field is the
   * direct handle to the root.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarContainer;

  @NonNull
  public final ConstraintLayout toolbarTextContainer;

  @NonNull
  public final TextView version;

  private ViewToolbarAdminBinding(@NonNull CollapsingToolbarLayout rootView,
      @NonNull TextView devCode, @NonNull ImageView dorrorenIo, @NonNull ImageView logout,
      @NonNull TextView tablePlannerName, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarContainer,
      @NonNull ConstraintLayout toolbarTextContainer, @NonNull TextView version) {
    this.rootView = rootView;
    this.devCode = devCode;
    this.dorrorenIo = dorrorenIo;
    this.logout = logout;
    this.tablePlannerName = tablePlannerName;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTextContainer = toolbarTextContainer;
    this.version = version;
  }

  @Override
  @NonNull
  public CollapsingToolbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent provide layout params for the root without attaching it.
    // The add happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_toolbar_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarAdminBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it identifies exactly the first view not
    // found; any views found before it are discarded.
    missingId: {
      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = R.id.dorroren_io;
      ImageView dorrorenIo = rootView.findViewById(id);
      if (dorrorenIo == null) {
        break missingId;
      }

      id = R.id.logout;
      ImageView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.table_planner_name;
      TextView tablePlannerName = rootView.findViewById(id);
      if (tablePlannerName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root of another class fails with
      // ClassCastException before toolbar_text_container and version are checked.
      CollapsingToolbarLayout toolbarContainer = (CollapsingToolbarLayout) rootView;

      id = R.id.toolbar_text_container;
      ConstraintLayout toolbarTextContainer = rootView.findViewById(id);
      if (toolbarTextContainer == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // rootView and toolbarContainer receive the same reference, cast twice.
      return new ViewToolbarAdminBinding((CollapsingToolbarLayout) rootView, devCode, dorrorenIo,
          logout, tablePlannerName, toolbar, toolbarContainer, toolbarTextContainer, version);
    }
    // The message carries the full resource name of the failing id; a missing version view, for
    // example, gives one ending in id/version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
