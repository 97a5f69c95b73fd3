/*
 * Binds the main toolbar layout to typed fields: an action button, four text views, three images,
 * a month-day view and a toolbar, all inside a CollapsingToolbarLayout root. inflate creates the
 * tree from R.layout.view_toolbar_main and passes it to bind. bind resolves ten ids in a fixed
 * order and throws NullPointerException naming the first one it cannot find. toolbarContainer is
 * not found by id but taken from the root, so it always equals getRoot().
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
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.views.ActionButton;
import com.selverex.dd_planner.views.MonthDayView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ViewToolbarMainBinding implements ViewBinding {
  @NonNull
  private final CollapsingToolbarLayout rootView;

  @NonNull
  public final ActionButton actionButtonView;

  @NonNull
  public final TextView admin;

  @NonNull
  public final TextView adminUnder;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logout;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final MonthDayView monthDayView;

  @NonNull
  public final TextView name;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is the same reference as rootView, exposed publicly as its own field.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarContainer;

  /**
   * The constructor is private, so each instance comes from bind with all eleven views already
   * checked for null.
   */
  private ViewToolbarMainBinding(@NonNull CollapsingToolbarLayout rootView,
      @NonNull ActionButton actionButtonView, @NonNull TextView admin,
      @NonNull TextView adminUnder, @NonNull TextView devCode, @NonNull ImageView logo,
      @NonNull ImageView logout, @NonNull ImageView menu, @NonNull MonthDayView monthDayView,
      @NonNull TextView name, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarContainer) {
    this.rootView = rootView;
    this.actionButtonView = actionButtonView;
    this.admin = admin;
    this.adminUnder = adminUnder;
    this.devCode = devCode;
    this.logo = logo;
    this.logout = logout;
    this.menu = menu;
    this.monthDayView = monthDayView;
    this.name = name;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public CollapsingToolbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not built from any container during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarMainBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first assigns its id, so a break leaves id naming the failing view, and the
    // exception reports that one view only.
    missingId: {
      id = R.id.action_button_view;
      ActionButton actionButtonView = rootView.findViewById(id);
      if (actionButtonView == null) {
        break missingId;
      }

      id = R.id.admin;
      TextView admin = rootView.findViewById(id);
      if (admin == null) {
        break missingId;
      }

      id = R.id.admin_under;
      TextView adminUnder = rootView.findViewById(id);
      if (adminUnder == null) {
        break missingId;
      }

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logout;
      ImageView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.month_day_view;
      // findViewById returns its result cast to the assigned type. A view with this id but of
      // another class therefore throws ClassCastException rather than reaching the null check.
      MonthDayView monthDayView = rootView.findViewById(id);
      if (monthDayView == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens after all ten lookups, so a wrong root class surfaces only once
      // every child has been found.
      CollapsingToolbarLayout toolbarContainer = (CollapsingToolbarLayout) rootView;

      // The root is passed twice, once as rootView and once as toolbarContainer; both are the same
      // object.
      return new ViewToolbarMainBinding((CollapsingToolbarLayout) rootView, actionButtonView, admin,
          adminUnder, devCode, logo, logout, menu, monthDayView, name, toolbar, toolbarContainer);
    }
    // getResourceName expands the id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
