/*
 * Gives typed access to the row_table_selection layout, a FrameLayout holding a table name, seat
 * texts, a selection image and two label layouts. inflate loads the layout and delegates to bind.
 * bind finds the six children by id and either returns a holder with all of them or throws, naming
 * the first id it could not find.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class RowTableSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDummyTableSelected;

  @NonNull
  public final LinearLayout llLabel;

  /**
   * Looked up with R.id.llLabel_select: the field drops the underscore and capitalises the next
   * letter, so searching for the id name will not find this field.
   */
  @NonNull
  public final LinearLayout llLabelSelect;

  @NonNull
  public final TextView tvDummySeats;

  @NonNull
  public final TextView tvTableName;

  @NonNull
  public final TextView tvTableSeats;

  private RowTableSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgDummyTableSelected, @NonNull LinearLayout llLabel,
      @NonNull LinearLayout llLabelSelect, @NonNull TextView tvDummySeats,
      @NonNull TextView tvTableName, @NonNull TextView tvTableSeats) {
    this.rootView = rootView;
    this.imgDummyTableSelected = imgDummyTableSelected;
    this.llLabel = llLabel;
    this.llLabelSelect = llLabelSelect;
    this.tvDummySeats = tvDummySeats;
    this.tvTableName = tvTableName;
    this.tvTableSeats = tvTableSeats;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTableSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTableSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root is added to it afterwards just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_table_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTableSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks stop at the first failure. If the layout lacks both imgDummyTableSelected and
      // tvTableSeats, the error names only imgDummyTableSelected and later ids are never looked
      // up.
      id = R.id.imgDummyTableSelected;
      ImageView imgDummyTableSelected = rootView.findViewById(id);
      if (imgDummyTableSelected == null) {
        break missingId;
      }

      id = R.id.llLabel;
      LinearLayout llLabel = rootView.findViewById(id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.llLabel_select;
      LinearLayout llLabelSelect = rootView.findViewById(id);
      if (llLabelSelect == null) {
        break missingId;
      }

      id = R.id.tvDummySeats;
      TextView tvDummySeats = rootView.findViewById(id);
      if (tvDummySeats == null) {
        break missingId;
      }

      id = R.id.tvTableName;
      TextView tvTableName = rootView.findViewById(id);
      if (tvTableName == null) {
        break missingId;
      }

      id = R.id.tvTableSeats;
      TextView tvTableSeats = rootView.findViewById(id);
      if (tvTableSeats == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of another type passes all six lookups before
      // failing with ClassCastException.
      return new RowTableSelectionBinding((FrameLayout) rootView, imgDummyTableSelected, llLabel,
          llLabelSelect, tvDummySeats, tvTableName, tvTableSeats);
    }
    // Turns the failing numeric id back into its resource name so the exception shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
