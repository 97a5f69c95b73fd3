/*
 * Binds the table-editing layout to typed fields: a ConstraintLayout root with four radio buttons,
 * a checkbox, an edit field, several text views and images, and two framing layouts. inflate
 * creates the tree from R.layout.view_table_edit and passes it to bind. bind checks fifteen child
 * ids in a fixed order and throws on the first one it cannot find. The linearlayout field is never
 * looked up by id; it is the root cast to ConstraintLayout, so it and getRoot() return the same
 * object.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class ViewTableEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton appCompatRadioButton;

  @NonNull
  public final AppCompatRadioButton appCompatRadioButton2;

  @NonNull
  public final AppCompatRadioButton appCompatRadioButton3;

  @NonNull
  public final AppCompatRadioButton appCompatRadioButton4;

  @NonNull
  public final ConstraintLayout clBtnframeClose;

  @NonNull
  public final ConstraintLayout clBtnframeSave;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView devCode;

  /**
   * This is the same reference as rootView; bind assigns it from the root itself, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout linearlayout;

  @NonNull
  public final ImageView rectMotionClose;

  @NonNull
  public final ImageView rectMotionSave;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tableAdd;

  @NonNull
  public final AppCompatCheckBox tableHide;

  @NonNull
  public final EditText tableTitleEdit;

  @NonNull
  public final TextView type;

  /**
   * The constructor is private, so a binding exists only after bind has found every one of these
   * views and none is null.
   */
  private ViewTableEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton appCompatRadioButton,
      @NonNull AppCompatRadioButton appCompatRadioButton2,
      @NonNull AppCompatRadioButton appCompatRadioButton3,
      @NonNull AppCompatRadioButton appCompatRadioButton4,
      @NonNull ConstraintLayout clBtnframeClose, @NonNull ConstraintLayout clBtnframeSave,
      @NonNull TextView close, @NonNull TextView devCode, @NonNull ConstraintLayout linearlayout,
      @NonNull ImageView rectMotionClose, @NonNull ImageView rectMotionSave,
      @NonNull TextView save, @NonNull TextView tableAdd, @NonNull AppCompatCheckBox tableHide,
      @NonNull EditText tableTitleEdit, @NonNull TextView type) {
    this.rootView = rootView;
    this.appCompatRadioButton = appCompatRadioButton;
    this.appCompatRadioButton2 = appCompatRadioButton2;
    this.appCompatRadioButton3 = appCompatRadioButton3;
    this.appCompatRadioButton4 = appCompatRadioButton4;
    this.clBtnframeClose = clBtnframeClose;
    this.clBtnframeSave = clBtnframeSave;
    this.close = close;
    this.devCode = devCode;
    this.linearlayout = linearlayout;
    this.rectMotionClose = rectMotionClose;
    this.rectMotionSave = rectMotionSave;
    this.save = save;
    this.tableAdd = tableAdd;
    this.tableHide = tableHide;
    this.tableTitleEdit = tableTitleEdit;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container params at inflation time; the
    // caller supplies them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent, if any, shape the root's layout params without attaching it.
    // Attaching happens on the next line only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_table_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before calling findViewById, so breaking out of this block
    // leaves id pointing at the first view that was not found. Views found earlier are simply
    // dropped.
    missingId: {
      id = R.id.appCompatRadioButton;
      AppCompatRadioButton appCompatRadioButton = rootView.findViewById(id);
      if (appCompatRadioButton == null) {
        break missingId;
      }

      id = R.id.appCompatRadioButton2;
      AppCompatRadioButton appCompatRadioButton2 = rootView.findViewById(id);
      if (appCompatRadioButton2 == null) {
        break missingId;
      }

      id = R.id.appCompatRadioButton3;
      AppCompatRadioButton appCompatRadioButton3 = rootView.findViewById(id);
      if (appCompatRadioButton3 == null) {
        break missingId;
      }

      id = R.id.appCompatRadioButton4;
      AppCompatRadioButton appCompatRadioButton4 = rootView.findViewById(id);
      if (appCompatRadioButton4 == null) {
        break missingId;
      }

      id = R.id.cl_btnframe_close;
      ConstraintLayout clBtnframeClose = rootView.findViewById(id);
      if (clBtnframeClose == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.cl_btnframe_save;
      ConstraintLayout clBtnframeSave = rootView.findViewById(id);
      if (clBtnframeSave == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException before the remaining ids are checked, and no
      // missing-id message is produced.
      ConstraintLayout linearlayout = (ConstraintLayout) rootView;

      id = R.id.rect_motion_close;
      ImageView rectMotionClose = rootView.findViewById(id);
      if (rectMotionClose == null) {
        break missingId;
      }

      id = R.id.rect_motion_save;
      ImageView rectMotionSave = rootView.findViewById(id);
      if (rectMotionSave == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.table_add;
      TextView tableAdd = rootView.findViewById(id);
      if (tableAdd == null) {
        break missingId;
      }

      id = R.id.table_hide;
      AppCompatCheckBox tableHide = rootView.findViewById(id);
      if (tableHide == null) {
        break missingId;
      }

      id = R.id.table_title_edit;
      EditText tableTitleEdit = rootView.findViewById(id);
      if (tableTitleEdit == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. Both casts yield the same reference, so
      // linearlayout and getRoot() are the same object.
      return new ViewTableEditBinding((ConstraintLayout) rootView, appCompatRadioButton,
          appCompatRadioButton2, appCompatRadioButton3, appCompatRadioButton4, clBtnframeClose,
          clBtnframeSave, close, devCode, linearlayout, rectMotionClose, rectMotionSave, save,
          tableAdd, tableHide, tableTitleEdit, type);
    }
    // For example, if table_hide is absent, the search stops there with id still holding
    // R.id.table_hide, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
