/*
 * Binds the item_hours layout: an ImageView, two TextViews and a Guideline under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind looks up the
 * four children by id in a fixed order and returns the binding only when all are found. Otherwise
 * it throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class ItemHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClearSegment;

  @NonNull
  public final TextView devCode;

  /**
   * A Guideline is a ConstraintLayout helper view, so it is found by findViewById like any other
   * child; the binding only exposes it and does not change its position.
   */
  @NonNull
  public final Guideline guidelineHoriz50;

  @NonNull
  public final TextView segmentText;

  private ItemHoursBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClearSegment,
      @NonNull TextView devCode, @NonNull Guideline guidelineHoriz50,
      @NonNull TextView segmentText) {
    this.rootView = rootView;
    this.btnClearSegment = btnClearSegment;
    this.devCode = devCode;
    this.guidelineHoriz50 = guidelineHoriz50;
    this.segmentText = segmentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation, and only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHoursBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, if segment_text is the only view missing, the first three lookups succeed and
    // id is left at R.id.segment_text for the message.
    missingId: {
      id = R.id.btn_clear_segment;
      ImageView btnClearSegment = rootView.findViewById(id);
      if (btnClearSegment == null) {
        break missingId;
      }

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = R.id.guideline_horiz50;
      // The Guideline is required as well; a layout without it fails here, even though the other
      // views may be present.
      Guideline guidelineHoriz50 = rootView.findViewById(id);
      if (guidelineHoriz50 == null) {
        break missingId;
      }

      id = R.id.segment_text;
      TextView segmentText = rootView.findViewById(id);
      if (segmentText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, which is also the parent a Guideline works within.
      return new ItemHoursBinding((ConstraintLayout) rootView, btnClearSegment, devCode,
          guidelineHoriz50, segmentText);
    }
    // Reports the view by resource name, taken from the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
