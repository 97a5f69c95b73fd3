/*
 * Binds the dialog_edit_table layout: a ConstraintLayout root holding two EditText fields, a
 * RadioGroup and six text views. Callers inflate through either inflate overload or pass an
 * existing view to bind. bind checks all nine views in field order and builds the binding only
 * once every one has been found; otherwise it throws NullPointerException with the missing view's
 * resource name.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class DialogEditTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView save;

  @NonNull
  public final EditText seatsEdit;

  @NonNull
  public final TextView tableAdd;

  @NonNull
  public final EditText tableAddEdit;

  @NonNull
  public final TextView tableAddTip;

  /**
   * Exposed as RadioGroup; a view of another class at this id makes bind throw ClassCastException.
   */
  @NonNull
  public final RadioGroup tableTypes;

  private DialogEditTableBinding(@NonNull ConstraintLayout rootView, @NonNull TextView add,
      @NonNull TextView cancel, @NonNull TextView delete, @NonNull TextView save,
      @NonNull EditText seatsEdit, @NonNull TextView tableAdd, @NonNull EditText tableAddEdit,
      @NonNull TextView tableAddTip, @NonNull RadioGroup tableTypes) {
    this.rootView = rootView;
    this.add = add;
    this.cancel = cancel;
    this.delete = delete;
    this.save = save;
    this.seatsEdit = seatsEdit;
    this.tableAdd = tableAdd;
    this.tableAddEdit = tableAddEdit;
    this.tableAddTip = tableAddTip;
    this.tableTypes = tableTypes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the layout params while inflate
    // still returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_edit_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTableBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all nine checks: a null result breaks out with id set
    // to that lookup, and falling through to the return means every view was present.
    missingId: {
      id = com.hbb20.R.id.add;
      TextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.seats_edit;
      EditText seatsEdit = rootView.findViewById(id);
      if (seatsEdit == null) {
        break missingId;
      }

      id = R.id.table_add;
      TextView tableAdd = rootView.findViewById(id);
      if (tableAdd == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.table_add_edit;
      EditText tableAddEdit = rootView.findViewById(id);
      if (tableAddEdit == null) {
        break missingId;
      }

      id = R.id.table_add_tip;
      TextView tableAddTip = rootView.findViewById(id);
      if (tableAddTip == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.table_types;
      RadioGroup tableTypes = rootView.findViewById(id);
      if (tableTypes == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast still throws if the root is
      // not a ConstraintLayout.
      return new DialogEditTableBinding((ConstraintLayout) rootView, add, cancel, delete, save,
          seatsEdit, tableAdd, tableAddEdit, tableAddTip, tableTypes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message carries the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
