/*
 * Gives typed, null-checked access to a fixed set of views in the activity_specific_day layout.
 * The inflate methods inflate that layout and hand its root to bind, which can also be called
 * directly on an existing root. bind searches for each ID in a fixed order, builds the binding
 * only once every lookup has succeeded, and otherwise throws with the name of the first missing
 * ID. The root itself is cast and stored twice, as the private root and as activityContainer.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class ActivitySpecificDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityContainer;

  @NonNull
  public final ImageView btnAddSegement;

  /**
   * The dummy views are required like the others; a layout lacking any of them makes bind throw.
   */
  @NonNull
  public final ImageView btnAddSegementDummy;

  /**
   * Both RecyclerView fields hold the views only; adapters and layout managers are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView bySegment;

  @NonNull
  public final RecyclerView bySegmentDummy;

  @NonNull
  public final ConstraintLayout containerActivitySegment;

  @NonNull
  public final ConstraintLayout containerActivitySegmentDummy;

  @NonNull
  public final ConstraintLayout containerDayActivity;

  @NonNull
  public final ConstraintLayout containerSetDefault;

  @NonNull
  public final ConstraintLayout containerSetTofrom;

  @NonNull
  public final RecyclerView defaultDays;

  @NonNull
  public final RecyclerView indicatorDefault;

  @NonNull
  public final TextView selectByAllDay;

  @NonNull
  public final TextView selectByClosed;

  @NonNull
  public final TextView selectByCustom;

  @NonNull
  public final TextView selectFrom;

  @NonNull
  public final TextView selectTo;

  @NonNull
  public final TextView setDefault;

  @NonNull
  public final TextView setToFrom;

  @NonNull
  public final TextView weekday;

  /**
   * Only bind calls this, after every argument has passed its null check, so no checks are
   * repeated here.
   */
  private ActivitySpecificDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityContainer, @NonNull ImageView btnAddSegement,
      @NonNull ImageView btnAddSegementDummy, @NonNull RecyclerView bySegment,
      @NonNull RecyclerView bySegmentDummy, @NonNull ConstraintLayout containerActivitySegment,
      @NonNull ConstraintLayout containerActivitySegmentDummy,
      @NonNull ConstraintLayout containerDayActivity,
      @NonNull ConstraintLayout containerSetDefault,
      @NonNull ConstraintLayout containerSetTofrom, @NonNull RecyclerView defaultDays,
      @NonNull RecyclerView indicatorDefault, @NonNull TextView selectByAllDay,
      @NonNull TextView selectByClosed, @NonNull TextView selectByCustom,
      @NonNull TextView selectFrom, @NonNull TextView selectTo, @NonNull TextView setDefault,
      @NonNull TextView setToFrom, @NonNull TextView weekday) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.btnAddSegement = btnAddSegement;
    this.btnAddSegementDummy = btnAddSegementDummy;
    this.bySegment = bySegment;
    this.bySegmentDummy = bySegmentDummy;
    this.containerActivitySegment = containerActivitySegment;
    this.containerActivitySegmentDummy = containerActivitySegmentDummy;
    this.containerDayActivity = containerDayActivity;
    this.containerSetDefault = containerSetDefault;
    this.containerSetTofrom = containerSetTofrom;
    this.defaultDays = defaultDays;
    this.indicatorDefault = indicatorDefault;
    this.selectByAllDay = selectByAllDay;
    this.selectByClosed = selectByClosed;
    this.selectByCustom = selectByCustom;
    this.selectFrom = selectFrom;
    this.selectTo = selectTo;
    this.setDefault = setDefault;
    this.setToFrom = setToFrom;
    this.weekday = weekday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecificDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecificDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, since attaching would return the parent rather than the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_specific_day, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecificDayBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the last attempted ID survives a break.
    int id;
    // A break from any check skips the constructor call and falls through to the error report.
    missingId: {
      ConstraintLayout activityContainer = (ConstraintLayout) rootView;

      id = R.id.btn_add_segement;
      // findViewById searches the root and all its descendants and casts the match to the declared
      // type; a view of another class fails with a ClassCastException instead of the missing-view
      // error.
      ImageView btnAddSegement = rootView.findViewById(id);
      // Stopping at the first null means later IDs are not checked, so fixing one missing view can
      // reveal the next one.
      if (btnAddSegement == null) {
        break missingId;
      }

      id = R.id.btn_add_segement_dummy;
      ImageView btnAddSegementDummy = rootView.findViewById(id);
      if (btnAddSegementDummy == null) {
        break missingId;
      }

      id = R.id.bySegment;
      RecyclerView bySegment = rootView.findViewById(id);
      if (bySegment == null) {
        break missingId;
      }

      id = R.id.bySegment_dummy;
      RecyclerView bySegmentDummy = rootView.findViewById(id);
      if (bySegmentDummy == null) {
        break missingId;
      }

      id = R.id.container_activity_segment;
      ConstraintLayout containerActivitySegment = rootView.findViewById(id);
      if (containerActivitySegment == null) {
        break missingId;
      }

      id = R.id.container_activity_segment_dummy;
      ConstraintLayout containerActivitySegmentDummy = rootView.findViewById(id);
      if (containerActivitySegmentDummy == null) {
        break missingId;
      }

      id = R.id.container_day_activity;
      ConstraintLayout containerDayActivity = rootView.findViewById(id);
      if (containerDayActivity == null) {
        break missingId;
      }

      id = R.id.container_set_default;
      ConstraintLayout containerSetDefault = rootView.findViewById(id);
      if (containerSetDefault == null) {
        break missingId;
      }

      id = R.id.container_set_tofrom;
      ConstraintLayout containerSetTofrom = rootView.findViewById(id);
      if (containerSetTofrom == null) {
        break missingId;
      }

      // This ID and a few below come from a fully qualified R class rather than the imported one;
      // the lookup is otherwise identical.
      id = com.dorroren.planner.R.id.default_days;
      RecyclerView defaultDays = rootView.findViewById(id);
      if (defaultDays == null) {
        break missingId;
      }

      id = R.id.indicatorDefault;
      RecyclerView indicatorDefault = rootView.findViewById(id);
      if (indicatorDefault == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.selectByAllDay;
      TextView selectByAllDay = rootView.findViewById(id);
      if (selectByAllDay == null) {
        break missingId;
      }

      id = R.id.selectByClosed;
      TextView selectByClosed = rootView.findViewById(id);
      if (selectByClosed == null) {
        break missingId;
      }

      id = R.id.selectByCustom;
      TextView selectByCustom = rootView.findViewById(id);
      if (selectByCustom == null) {
        break missingId;
      }

      id = R.id.selectFrom;
      TextView selectFrom = rootView.findViewById(id);
      if (selectFrom == null) {
        break missingId;
      }

      id = R.id.selectTo;
      TextView selectTo = rootView.findViewById(id);
      if (selectTo == null) {
        break missingId;
      }

      id = R.id.setDefault;
      TextView setDefault = rootView.findViewById(id);
      if (setDefault == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.setToFrom;
      TextView setToFrom = rootView.findViewById(id);
      if (setToFrom == null) {
        break missingId;
      }

      // Last of the 19 lookups; falling past it means every required view was found.
      id = com.dorroren.planner.R.id.weekday;
      TextView weekday = rootView.findViewById(id);
      if (weekday == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and activityContainer.
      return new ActivitySpecificDayBinding((ConstraintLayout) rootView, activityContainer,
          btnAddSegement, btnAddSegementDummy, bySegment, bySegmentDummy, containerActivitySegment,
          containerActivitySegmentDummy, containerDayActivity, containerSetDefault,
          containerSetTofrom, defaultDays, indicatorDefault, selectByAllDay, selectByClosed,
          selectByCustom, selectFrom, selectTo, setDefault, setToFrom, weekday);
    }
    // id holds the ID whose lookup returned null; for example, a missing weekday view yields a
    // name ending in id/weekday.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never sees a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
