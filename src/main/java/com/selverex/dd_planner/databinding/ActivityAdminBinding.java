/*
 * Wraps an inflated admin-screen layout and exposes its labelled child views as typed, non-null
 * fields. Callers either inflate the layout through one of the two inflate methods or hand an
 * existing view tree to bind. Both routes end in bind, which looks up each required child by id in
 * a fixed order and stops at the first one it cannot find. The nested scrollable section is
 * wrapped in its own binding object rather than kept as a plain view.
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
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.views.ToolbarAdmin;

/**
 * Instances are immutable once built: every field is assigned once in the private constructor and
 * only bind calls that constructor.
 */
public final class ActivityAdminBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout, so getRoot returns the caller's
   * view and not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adminVerificationNote;

  @NonNull
  public final TextView adminVerificationResend;

  @NonNull
  public final ConstraintLayout clBtnframeHistory;

  @NonNull
  public final ConstraintLayout clBtnframeReturn;

  @NonNull
  public final ConstraintLayout clBtnframeSave;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView hostSaveDisableNote;

  @NonNull
  public final ImageView rectMotionClose;

  @NonNull
  public final ImageView rectMotionHistory;

  @NonNull
  public final ImageView rectMotionSave;

  @NonNull
  public final TextView save;

  /**
   * Holds the binding built from the scrollableContainer child rather than that view itself, so
   * the child's own views are reached through this object.
   */
  @NonNull
  public final AdminScrollableBinding scrollableContainer;

  @NonNull
  public final ToolbarAdmin toolbarAdmin;

  /**
   * Private so that instances exist only after bind has checked every view for null.
   */
  private ActivityAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adminVerificationNote, @NonNull TextView adminVerificationResend,
      @NonNull ConstraintLayout clBtnframeHistory, @NonNull ConstraintLayout clBtnframeReturn,
      @NonNull ConstraintLayout clBtnframeSave, @NonNull TextView close, @NonNull TextView devCode,
      @NonNull TextView history, @NonNull TextView hostSaveDisableNote,
      @NonNull ImageView rectMotionClose, @NonNull ImageView rectMotionHistory,
      @NonNull ImageView rectMotionSave, @NonNull TextView save,
      @NonNull AdminScrollableBinding scrollableContainer, @NonNull ToolbarAdmin toolbarAdmin) {
    this.rootView = rootView;
    this.adminVerificationNote = adminVerificationNote;
    this.adminVerificationResend = adminVerificationResend;
    this.clBtnframeHistory = clBtnframeHistory;
    this.clBtnframeReturn = clBtnframeReturn;
    this.clBtnframeSave = clBtnframeSave;
    this.close = close;
    this.devCode = devCode;
    this.history = history;
    this.hostSaveDisableNote = hostSaveDisableNote;
    this.rectMotionClose = rectMotionClose;
    this.rectMotionHistory = rectMotionHistory;
    this.rectMotionSave = rectMotionSave;
    this.save = save;
    this.scrollableContainer = scrollableContainer;
    this.toolbarAdmin = toolbarAdmin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the inflater can build layout params for it, but always with attach
    // false; inflating with attach true would return the parent instead of the layout's root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.activity_admin, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = com.dorroren.planner.R.id.admin_verification_note;
      TextView adminVerificationNote = rootView.findViewById(id);
      if (adminVerificationNote == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.admin_verification_resend;
      TextView adminVerificationResend = rootView.findViewById(id);
      if (adminVerificationResend == null) {
        break missingId;
      }

      id = R.id.cl_btnframe_history;
      ConstraintLayout clBtnframeHistory = rootView.findViewById(id);
      if (clBtnframeHistory == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.cl_btnframe_return;
      ConstraintLayout clBtnframeReturn = rootView.findViewById(id);
      if (clBtnframeReturn == null) {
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

      id = R.id.history;
      TextView history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.host_save_disable_note;
      TextView hostSaveDisableNote = rootView.findViewById(id);
      if (hostSaveDisableNote == null) {
        break missingId;
      }

      id = R.id.rect_motion_close;
      ImageView rectMotionClose = rootView.findViewById(id);
      if (rectMotionClose == null) {
        break missingId;
      }

      id = R.id.rect_motion_history;
      ImageView rectMotionHistory = rootView.findViewById(id);
      if (rectMotionHistory == null) {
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

      id = R.id.scrollableContainer;
      View scrollableContainer = rootView.findViewById(id);
      if (scrollableContainer == null) {
        break missingId;
      }
      // The nested binding is built here, before the toolbar lookup, so any error it raises
      // surfaces ahead of a missing toolbar.
      AdminScrollableBinding binding_scrollableContainer = AdminScrollableBinding.bind(scrollableContainer);

      id = R.id.toolbar_admin;
      ToolbarAdmin toolbarAdmin = rootView.findViewById(id);
      if (toolbarAdmin == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout; any other
      // view type fails here with a ClassCastException.
      return new ActivityAdminBinding((ConstraintLayout) rootView, adminVerificationNote,
          adminVerificationResend, clBtnframeHistory, clBtnframeReturn, clBtnframeSave, close,
          devCode, history, hostSaveDisableNote, rectMotionClose, rectMotionHistory, rectMotionSave,
          save, binding_scrollableContainer, toolbarAdmin);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into the package:type/entry form, giving a message such as "Missing required view with
    // ID: <package>:id/toolbar_admin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
