/*
 * Wraps the reservation dialog layout, whose root is a MotionLayout, in an object with a typed
 * field per required child view. Callers obtain an instance through inflate, which inflates the
 * layout and then calls bind, or by calling bind on a root they inflated themselves. bind assigns
 * id before each findViewById call and aborts on the first null, reporting that id's resource
 * name. When every lookup succeeds, the root is cast to MotionLayout and passed, with all found
 * children, to the private constructor. Unlike the two smaller dialog bindings, no field here
 * aliases the root; every public field comes from a findViewById call.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class DialogReservationBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its MotionLayout type is enforced only by the cast at the end of bind.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ConstraintLayout blueRectBgContainer;

  @NonNull
  public final ConstraintLayout clBtnframeArrived;

  /**
   * Shares its id with the field of the same name in the other dialog bindings. Each bind searches
   * only the hierarchy under its own root, so the views of different layouts stay separate.
   */
  @NonNull
  public final MotionLayout clBtnframeEditEdit;

  @NonNull
  public final MotionLayout clBtnframeReturnEdit;

  @NonNull
  public final MotionLayout clBtnframeSmsEdit;

  @NonNull
  public final MotionLayout clBtnframeWhatsappEdit;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final View divHorz1;

  @NonNull
  public final View divHorz2;

  @NonNull
  public final View divHorz3;

  @NonNull
  public final TextView edit;

  /**
   * A MotionLayout child found by id, distinct from the root MotionLayout held in rootView.
   */
  @NonNull
  public final MotionLayout editBlockBtns;

  @NonNull
  public final ConstraintLayout editBlockInfo;

  @NonNull
  public final Guideline guideHoriz;

  @NonNull
  public final Guideline guideVert;

  @NonNull
  public final Guideline guideVert50;

  @NonNull
  public final ImageView icDate;

  @NonNull
  public final ImageView icName;

  @NonNull
  public final ImageView icNote;

  @NonNull
  public final ImageView icSeats;

  @NonNull
  public final ImageView icTable;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notHere;

  @NonNull
  public final TextView note;

  @NonNull
  public final ImageView rectMotionClose;

  @NonNull
  public final ImageView rectMotionEdit;

  @NonNull
  public final ImageView rectMotionGuestHere;

  @NonNull
  public final ImageView rectMotionSms;

  @NonNull
  public final ImageView rectMotionWa;

  @NonNull
  public final TextView seats;

  @NonNull
  public final TextView sendSms;

  @NonNull
  public final TextView sendWhatsapp;

  @NonNull
  public final TextView setAsArrived;

  @NonNull
  public final TextView table;

  @NonNull
  public final TextView tipWaSmsDisabled;

  /**
   * Private, so instances come only from bind, which passes each argument after its null check.
   * The parameter order must match the argument order in the call at the end of bind, because many
   * neighbouring parameters share a type, and a swap between two TextViews or two ImageViews would
   * still compile.
   */
  private DialogReservationBinding(@NonNull MotionLayout rootView,
      @NonNull ConstraintLayout blueRectBgContainer, @NonNull ConstraintLayout clBtnframeArrived,
      @NonNull MotionLayout clBtnframeEditEdit, @NonNull MotionLayout clBtnframeReturnEdit,
      @NonNull MotionLayout clBtnframeSmsEdit, @NonNull MotionLayout clBtnframeWhatsappEdit,
      @NonNull TextView close, @NonNull TextView date, @NonNull TextView devCode,
      @NonNull View divHorz1, @NonNull View divHorz2, @NonNull View divHorz3, @NonNull TextView edit,
      @NonNull MotionLayout editBlockBtns, @NonNull ConstraintLayout editBlockInfo,
      @NonNull Guideline guideHoriz, @NonNull Guideline guideVert,
      @NonNull Guideline guideVert50, @NonNull ImageView icDate, @NonNull ImageView icName,
      @NonNull ImageView icNote, @NonNull ImageView icSeats, @NonNull ImageView icTable,
      @NonNull TextView name, @NonNull TextView notHere, @NonNull TextView note,
      @NonNull ImageView rectMotionClose, @NonNull ImageView rectMotionEdit,
      @NonNull ImageView rectMotionGuestHere, @NonNull ImageView rectMotionSms,
      @NonNull ImageView rectMotionWa, @NonNull TextView seats, @NonNull TextView sendSms,
      @NonNull TextView sendWhatsapp, @NonNull TextView setAsArrived, @NonNull TextView table,
      @NonNull TextView tipWaSmsDisabled) {
    this.rootView = rootView;
    this.blueRectBgContainer = blueRectBgContainer;
    this.clBtnframeArrived = clBtnframeArrived;
    this.clBtnframeEditEdit = clBtnframeEditEdit;
    this.clBtnframeReturnEdit = clBtnframeReturnEdit;
    this.clBtnframeSmsEdit = clBtnframeSmsEdit;
    this.clBtnframeWhatsappEdit = clBtnframeWhatsappEdit;
    this.close = close;
    this.date = date;
    this.devCode = devCode;
    this.divHorz1 = divHorz1;
    this.divHorz2 = divHorz2;
    this.divHorz3 = divHorz3;
    this.edit = edit;
    this.editBlockBtns = editBlockBtns;
    this.editBlockInfo = editBlockInfo;
    this.guideHoriz = guideHoriz;
    this.guideVert = guideVert;
    this.guideVert50 = guideVert50;
    this.icDate = icDate;
    this.icName = icName;
    this.icNote = icNote;
    this.icSeats = icSeats;
    this.icTable = icTable;
    this.name = name;
    this.notHere = notHere;
    this.note = note;
    this.rectMotionClose = rectMotionClose;
    this.rectMotionEdit = rectMotionEdit;
    this.rectMotionGuestHere = rectMotionGuestHere;
    this.rectMotionSms = rectMotionSms;
    this.rectMotionWa = rectMotionWa;
    this.seats = seats;
    this.sendSms = sendSms;
    this.sendWhatsapp = sendWhatsapp;
    this.setAsArrived = setAsArrived;
    this.table = table;
    this.tipWaSmsDisabled = tipWaSmsDisabled;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Always the MotionLayout that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static DialogReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching; the parent is used only to build layout
    // params for the root.
    View root = inflater.inflate(R.layout.dialog_reservation, parent, false);
    if (attachToParent) {
      // The layout is attached here rather than by the inflater, and a null parent with
      // attachToParent true fails at this call.
      parent.addView(root);
    }
    // bind, not inflate, decides whether the inflated layout has every required view.
    return bind(root);
  }

  @NonNull
  public static DialogReservationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this block through break. Only the return at its end produces a
    // binding, and views after the first missing one are never checked.
    missingId: {
      id = R.id.blue_rect_bg_container;
      ConstraintLayout blueRectBgContainer = rootView.findViewById(id);
      if (blueRectBgContainer == null) {
        break missingId;
      }

      id = R.id.cl_btnframe_arrived;
      ConstraintLayout clBtnframeArrived = rootView.findViewById(id);
      if (clBtnframeArrived == null) {
        break missingId;
      }

      id = R.id.cl_btnframe_edit_edit;
      MotionLayout clBtnframeEditEdit = rootView.findViewById(id);
      if (clBtnframeEditEdit == null) {
        break missingId;
      }

      id = R.id.cl_btnframe_return_edit;
      MotionLayout clBtnframeReturnEdit = rootView.findViewById(id);
      if (clBtnframeReturnEdit == null) {
        break missingId;
      }

      id = R.id.cl_btnframe_sms_edit;
      MotionLayout clBtnframeSmsEdit = rootView.findViewById(id);
      if (clBtnframeSmsEdit == null) {
        break missingId;
      }

      id = R.id.cl_btnframe_whatsapp_edit;
      MotionLayout clBtnframeWhatsappEdit = rootView.findViewById(id);
      if (clBtnframeWhatsappEdit == null) {
        break missingId;
      }

      // close, edit, name, note, seats and several other ids come from another package's R class.
      // The lookup uses whatever integer that class holds for the name.
      id = com.dorroren.planner.R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // This id is read from yet another package's R class, separate from both this module's R and
      // the one used for close.
      id = io.branch.referral.R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = R.id.div_horz_1;
      View divHorz1 = rootView.findViewById(id);
      if (divHorz1 == null) {
        break missingId;
      }

      id = R.id.div_horz_2;
      View divHorz2 = rootView.findViewById(id);
      if (divHorz2 == null) {
        break missingId;
      }

      id = R.id.div_horz_3;
      View divHorz3 = rootView.findViewById(id);
      if (divHorz3 == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_block_btns;
      MotionLayout editBlockBtns = rootView.findViewById(id);
      if (editBlockBtns == null) {
        break missingId;
      }

      id = R.id.edit_block_info;
      ConstraintLayout editBlockInfo = rootView.findViewById(id);
      if (editBlockInfo == null) {
        break missingId;
      }

      id = R.id.guide_horiz;
      Guideline guideHoriz = rootView.findViewById(id);
      if (guideHoriz == null) {
        break missingId;
      }

      id = R.id.guide_vert;
      Guideline guideVert = rootView.findViewById(id);
      if (guideVert == null) {
        break missingId;
      }

      id = R.id.guide_vert50;
      Guideline guideVert50 = rootView.findViewById(id);
      if (guideVert50 == null) {
        break missingId;
      }

      id = R.id.ic_date;
      ImageView icDate = rootView.findViewById(id);
      if (icDate == null) {
        break missingId;
      }

      id = R.id.ic_name;
      ImageView icName = rootView.findViewById(id);
      if (icName == null) {
        break missingId;
      }

      id = R.id.ic_note;
      ImageView icNote = rootView.findViewById(id);
      if (icNote == null) {
        break missingId;
      }

      id = R.id.ic_seats;
      ImageView icSeats = rootView.findViewById(id);
      if (icSeats == null) {
        break missingId;
      }

      id = R.id.ic_table;
      ImageView icTable = rootView.findViewById(id);
      if (icTable == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // notHere is a TextView looked up like its neighbours; its id also comes from the other
      // package's R class.
      id = com.dorroren.planner.R.id.not_here;
      TextView notHere = rootView.findViewById(id);
      if (notHere == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.note;
      TextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.rect_motion_close;
      ImageView rectMotionClose = rootView.findViewById(id);
      if (rectMotionClose == null) {
        break missingId;
      }

      id = R.id.rect_motion_edit;
      ImageView rectMotionEdit = rootView.findViewById(id);
      if (rectMotionEdit == null) {
        break missingId;
      }

      // This one id of the rect_motion group comes from the other package's R class, while the
      // rest come from this module's R.
      id = com.dorroren.planner.R.id.rect_motion_guest_here;
      ImageView rectMotionGuestHere = rootView.findViewById(id);
      if (rectMotionGuestHere == null) {
        break missingId;
      }

      id = R.id.rect_motion_sms;
      ImageView rectMotionSms = rootView.findViewById(id);
      if (rectMotionSms == null) {
        break missingId;
      }

      id = R.id.rect_motion_wa;
      ImageView rectMotionWa = rootView.findViewById(id);
      if (rectMotionWa == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.seats;
      TextView seats = rootView.findViewById(id);
      if (seats == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.send_sms;
      TextView sendSms = rootView.findViewById(id);
      if (sendSms == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.send_whatsapp;
      TextView sendWhatsapp = rootView.findViewById(id);
      if (sendWhatsapp == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.set_as_arrived;
      TextView setAsArrived = rootView.findViewById(id);
      if (setAsArrived == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.table;
      TextView table = rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      // Last lookup in the sequence; reaching the return below means all 37 children were found.
      id = R.id.tip_wa_sms_disabled;
      TextView tipWaSmsDisabled = rootView.findViewById(id);
      if (tipWaSmsDisabled == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a missing child is reported before a
      // wrong root type. A root that is not a MotionLayout but has every child throws
      // ClassCastException here.
      return new DialogReservationBinding((MotionLayout) rootView, blueRectBgContainer,
          clBtnframeArrived, clBtnframeEditEdit, clBtnframeReturnEdit, clBtnframeSmsEdit,
          clBtnframeWhatsappEdit, close, date, devCode, divHorz1, divHorz2, divHorz3, edit,
          editBlockBtns, editBlockInfo, guideHoriz, guideVert, guideVert50, icDate, icName, icNote,
          icSeats, icTable, name, notHere, note, rectMotionClose, rectMotionEdit,
          rectMotionGuestHere, rectMotionSms, rectMotionWa, seats, sendSms, sendWhatsapp,
          setAsArrived, table, tipWaSmsDisabled);
    }
    // id names the lookup that failed. If ic_seats is missing while ic_date, ic_name and ic_note
    // were found, id equals R.id.ic_seats and the exception message carries that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
