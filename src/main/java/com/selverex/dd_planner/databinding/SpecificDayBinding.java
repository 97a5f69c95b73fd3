/*
 * Binds the specific_day layout, a ConstraintLayout with weekday, from, to, all-day, default and
 * add text views plus a RecyclerView of segments. inflate reads the layout and hands the root to
 * bind. bind resolves the seven children by id in a fixed order and builds the holder only when
 * every one is found. Otherwise it throws with the resource name of the first id that came back
 * null.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class SpecificDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView add;

  /**
   * Found with the id all_day; the field uses the camelCase form of that name.
   */
  @NonNull
  public final TextView allDay;

  @NonNull
  public final TextView asDefault;

  @NonNull
  public final TextView from;

  /**
   * The only child that is not a TextView. bind just finds it and sets no adapter or layout
   * manager, so callers configure it after binding.
   */
  @NonNull
  public final RecyclerView segments;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView weekday;

  private SpecificDayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView add,
      @NonNull TextView allDay, @NonNull TextView asDefault, @NonNull TextView from,
      @NonNull RecyclerView segments, @NonNull TextView to, @NonNull TextView weekday) {
    this.rootView = rootView;
    this.add = add;
    this.allDay = allDay;
    this.asDefault = asDefault;
    this.from = from;
    this.segments = segments;
    this.to = to;
    this.weekday = weekday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecificDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecificDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from this app's R class, while bind reads the view ids from other R
    // classes. The inflated layout must carry views under those ids for bind to succeed.
    View root = inflater.inflate(R.layout.specific_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecificDayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id comes from com.hbb20.R, and the remaining ids come from com.dorroren.planner.R.
      // The layout must carry these exact ids, or bind throws for the first absent one in this
      // order.
      id = com.hbb20.R.id.add;
      TextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.all_day;
      TextView allDay = rootView.findViewById(id);
      if (allDay == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.asDefault;
      TextView asDefault = rootView.findViewById(id);
      if (asDefault == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.from;
      TextView from = rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.segments;
      RecyclerView segments = rootView.findViewById(id);
      if (segments == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.to;
      TextView to = rootView.findViewById(id);
      if (to == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.weekday;
      TextView weekday = rootView.findViewById(id);
      if (weekday == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all seven lookups, so a wrong root type surfaces as
      // ClassCastException only when every id was found.
      return new SpecificDayBinding((ConstraintLayout) rootView, add, allDay, asDefault, from,
          segments, to, weekday);
    }
    // getResourceName resolves the id through the view's Resources, so the message shows the
    // package in which that id is defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
