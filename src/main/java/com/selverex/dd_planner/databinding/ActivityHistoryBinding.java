/*
 * Holds typed references to each named view of the history screen layout: a toolbar with title,
 * subtitle, logo and drawer button, a reservation RecyclerView, a floating action button, and a
 * drawer with bank, settings, logout and close entries, each with a frame and an image. The
 * inflate overloads build the layout and delegate to bind. bind resolves the views by id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. The
 * root is exposed twice, through getRoot and as historyContent.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankButton;

  @NonNull
  public final ConstraintLayout clBtnframeBank;

  @NonNull
  public final ConstraintLayout clBtnframeLogout;

  @NonNull
  public final ConstraintLayout clBtnframeSettings;

  @NonNull
  public final ConstraintLayout clClose;

  @NonNull
  public final TextView close;

  /**
   * Typed as a plain View, so only View methods are available on the drawer without a cast.
   */
  @NonNull
  public final View drawer;

  @NonNull
  public final View drawerOverlay;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * The same object as rootView; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout historyContent;

  @NonNull
  public final ImageView historyDrawerButton;

  @NonNull
  public final ImageView historyRestaurantLogo;

  /**
   * Also a plain View, so toolbar-specific methods need a cast.
   */
  @NonNull
  public final View historyToolbar;

  @NonNull
  public final TextView historyToolbarSubtitle;

  @NonNull
  public final TextView historyToolbarTitle;

  @NonNull
  public final TextView logOutButton;

  @NonNull
  public final ImageView rectMotionBank;

  @NonNull
  public final ImageView rectMotionClose;

  @NonNull
  public final ImageView rectMotionLogout;

  @NonNull
  public final ImageView rectMotionSettings;

  @NonNull
  public final RecyclerView reservationGrid;

  @NonNull
  public final TextView settingsButton;

  private ActivityHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bankButton,
      @NonNull ConstraintLayout clBtnframeBank, @NonNull ConstraintLayout clBtnframeLogout,
      @NonNull ConstraintLayout clBtnframeSettings, @NonNull ConstraintLayout clClose,
      @NonNull TextView close, @NonNull View drawer, @NonNull View drawerOverlay,
      @NonNull FloatingActionButton fab, @NonNull ConstraintLayout historyContent,
      @NonNull ImageView historyDrawerButton, @NonNull ImageView historyRestaurantLogo,
      @NonNull View historyToolbar, @NonNull TextView historyToolbarSubtitle,
      @NonNull TextView historyToolbarTitle, @NonNull TextView logOutButton,
      @NonNull ImageView rectMotionBank, @NonNull ImageView rectMotionClose,
      @NonNull ImageView rectMotionLogout, @NonNull ImageView rectMotionSettings,
      @NonNull RecyclerView reservationGrid, @NonNull TextView settingsButton) {
    this.rootView = rootView;
    this.bankButton = bankButton;
    this.clBtnframeBank = clBtnframeBank;
    this.clBtnframeLogout = clBtnframeLogout;
    this.clBtnframeSettings = clBtnframeSettings;
    this.clClose = clClose;
    this.close = close;
    this.drawer = drawer;
    this.drawerOverlay = drawerOverlay;
    this.fab = fab;
    this.historyContent = historyContent;
    this.historyDrawerButton = historyDrawerButton;
    this.historyRestaurantLogo = historyRestaurantLogo;
    this.historyToolbar = historyToolbar;
    this.historyToolbarSubtitle = historyToolbarSubtitle;
    this.historyToolbarTitle = historyToolbarTitle;
    this.logOutButton = logOutButton;
    this.rectMotionBank = rectMotionBank;
    this.rectMotionClose = rectMotionClose;
    this.rectMotionLogout = rectMotionLogout;
    this.rectMotionSettings = rectMotionSettings;
    this.reservationGrid = reservationGrid;
    this.settingsButton = settingsButton;
  }

  /**
   * Returns the top ConstraintLayout of the inflated tree, the view to hand to setContentView or
   * add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root itself; attaching
    // separately below keeps it that way.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Returning inside this labeled block means every lookup succeeded; leaving it by break leads
    // to the throw below.
    missingId: {
      // The lookup order decides which id is reported: if both bank_button and fab are absent, the
      // error names bank_button, because it is checked first.
      id = com.dorroren.planner.R.id.bank_button;
      TextView bankButton = rootView.findViewById(id);
      if (bankButton == null) {
        break missingId;
      }

      id = R.id.cl_btnframe_bank;
      ConstraintLayout clBtnframeBank = rootView.findViewById(id);
      if (clBtnframeBank == null) {
        break missingId;
      }

      id = R.id.cl_btnframe_logout;
      ConstraintLayout clBtnframeLogout = rootView.findViewById(id);
      if (clBtnframeLogout == null) {
        break missingId;
      }

      id = R.id.cl_btnframe_settings;
      ConstraintLayout clBtnframeSettings = rootView.findViewById(id);
      if (clBtnframeSettings == null) {
        break missingId;
      }

      id = R.id.cl_close;
      ConstraintLayout clClose = rootView.findViewById(id);
      if (clClose == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.drawer;
      View drawer = rootView.findViewById(id);
      if (drawer == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.drawer_overlay;
      View drawerOverlay = rootView.findViewById(id);
      if (drawerOverlay == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      // No lookup here, so this step cannot fail and leaves id at the previous value.
      ConstraintLayout historyContent = (ConstraintLayout) rootView;

      id = com.dorroren.planner.R.id.history_drawer_button;
      ImageView historyDrawerButton = rootView.findViewById(id);
      if (historyDrawerButton == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.history_restaurant_logo;
      ImageView historyRestaurantLogo = rootView.findViewById(id);
      if (historyRestaurantLogo == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.history_toolbar;
      View historyToolbar = rootView.findViewById(id);
      if (historyToolbar == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.history_toolbar_subtitle;
      TextView historyToolbarSubtitle = rootView.findViewById(id);
      if (historyToolbarSubtitle == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.history_toolbar_title;
      TextView historyToolbarTitle = rootView.findViewById(id);
      if (historyToolbarTitle == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.log_out_button;
      TextView logOutButton = rootView.findViewById(id);
      if (logOutButton == null) {
        break missingId;
      }

      id = R.id.rect_motion_bank;
      ImageView rectMotionBank = rootView.findViewById(id);
      if (rectMotionBank == null) {
        break missingId;
      }

      id = R.id.rect_motion_close;
      ImageView rectMotionClose = rootView.findViewById(id);
      if (rectMotionClose == null) {
        break missingId;
      }

      id = R.id.rect_motion_logout;
      ImageView rectMotionLogout = rootView.findViewById(id);
      if (rectMotionLogout == null) {
        break missingId;
      }

      id = R.id.rect_motion_settings;
      ImageView rectMotionSettings = rootView.findViewById(id);
      if (rectMotionSettings == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.reservation_grid;
      RecyclerView reservationGrid = rootView.findViewById(id);
      if (reservationGrid == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.settings_button;
      TextView settingsButton = rootView.findViewById(id);
      if (settingsButton == null) {
        break missingId;
      }

      // Several arguments share a type, so they must stay in the constructor's parameter order;
      // swapping two TextViews would still compile. The root cast requires a ConstraintLayout
      // root.
      return new ActivityHistoryBinding((ConstraintLayout) rootView, bankButton, clBtnframeBank,
          clBtnframeLogout, clBtnframeSettings, clClose, close, drawer, drawerOverlay, fab,
          historyContent, historyDrawerButton, historyRestaurantLogo, historyToolbar,
          historyToolbarSubtitle, historyToolbarTitle, logOutButton, rectMotionBank, rectMotionClose,
          rectMotionLogout, rectMotionSettings, reservationGrid, settingsButton);
    }
    // Converts the id of the first failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
