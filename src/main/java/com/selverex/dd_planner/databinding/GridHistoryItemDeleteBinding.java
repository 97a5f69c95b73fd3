/*
 * Binds a history cell layout that has a delete icon, keeping the root ConstraintLayout, an
 * ImageView and a text view. inflate builds the layout and always passes through bind. bind either
 * finds both children or throws, naming the first absent ID.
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

public final class GridHistoryItemDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView devCode;

  private GridHistoryItemDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delete, @NonNull TextView devCode) {
    this.rootView = rootView;
    this.delete = delete;
    this.devCode = devCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridHistoryItemDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridHistoryItemDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be derived. The root is attached afterwards,
    // and only if attachToParent is true.
    View root = inflater.inflate(R.layout.grid_history_item_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridHistoryItemDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.dorroren.planner.R.id.delete;
      // findViewById searches the root and its descendants and returns the first view whose ID
      // matches, or null.
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, else ClassCastException is
      // thrown.
      return new GridHistoryItemDeleteBinding((ConstraintLayout) rootView, delete, devCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
