/*
 * Binds the views of the activity_reservation layout to typed final fields, so callers reach each
 * one without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which hand the new root to bind, or calls bind directly on a view tree it already
 * has. bind looks up each required id under the root in a fixed order. It stops at the first
 * absent id and throws with that id's resource name, so a binding is built only when every listed
 * view exists. The resulting object holds no state beyond these references and the root that
 * getRoot returns.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;
import com.hbb20.CountryCodePicker;

/**
 * Implements ViewBinding, so getRoot must hand back the layout's root. Every field is final and
 * set once in the private constructor, which only bind calls.
 */
public final class ActivityReservationBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. It is the same object as
   * coordinatorLayout, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBlockButtons;

  @NonNull
  public final ConstraintLayout clBlockInfo;

  @NonNull
  public final ConstraintLayout clBlockTables;

  @NonNull
  public final ConstraintLayout clBtnframeBlacklist;

  @NonNull
  public final ConstraintLayout clBtnframeDelete;

  @NonNull
  public final ConstraintLayout clBtnframeMultitable;

  @NonNull
  public final ConstraintLayout clBtnframeResendsms;

  @NonNull
  public final ConstraintLayout clBtnframeReturn;

  /**
   * The only MotionLayout in the binding. bind looks it up with that type, so a view of another
   * class at this id fails with a ClassCastException at the assignment rather than being reported
   * as missing.
   */
  @NonNull
  public final MotionLayout clBtnframeSave;

  @NonNull
  public final ConstraintLayout clBtnframeVip;

  /**
   * Not found by id: bind assigns the root itself here, so this is the same reference as rootView.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final TextView notHere;

  @NonNull
  public final TextView noteAboutActivityHours;

  @NonNull
  public final TextView noteAboutGuest;

  @NonNull
  public final ConstraintLayout phoneContainer;

  @NonNull
  public final ImageView rectMotionBlacklist;

  @NonNull
  public final ImageView rectMotionBlacklistCheck;

  @NonNull
  public final ImageView rectMotionDelete;

  @NonNull
  public final ImageView rectMotionGuestHere;

  @NonNull
  public final ImageView rectMotionResendsms;

  @NonNull
  public final ImageView rectMotionReturn;

  @NonNull
  public final ImageView rectMotionSaveNewReservation;

  @NonNull
  public final ImageView rectMotionVip;

  @NonNull
  public final ImageView rectMotionVipCheck;

  @NonNull
  public final TextView reservationBtnBlacklist;

  @NonNull
  public final TextView reservationBtnClose;

  @NonNull
  public final TextView reservationBtnDelete;

  /**
   * Unlike every other reservationBtn field, which is a TextView, this one is a ConstraintLayout,
   * so callers get container methods rather than text methods.
   */
  @NonNull
  public final ConstraintLayout reservationBtnNotHere;

  @NonNull
  public final TextView reservationBtnResendSms;

  @NonNull
  public final TextView reservationBtnSave;

  @NonNull
  public final TextView reservationBtnTableMode;

  @NonNull
  public final TextView reservationBtnTableModeIcon;

  @NonNull
  public final TextView reservationBtnVip;

  @NonNull
  public final EditText reservationEditMobile;

  @NonNull
  public final EditText reservationEditName;

  @NonNull
  public final EditText reservationEditRemark;

  @NonNull
  public final EditText reservationEditSeats;

  @NonNull
  public final ImageView reservationIconBlacklisted;

  @NonNull
  public final ImageView reservationIndicatorFrom;

  @NonNull
  public final ImageView reservationIndicatorMobile;

  @NonNull
  public final ImageView reservationIndicatorName;

  @NonNull
  public final ImageView reservationIndicatorSeats;

  @NonNull
  public final ImageView reservationIndicatorTo;

  @NonNull
  public final TextView reservationLabelDate;

  @NonNull
  public final TextView reservationLabelSeats;

  /**
   * Only the view is bound here; no adapter or layout manager is set, so a RecyclerView shows no
   * items until callers supply them.
   */
  @NonNull
  public final RecyclerView reservationListTables;

  /**
   * Typed as the library's CountryCodePicker, so the layout must declare that class at this id or
   * the assignment in bind fails with a cast error.
   */
  @NonNull
  public final CountryCodePicker reservationSelectorCountryCode;

  @NonNull
  public final TextView reservationSelectorFrom;

  @NonNull
  public final TextView reservationSelectorTo;

  @NonNull
  public final TextView setAsArrived;

  @NonNull
  public final TextView tipBlacklist;

  @NonNull
  public final TextView tipCombineTables;

  @NonNull
  public final TextView tipInfo;

  @NonNull
  public final TextView tipNewReservation;

  @NonNull
  public final TextView tipSelectTable;

  @NonNull
  public final TextView tipVip;

  /**
   * Typed only as View, so any view class at this id satisfies bind, and callers see only the base
   * View API without their own cast.
   */
  @NonNull
  public final View uiViewPhone;

  @NonNull
  public final View uiViewPhoneSeparator;

  /**
   * Private so instances come only from bind, after every lookup has succeeded. The constructor
   * stores its arguments without checks and relies on bind for the non-null values the annotations
   * promise.
   */
  private ActivityReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBlockButtons, @NonNull ConstraintLayout clBlockInfo,
      @NonNull ConstraintLayout clBlockTables, @NonNull ConstraintLayout clBtnframeBlacklist,
      @NonNull ConstraintLayout clBtnframeDelete,
      @NonNull ConstraintLayout clBtnframeMultitable,
      @NonNull ConstraintLayout clBtnframeResendsms, @NonNull ConstraintLayout clBtnframeReturn,
      @NonNull MotionLayout clBtnframeSave, @NonNull ConstraintLayout clBtnframeVip,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull TextView devCode,
      @NonNull TextView notHere, @NonNull TextView noteAboutActivityHours,
      @NonNull TextView noteAboutGuest, @NonNull ConstraintLayout phoneContainer,
      @NonNull ImageView rectMotionBlacklist, @NonNull ImageView rectMotionBlacklistCheck,
      @NonNull ImageView rectMotionDelete, @NonNull ImageView rectMotionGuestHere,
      @NonNull ImageView rectMotionResendsms, @NonNull ImageView rectMotionReturn,
      @NonNull ImageView rectMotionSaveNewReservation, @NonNull ImageView rectMotionVip,
      @NonNull ImageView rectMotionVipCheck, @NonNull TextView reservationBtnBlacklist,
      @NonNull TextView reservationBtnClose, @NonNull TextView reservationBtnDelete,
      @NonNull ConstraintLayout reservationBtnNotHere,
      @NonNull TextView reservationBtnResendSms, @NonNull TextView reservationBtnSave,
      @NonNull TextView reservationBtnTableMode, @NonNull TextView reservationBtnTableModeIcon,
      @NonNull TextView reservationBtnVip, @NonNull EditText reservationEditMobile,
      @NonNull EditText reservationEditName, @NonNull EditText reservationEditRemark,
      @NonNull EditText reservationEditSeats, @NonNull ImageView reservationIconBlacklisted,
      @NonNull ImageView reservationIndicatorFrom, @NonNull ImageView reservationIndicatorMobile,
      @NonNull ImageView reservationIndicatorName, @NonNull ImageView reservationIndicatorSeats,
      @NonNull ImageView reservationIndicatorTo, @NonNull TextView reservationLabelDate,
      @NonNull TextView reservationLabelSeats, @NonNull RecyclerView reservationListTables,
      @NonNull CountryCodePicker reservationSelectorCountryCode,
      @NonNull TextView reservationSelectorFrom, @NonNull TextView reservationSelectorTo,
      @NonNull TextView setAsArrived, @NonNull TextView tipBlacklist,
      @NonNull TextView tipCombineTables, @NonNull TextView tipInfo,
      @NonNull TextView tipNewReservation, @NonNull TextView tipSelectTable,
      @NonNull TextView tipVip, @NonNull View uiViewPhone, @NonNull View uiViewPhoneSeparator) {
    // Plain copies in parameter order. Many neighbouring parameters share a type, so bind's
    // argument list must match this order exactly: a swap of two TextViews would still compile but
    // bind the wrong views.
    this.rootView = rootView;
    this.clBlockButtons = clBlockButtons;
    this.clBlockInfo = clBlockInfo;
    this.clBlockTables = clBlockTables;
    this.clBtnframeBlacklist = clBtnframeBlacklist;
    this.clBtnframeDelete = clBtnframeDelete;
    this.clBtnframeMultitable = clBtnframeMultitable;
    this.clBtnframeResendsms = clBtnframeResendsms;
    this.clBtnframeReturn = clBtnframeReturn;
    this.clBtnframeSave = clBtnframeSave;
    this.clBtnframeVip = clBtnframeVip;
    this.coordinatorLayout = coordinatorLayout;
    this.devCode = devCode;
    this.notHere = notHere;
    this.noteAboutActivityHours = noteAboutActivityHours;
    this.noteAboutGuest = noteAboutGuest;
    this.phoneContainer = phoneContainer;
    this.rectMotionBlacklist = rectMotionBlacklist;
    this.rectMotionBlacklistCheck = rectMotionBlacklistCheck;
    this.rectMotionDelete = rectMotionDelete;
    this.rectMotionGuestHere = rectMotionGuestHere;
    this.rectMotionResendsms = rectMotionResendsms;
    this.rectMotionReturn = rectMotionReturn;
    this.rectMotionSaveNewReservation = rectMotionSaveNewReservation;
    this.rectMotionVip = rectMotionVip;
    this.rectMotionVipCheck = rectMotionVipCheck;
    this.reservationBtnBlacklist = reservationBtnBlacklist;
    this.reservationBtnClose = reservationBtnClose;
    this.reservationBtnDelete = reservationBtnDelete;
    this.reservationBtnNotHere = reservationBtnNotHere;
    this.reservationBtnResendSms = reservationBtnResendSms;
    this.reservationBtnSave = reservationBtnSave;
    this.reservationBtnTableMode = reservationBtnTableMode;
    this.reservationBtnTableModeIcon = reservationBtnTableModeIcon;
    this.reservationBtnVip = reservationBtnVip;
    this.reservationEditMobile = reservationEditMobile;
    this.reservationEditName = reservationEditName;
    this.reservationEditRemark = reservationEditRemark;
    this.reservationEditSeats = reservationEditSeats;
    this.reservationIconBlacklisted = reservationIconBlacklisted;
    this.reservationIndicatorFrom = reservationIndicatorFrom;
    this.reservationIndicatorMobile = reservationIndicatorMobile;
    this.reservationIndicatorName = reservationIndicatorName;
    this.reservationIndicatorSeats = reservationIndicatorSeats;
    this.reservationIndicatorTo = reservationIndicatorTo;
    this.reservationLabelDate = reservationLabelDate;
    this.reservationLabelSeats = reservationLabelSeats;
    this.reservationListTables = reservationListTables;
    this.reservationSelectorCountryCode = reservationSelectorCountryCode;
    this.reservationSelectorFrom = reservationSelectorFrom;
    this.reservationSelectorTo = reservationSelectorTo;
    this.setAsArrived = setAsArrived;
    this.tipBlacklist = tipBlacklist;
    this.tipCombineTables = tipCombineTables;
    this.tipInfo = tipInfo;
    this.tipNewReservation = tipNewReservation;
    this.tipSelectTable = tipSelectTable;
    this.tipVip = tipVip;
    this.uiViewPhone = uiViewPhone;
    this.uiViewPhoneSeparator = uiViewPhoneSeparator;
  }

  /**
   * Returns the root as a ConstraintLayout, a narrower type than the View that ViewBinding
   * declares, which Java allows as a covariant override.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The result is detached, and with no parent to build
   * LayoutParams from, the inflater does not turn the root element's layout size attributes into
   * LayoutParams.
   */
  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the root. When attachToParent is false, parent may be null and serves only to build
   * LayoutParams.
   */
  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than
    // parent, which is the view bind needs. A non-null parent still supplies LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.activity_reservation, parent, false);
    // Adding the root after inflation places it as attachToRoot true would, while keeping the
    // returned view the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // The add runs before bind, so if bind throws for a missing view, the root stays attached to
    // parent.
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a ConstraintLayout. findViewById searches the root
   * and all its descendants, so the ids may sit at any depth. Throws a NullPointerException naming
   * the first absent id, and a ClassCastException if the root or a found view has an unexpected
   * class.
   */
  @NonNull
  public static ActivityReservationBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives the break and identifies
    // the lookup that failed.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the exception at the end. Reaching the return inside the block means
    // every lookup succeeded.
    missingId: {
      // Each step sets id before its lookup. For example, if cl_block_info is absent, id holds
      // that value when the break runs, so the message names cl_block_info and not
      // cl_block_buttons.
      id = R.id.cl_block_buttons;
      ConstraintLayout clBlockButtons = rootView.findViewById(id);
      if (clBlockButtons == null) {
        break missingId;
      }

      id = R.id.cl_block_info;
      ConstraintLayout clBlockInfo = rootView.findViewById(id);
      if (clBlockInfo == null) {
        break missingId;
      }

      id = R.id.cl_block_tables;
      ConstraintLayout clBlockTables = rootView.findViewById(id);
      if (clBlockTables == null) {
        break missingId;
      }

      id = R.id.cl_btnframe_blacklist;
      ConstraintLayout clBtnframeBlacklist = rootView.findViewById(id);
      if (clBtnframeBlacklist == null) {
        break missingId;
      }

      id = R.id.cl_btnframe_delete;
      ConstraintLayout clBtnframeDelete = rootView.findViewById(id);
      if (clBtnframeDelete == null) {
        break missingId;
      }

      id = R.id.cl_btnframe_multitable;
      ConstraintLayout clBtnframeMultitable = rootView.findViewById(id);
      if (clBtnframeMultitable == null) {
        break missingId;
      }

      id = R.id.cl_btnframe_resendsms;
      ConstraintLayout clBtnframeResendsms = rootView.findViewById(id);
      if (clBtnframeResendsms == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.cl_btnframe_return;
      ConstraintLayout clBtnframeReturn = rootView.findViewById(id);
      if (clBtnframeReturn == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.cl_btnframe_save;
      // The lookup's type comes from the variable, so a non-MotionLayout view here fails with a
      // cast error rather than a null, and the missing-id message is never produced for it.
      MotionLayout clBtnframeSave = rootView.findViewById(id);
      if (clBtnframeSave == null) {
        break missingId;
      }

      id = R.id.cl_btnframe_vip;
      ConstraintLayout clBtnframeVip = rootView.findViewById(id);
      if (clBtnframeVip == null) {
        break missingId;
      }

      // No lookup or null check: the root itself is cast. A root of another class throws a
      // ClassCastException here, after the earlier lookups have already passed.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.not_here;
      TextView notHere = rootView.findViewById(id);
      if (notHere == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.note_about_activity_hours;
      TextView noteAboutActivityHours = rootView.findViewById(id);
      if (noteAboutActivityHours == null) {
        break missingId;
      }

      id = R.id.note_about_guest;
      TextView noteAboutGuest = rootView.findViewById(id);
      if (noteAboutGuest == null) {
        break missingId;
      }

      id = R.id.phone_container;
      ConstraintLayout phoneContainer = rootView.findViewById(id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.rect_motion_blacklist;
      ImageView rectMotionBlacklist = rootView.findViewById(id);
      if (rectMotionBlacklist == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.rect_motion_blacklist_check;
      ImageView rectMotionBlacklistCheck = rootView.findViewById(id);
      if (rectMotionBlacklistCheck == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.rect_motion_delete;
      ImageView rectMotionDelete = rootView.findViewById(id);
      if (rectMotionDelete == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.rect_motion_guest_here;
      ImageView rectMotionGuestHere = rootView.findViewById(id);
      if (rectMotionGuestHere == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.rect_motion_resendsms;
      ImageView rectMotionResendsms = rootView.findViewById(id);
      if (rectMotionResendsms == null) {
        break missingId;
      }

      id = R.id.rect_motion_return;
      ImageView rectMotionReturn = rootView.findViewById(id);
      if (rectMotionReturn == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.rect_motion_save_new_reservation;
      ImageView rectMotionSaveNewReservation = rootView.findViewById(id);
      if (rectMotionSaveNewReservation == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.rect_motion_vip;
      ImageView rectMotionVip = rootView.findViewById(id);
      if (rectMotionVip == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.rect_motion_vip_check;
      ImageView rectMotionVipCheck = rootView.findViewById(id);
      if (rectMotionVipCheck == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.reservation_btn_blacklist;
      TextView reservationBtnBlacklist = rootView.findViewById(id);
      if (reservationBtnBlacklist == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.reservation_btn_close;
      TextView reservationBtnClose = rootView.findViewById(id);
      if (reservationBtnClose == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.reservation_btn_delete;
      TextView reservationBtnDelete = rootView.findViewById(id);
      if (reservationBtnDelete == null) {
        break missingId;
      }

      id = R.id.reservation_btn_not_here;
      // Expected as a ConstraintLayout, unlike its neighbouring button lookups, which expect
      // TextViews.
      ConstraintLayout reservationBtnNotHere = rootView.findViewById(id);
      if (reservationBtnNotHere == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.reservation_btn_resend_sms;
      TextView reservationBtnResendSms = rootView.findViewById(id);
      if (reservationBtnResendSms == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.reservation_btn_save;
      TextView reservationBtnSave = rootView.findViewById(id);
      if (reservationBtnSave == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.reservation_btn_table_mode;
      TextView reservationBtnTableMode = rootView.findViewById(id);
      if (reservationBtnTableMode == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.reservation_btn_table_mode_icon;
      TextView reservationBtnTableModeIcon = rootView.findViewById(id);
      if (reservationBtnTableModeIcon == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.reservation_btn_vip;
      TextView reservationBtnVip = rootView.findViewById(id);
      if (reservationBtnVip == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.reservation_edit_mobile;
      EditText reservationEditMobile = rootView.findViewById(id);
      if (reservationEditMobile == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.reservation_edit_name;
      EditText reservationEditName = rootView.findViewById(id);
      if (reservationEditName == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.reservation_edit_remark;
      EditText reservationEditRemark = rootView.findViewById(id);
      if (reservationEditRemark == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.reservation_edit_seats;
      EditText reservationEditSeats = rootView.findViewById(id);
      if (reservationEditSeats == null) {
        break missingId;
      }

      id = R.id.reservation_icon_blacklisted;
      ImageView reservationIconBlacklisted = rootView.findViewById(id);
      if (reservationIconBlacklisted == null) {
        break missingId;
      }

      id = R.id.reservation_indicator_from;
      ImageView reservationIndicatorFrom = rootView.findViewById(id);
      if (reservationIndicatorFrom == null) {
        break missingId;
      }

      id = R.id.reservation_indicator_mobile;
      ImageView reservationIndicatorMobile = rootView.findViewById(id);
      if (reservationIndicatorMobile == null) {
        break missingId;
      }

      id = R.id.reservation_indicator_name;
      ImageView reservationIndicatorName = rootView.findViewById(id);
      if (reservationIndicatorName == null) {
        break missingId;
      }

      id = R.id.reservation_indicator_seats;
      ImageView reservationIndicatorSeats = rootView.findViewById(id);
      if (reservationIndicatorSeats == null) {
        break missingId;
      }

      id = R.id.reservation_indicator_to;
      ImageView reservationIndicatorTo = rootView.findViewById(id);
      if (reservationIndicatorTo == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.reservation_label_date;
      TextView reservationLabelDate = rootView.findViewById(id);
      if (reservationLabelDate == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.reservation_label_seats;
      TextView reservationLabelSeats = rootView.findViewById(id);
      if (reservationLabelSeats == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.reservation_list_tables;
      RecyclerView reservationListTables = rootView.findViewById(id);
      if (reservationListTables == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.reservation_selector_country_code;
      // Uses the library class as the lookup type, so only that picker class, or a subclass of it,
      // passes.
      CountryCodePicker reservationSelectorCountryCode = rootView.findViewById(id);
      if (reservationSelectorCountryCode == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.reservation_selector_from;
      TextView reservationSelectorFrom = rootView.findViewById(id);
      if (reservationSelectorFrom == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.reservation_selector_to;
      TextView reservationSelectorTo = rootView.findViewById(id);
      if (reservationSelectorTo == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.set_as_arrived;
      TextView setAsArrived = rootView.findViewById(id);
      if (setAsArrived == null) {
        break missingId;
      }

      id = R.id.tip_blacklist;
      TextView tipBlacklist = rootView.findViewById(id);
      if (tipBlacklist == null) {
        break missingId;
      }

      id = R.id.tip_combine_tables;
      TextView tipCombineTables = rootView.findViewById(id);
      if (tipCombineTables == null) {
        break missingId;
      }

      id = R.id.tip_info;
      TextView tipInfo = rootView.findViewById(id);
      if (tipInfo == null) {
        break missingId;
      }

      id = R.id.tip_new_reservation;
      TextView tipNewReservation = rootView.findViewById(id);
      if (tipNewReservation == null) {
        break missingId;
      }

      id = R.id.tip_select_table;
      TextView tipSelectTable = rootView.findViewById(id);
      if (tipSelectTable == null) {
        break missingId;
      }

      id = R.id.tip_vip;
      TextView tipVip = rootView.findViewById(id);
      if (tipVip == null) {
        break missingId;
      }

      id = R.id.ui_view_phone;
      // Accepts any view class, since the lookup type is plain View. Only a missing id can fail
      // this step.
      View uiViewPhone = rootView.findViewById(id);
      if (uiViewPhone == null) {
        break missingId;
      }

      // The last required lookup. Because lookups run in this fixed order, when several ids are
      // absent only the first in the sequence is reported.
      id = R.id.ui_view_phone_separator;
      View uiViewPhoneSeparator = rootView.findViewById(id);
      if (uiViewPhoneSeparator == null) {
        break missingId;
      }

      // Casts rootView again for the private root field. The same reference also goes in as
      // coordinatorLayout, so both fields always point to one view.
      return new ActivityReservationBinding((ConstraintLayout) rootView, clBlockButtons,
          clBlockInfo, clBlockTables, clBtnframeBlacklist, clBtnframeDelete, clBtnframeMultitable,
          clBtnframeResendsms, clBtnframeReturn, clBtnframeSave, clBtnframeVip, coordinatorLayout,
          devCode, notHere, noteAboutActivityHours, noteAboutGuest, phoneContainer,
          rectMotionBlacklist, rectMotionBlacklistCheck, rectMotionDelete, rectMotionGuestHere,
          rectMotionResendsms, rectMotionReturn, rectMotionSaveNewReservation, rectMotionVip,
          rectMotionVipCheck, reservationBtnBlacklist, reservationBtnClose, reservationBtnDelete,
          reservationBtnNotHere, reservationBtnResendSms, reservationBtnSave, reservationBtnTableMode,
          reservationBtnTableModeIcon, reservationBtnVip, reservationEditMobile, reservationEditName,
          reservationEditRemark, reservationEditSeats, reservationIconBlacklisted,
          reservationIndicatorFrom, reservationIndicatorMobile, reservationIndicatorName,
          reservationIndicatorSeats, reservationIndicatorTo, reservationLabelDate,
          reservationLabelSeats, reservationListTables, reservationSelectorCountryCode,
          reservationSelectorFrom, reservationSelectorTo, setAsArrived, tipBlacklist,
          tipCombineTables, tipInfo, tipNewReservation, tipSelectTable, tipVip, uiViewPhone,
          uiViewPhoneSeparator);
    }
    // Reached only through a break. getResourceName turns the saved id into its full resource
    // name, and itself throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and both inflate overloads never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
