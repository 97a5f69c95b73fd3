/*
 * Wraps the side-menu layout in typed, non-null view references. inflate builds the tree from
 * R.layout.view_side_menu and hands it to bind. bind looks up each child by id and either returns
 * a binding holding all of them or throws, naming the first id it could not find. The root must be
 * a RelativeLayout. The fields point at the live views, so changes made through the binding change
 * the tree the caller shows.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.views.ActionButton;

public final class ViewSideMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionButton btnSubscriptionPlan;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ActionButton history;

  @NonNull
  public final ActionButton logOut;

  @NonNull
  public final ActionButton settings;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null before building one.
   */
  private ViewSideMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionButton btnSubscriptionPlan, @NonNull ImageView help,
      @NonNull ActionButton history, @NonNull ActionButton logOut,
      @NonNull ActionButton settings) {
    this.rootView = rootView;
    this.btnSubscriptionPlan = btnSubscriptionPlan;
    this.help = help;
    this.history = history;
    this.logOut = logOut;
    this.settings = settings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params for the root, so
    // the root's layout attributes from the XML are not applied until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent supply layout params for the root without adding it; the
    // add is done below, and only on request. If attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSideMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming exactly the
    // missing view. Lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.btnSubscriptionPlan;
      ActionButton btnSubscriptionPlan = rootView.findViewById(id);
      if (btnSubscriptionPlan == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.history;
      ActionButton history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.log_out;
      ActionButton logOut = rootView.findViewById(id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.settings;
      ActionButton settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ViewSideMenuBinding((RelativeLayout) rootView, btnSubscriptionPlan, help, history,
          logOut, settings);
    }
    // getResourceName returns the full package:type/entry name, so a missing help view gives a
    // message ending in id/help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
