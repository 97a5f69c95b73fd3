/*
 * Binds a zoomed-out header cell layout with top and bottom title text views in place of a single
 * title, plus a background view and a code text view. bind looks up four children in a fixed order
 * and reuses the root as sortableLayout. Any null lookup aborts construction with an exception
 * naming that ID, so a returned instance always has every field set.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class GridMainItemHeaderZoomoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cellBackground;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final ConstraintLayout sortableLayout;

  @NonNull
  public final TextView titleBottom;

  @NonNull
  public final TextView titleTop;

  private GridMainItemHeaderZoomoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cellBackground, @NonNull TextView devCode,
      @NonNull ConstraintLayout sortableLayout, @NonNull TextView titleBottom,
      @NonNull TextView titleTop) {
    this.rootView = rootView;
    this.cellBackground = cellBackground;
    this.devCode = devCode;
    this.sortableLayout = sortableLayout;
    this.titleBottom = titleBottom;
    this.titleTop = titleTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridMainItemHeaderZoomoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMainItemHeaderZoomoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater compute layout params. Attaching is left to the check below so
    // that bind still receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.grid_main_item_header_zoomout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMainItemHeaderZoomoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup returns null the break leaves it
    // pointing at that view.
    missingId: {
      id = com.dorroren.planner.R.id.cell_background;
      View cellBackground = rootView.findViewById(id);
      if (cellBackground == null) {
        break missingId;
      }

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      // This cast happens between lookups, so a non-ConstraintLayout root throws
      // ClassCastException before the title checks run.
      ConstraintLayout sortableLayout = (ConstraintLayout) rootView;

      id = com.dorroren.planner.R.id.title_bottom;
      TextView titleBottom = rootView.findViewById(id);
      if (titleBottom == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.title_top;
      TextView titleTop = rootView.findViewById(id);
      if (titleTop == null) {
        break missingId;
      }

      return new GridMainItemHeaderZoomoutBinding((ConstraintLayout) rootView, cellBackground,
          devCode, sortableLayout, titleBottom, titleTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
