/*
 * Binds the activity_main layout to typed fields. inflate turns the layout resource into a view
 * tree, and bind looks up each required child by id and passes them all to the private
 * constructor. The caller gets either a binding whose fields are all non-null, or an exception
 * naming the first id that could not be found. The root must be a ConstraintLayout, and it is
 * stored twice: as the value of getRoot and as mainContent. bind only reads the tree and changes
 * no view, so callers use the public fields to attach listeners and content.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selverex.dd_planner.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Each instance belongs to exactly one view tree. Inflating again yields a new instance with new
 * views, while the fields of an older binding keep pointing at the old views.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; it is the same object as mainContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field, it is set once in the constructor and is never null in a binding that
   * bind returns, because bind checks each lookup first.
   */
  @NonNull
  public final LottieAnimationView animationClosedToday;

  @NonNull
  public final ImageView backgroundClosedToday;

  @NonNull
  public final TextView bankButton;

  @NonNull
  public final ConstraintLayout clBtnframeBank;

  @NonNull
  public final ConstraintLayout clBtnframeHistory;

  @NonNull
  public final ConstraintLayout clBtnframeLogout;

  @NonNull
  public final ConstraintLayout clBtnframeSettings;

  @NonNull
  public final TextView contactusLink;

  @NonNull
  public final TextView contactusText;

  @NonNull
  public final Button crashButton;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final TextView devCodeDrawer;

  /**
   * Typed as plain View, so bind needs only some view with this id, whatever its class.
   */
  @NonNull
  public final View drawer;

  @NonNull
  public final View drawerOverlay;

  /**
   * Guideline, like the Barrier fields below, is a ConstraintLayout helper used to position other
   * views. It still has to exist in the layout, because bind fails without it.
   */
  @NonNull
  public final Guideline guideVert25;

  @NonNull
  public final Guideline guideVert50;

  @NonNull
  public final Guideline guideVert75;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final TextView howtoLink;

  @NonNull
  public final TextView howtoText;

  @NonNull
  public final TextView logOutButton;

  @NonNull
  public final TextView mainBuyCredits;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it and getRoot refer
   * to one object.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  /**
   * Also a plain View, so any widget class with this id is accepted.
   */
  @NonNull
  public final View mainDateButton;

  @NonNull
  public final Barrier mainDateEndBarrier;

  @NonNull
  public final TextView mainDateLabel;

  @NonNull
  public final Barrier mainDateStartBarrier;

  @NonNull
  public final TextView mainDateSubLabel;

  @NonNull
  public final ImageView mainDrawerButton;

  @NonNull
  public final ImageView mainNextDayButton;

  /**
   * Typed as MotionLayout, a ConstraintLayout subclass that animates between constraint sets,
   * rather than as a button widget.
   */
  @NonNull
  public final MotionLayout mainOrderButton;

  @NonNull
  public final ImageView mainPreviousDayButton;

  @NonNull
  public final ImageView mainRestaurantLogo;

  @NonNull
  public final ConstraintLayout mainToolbar;

  @NonNull
  public final TextView mainToolbarSubtitle;

  @NonNull
  public final TextView mainToolbarTitle;

  @NonNull
  public final TextView mainToolbarUsername;

  @NonNull
  public final ImageView rectMotionBank;

  @NonNull
  public final ImageView rectMotionHistory;

  @NonNull
  public final ImageView rectMotionLogout;

  @NonNull
  public final ImageView rectMotionNew;

  @NonNull
  public final ImageView rectMotionSettings;

  @NonNull
  public final TextView reservationBtnSave;

  /**
   * bind only finds this RecyclerView; the caller must still give it an adapter and a layout
   * manager.
   */
  @NonNull
  public final RecyclerView reservationGrid;

  @NonNull
  public final TextView settingsButton;

  @NonNull
  public final TextView textClosedToday;

  @NonNull
  public final FloatingActionButton zoomToDefault;

  /**
   * Private so that only bind creates instances, which means every argument has already passed its
   * null check. It only stores the references, in parameter order.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationClosedToday, @NonNull ImageView backgroundClosedToday,
      @NonNull TextView bankButton, @NonNull ConstraintLayout clBtnframeBank,
      @NonNull ConstraintLayout clBtnframeHistory, @NonNull ConstraintLayout clBtnframeLogout,
      @NonNull ConstraintLayout clBtnframeSettings, @NonNull TextView contactusLink,
      @NonNull TextView contactusText, @NonNull Button crashButton, @NonNull TextView devCode,
      @NonNull TextView devCodeDrawer, @NonNull View drawer, @NonNull View drawerOverlay,
      @NonNull Guideline guideVert25, @NonNull Guideline guideVert50,
      @NonNull Guideline guideVert75, @NonNull TextView historyButton,
      @NonNull TextView howtoLink, @NonNull TextView howtoText, @NonNull TextView logOutButton,
      @NonNull TextView mainBuyCredits, @NonNull ConstraintLayout mainContent,
      @NonNull View mainDateButton, @NonNull Barrier mainDateEndBarrier,
      @NonNull TextView mainDateLabel, @NonNull Barrier mainDateStartBarrier,
      @NonNull TextView mainDateSubLabel, @NonNull ImageView mainDrawerButton,
      @NonNull ImageView mainNextDayButton, @NonNull MotionLayout mainOrderButton,
      @NonNull ImageView mainPreviousDayButton, @NonNull ImageView mainRestaurantLogo,
      @NonNull ConstraintLayout mainToolbar, @NonNull TextView mainToolbarSubtitle,
      @NonNull TextView mainToolbarTitle, @NonNull TextView mainToolbarUsername,
      @NonNull ImageView rectMotionBank, @NonNull ImageView rectMotionHistory,
      @NonNull ImageView rectMotionLogout, @NonNull ImageView rectMotionNew,
      @NonNull ImageView rectMotionSettings, @NonNull TextView reservationBtnSave,
      @NonNull RecyclerView reservationGrid, @NonNull TextView settingsButton,
      @NonNull TextView textClosedToday, @NonNull FloatingActionButton zoomToDefault) {
    this.rootView = rootView;
    this.animationClosedToday = animationClosedToday;
    this.backgroundClosedToday = backgroundClosedToday;
    this.bankButton = bankButton;
    this.clBtnframeBank = clBtnframeBank;
    this.clBtnframeHistory = clBtnframeHistory;
    this.clBtnframeLogout = clBtnframeLogout;
    this.clBtnframeSettings = clBtnframeSettings;
    this.contactusLink = contactusLink;
    this.contactusText = contactusText;
    this.crashButton = crashButton;
    this.devCode = devCode;
    this.devCodeDrawer = devCodeDrawer;
    this.drawer = drawer;
    this.drawerOverlay = drawerOverlay;
    this.guideVert25 = guideVert25;
    this.guideVert50 = guideVert50;
    this.guideVert75 = guideVert75;
    this.historyButton = historyButton;
    this.howtoLink = howtoLink;
    this.howtoText = howtoText;
    this.logOutButton = logOutButton;
    this.mainBuyCredits = mainBuyCredits;
    this.mainContent = mainContent;
    this.mainDateButton = mainDateButton;
    this.mainDateEndBarrier = mainDateEndBarrier;
    this.mainDateLabel = mainDateLabel;
    this.mainDateStartBarrier = mainDateStartBarrier;
    this.mainDateSubLabel = mainDateSubLabel;
    this.mainDrawerButton = mainDrawerButton;
    this.mainNextDayButton = mainNextDayButton;
    this.mainOrderButton = mainOrderButton;
    this.mainPreviousDayButton = mainPreviousDayButton;
    this.mainRestaurantLogo = mainRestaurantLogo;
    this.mainToolbar = mainToolbar;
    this.mainToolbarSubtitle = mainToolbarSubtitle;
    this.mainToolbarTitle = mainToolbarTitle;
    this.mainToolbarUsername = mainToolbarUsername;
    this.rectMotionBank = rectMotionBank;
    this.rectMotionHistory = rectMotionHistory;
    this.rectMotionLogout = rectMotionLogout;
    this.rectMotionNew = rectMotionNew;
    this.rectMotionSettings = rectMotionSettings;
    this.reservationBtnSave = reservationBtnSave;
    this.reservationGrid = reservationGrid;
    this.settingsButton = settingsButton;
    this.textClosedToday = textClosedToday;
    this.zoomToDefault = zoomToDefault;
  }

  /**
   * Returns the root the binding was built from, with the return type narrowed from View to
   * ConstraintLayout; bind's cast of the root guarantees that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is not attached, so the
   * caller must attach it, for example with setContentView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is then used
   * to add the root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned view is the layout's
    // own root rather than the parent. Passing parent still lets the inflater build layout params
    // that match the parent's type.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaching after inflation places the view just as an attached inflate would, but root
      // still refers to the layout's root view, which is what bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains this layout, not only one from inflate. findViewById
   * searches the root and all its descendants, so the root's own id can match too.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The return statement is inside the labeled block, so the code after the block runs only when
    // some lookup failed; a successful bind never reaches the exception.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several views are missing
      // only the earliest in this sequence is reported. id is assigned before each findViewById,
      // so on a break it holds the id just checked.
      id = com.dorroren.planner.R.id.animation_closed_today;
      // findViewById is generic and casts to the declared variable type, so a view with this id
      // but of another class throws ClassCastException here instead of returning null.
      LottieAnimationView animationClosedToday = rootView.findViewById(id);
      if (animationClosedToday == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.background_closed_today;
      ImageView backgroundClosedToday = rootView.findViewById(id);
      if (backgroundClosedToday == null) {
        break missingId;
      }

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

      id = R.id.cl_btnframe_history;
      ConstraintLayout clBtnframeHistory = rootView.findViewById(id);
      if (clBtnframeHistory == null) {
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

      id = com.dorroren.planner.R.id.contactus_link;
      TextView contactusLink = rootView.findViewById(id);
      if (contactusLink == null) {
        break missingId;
      }

      id = R.id.contactus_text;
      TextView contactusText = rootView.findViewById(id);
      if (contactusText == null) {
        break missingId;
      }

      id = R.id.crash_button;
      Button crashButton = rootView.findViewById(id);
      if (crashButton == null) {
        break missingId;
      }

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = R.id.dev_code_drawer;
      TextView devCodeDrawer = rootView.findViewById(id);
      if (devCodeDrawer == null) {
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

      id = R.id.guide_vert25;
      Guideline guideVert25 = rootView.findViewById(id);
      if (guideVert25 == null) {
        break missingId;
      }

      id = R.id.guide_vert50;
      Guideline guideVert50 = rootView.findViewById(id);
      if (guideVert50 == null) {
        break missingId;
      }

      id = R.id.guide_vert75;
      Guideline guideVert75 = rootView.findViewById(id);
      if (guideVert75 == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.history_button;
      TextView historyButton = rootView.findViewById(id);
      if (historyButton == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.howto_link;
      TextView howtoLink = rootView.findViewById(id);
      if (howtoLink == null) {
        break missingId;
      }

      id = R.id.howto_text;
      TextView howtoText = rootView.findViewById(id);
      if (howtoText == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.log_out_button;
      TextView logOutButton = rootView.findViewById(id);
      if (logOutButton == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.main_buy_credits;
      TextView mainBuyCredits = rootView.findViewById(id);
      if (mainBuyCredits == null) {
        break missingId;
      }

      // The root is cast instead of searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after the lookups above have succeeded.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = com.dorroren.planner.R.id.main_date_button;
      View mainDateButton = rootView.findViewById(id);
      if (mainDateButton == null) {
        break missingId;
      }

      id = R.id.main_date_end_barrier;
      Barrier mainDateEndBarrier = rootView.findViewById(id);
      if (mainDateEndBarrier == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.main_date_label;
      TextView mainDateLabel = rootView.findViewById(id);
      if (mainDateLabel == null) {
        break missingId;
      }

      id = R.id.main_date_start_barrier;
      Barrier mainDateStartBarrier = rootView.findViewById(id);
      if (mainDateStartBarrier == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.main_date_sub_label;
      TextView mainDateSubLabel = rootView.findViewById(id);
      if (mainDateSubLabel == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.main_drawer_button;
      ImageView mainDrawerButton = rootView.findViewById(id);
      if (mainDrawerButton == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.main_next_day_button;
      ImageView mainNextDayButton = rootView.findViewById(id);
      if (mainNextDayButton == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.main_order_button;
      MotionLayout mainOrderButton = rootView.findViewById(id);
      if (mainOrderButton == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.main_previous_day_button;
      ImageView mainPreviousDayButton = rootView.findViewById(id);
      if (mainPreviousDayButton == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.main_restaurant_logo;
      ImageView mainRestaurantLogo = rootView.findViewById(id);
      if (mainRestaurantLogo == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.main_toolbar;
      ConstraintLayout mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.main_toolbar_subtitle;
      TextView mainToolbarSubtitle = rootView.findViewById(id);
      if (mainToolbarSubtitle == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.main_toolbar_title;
      TextView mainToolbarTitle = rootView.findViewById(id);
      if (mainToolbarTitle == null) {
        break missingId;
      }

      id = R.id.main_toolbar_username;
      TextView mainToolbarUsername = rootView.findViewById(id);
      if (mainToolbarUsername == null) {
        break missingId;
      }

      id = R.id.rect_motion_bank;
      ImageView rectMotionBank = rootView.findViewById(id);
      if (rectMotionBank == null) {
        break missingId;
      }

      id = R.id.rect_motion_history;
      ImageView rectMotionHistory = rootView.findViewById(id);
      if (rectMotionHistory == null) {
        break missingId;
      }

      id = R.id.rect_motion_logout;
      ImageView rectMotionLogout = rootView.findViewById(id);
      if (rectMotionLogout == null) {
        break missingId;
      }

      id = R.id.rect_motion_new;
      ImageView rectMotionNew = rootView.findViewById(id);
      if (rectMotionNew == null) {
        break missingId;
      }

      id = R.id.rect_motion_settings;
      ImageView rectMotionSettings = rootView.findViewById(id);
      if (rectMotionSettings == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.reservation_btn_save;
      TextView reservationBtnSave = rootView.findViewById(id);
      if (reservationBtnSave == null) {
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

      id = com.dorroren.planner.R.id.text_closed_today;
      TextView textClosedToday = rootView.findViewById(id);
      if (textClosedToday == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.zoom_to_default;
      FloatingActionButton zoomToDefault = rootView.findViewById(id);
      if (zoomToDefault == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again and passed twice, once as
      // the root and once as mainContent.
      return new ActivityMainBinding((ConstraintLayout) rootView, animationClosedToday,
          backgroundClosedToday, bankButton, clBtnframeBank, clBtnframeHistory, clBtnframeLogout,
          clBtnframeSettings, contactusLink, contactusText, crashButton, devCode, devCodeDrawer,
          drawer, drawerOverlay, guideVert25, guideVert50, guideVert75, historyButton, howtoLink,
          howtoText, logOutButton, mainBuyCredits, mainContent, mainDateButton, mainDateEndBarrier,
          mainDateLabel, mainDateStartBarrier, mainDateSubLabel, mainDrawerButton,
          mainNextDayButton, mainOrderButton, mainPreviousDayButton, mainRestaurantLogo,
          mainToolbar, mainToolbarSubtitle, mainToolbarTitle, mainToolbarUsername, rectMotionBank,
          rectMotionHistory, rectMotionLogout, rectMotionNew, rectMotionSettings, reservationBtnSave,
          reservationGrid, settingsButton, textClosedToday, zoomToDefault);
    }
    // Turns the numeric id left by the failing step into its resource name. For example, if
    // bank_button was missing, id still holds that id and the name comes back in the form
    // package:id/bank_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate get either a complete
    // binding or none. The exception is unchecked, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
