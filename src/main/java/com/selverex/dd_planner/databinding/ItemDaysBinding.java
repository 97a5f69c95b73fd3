/*
 * Binds the item_days layout, which has six TextViews and one RecyclerView under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind looks up the
 * seven children by id in a fixed order. It returns the binding only if every lookup finds a view,
 * and otherwise throws a NullPointerException naming the first id that was missing.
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

public final class ItemDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final TextView specificDayAdd;

  @NonNull
  public final TextView specificDayAllDay;

  @NonNull
  public final TextView specificDayClosed;

  @NonNull
  public final TextView specificDayDefault;

  /**
   * The only child that is not a TextView; the binding looks it up and exposes it, but sets no
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView specificDayHours;

  @NonNull
  public final TextView weekday;

  private ItemDaysBinding(@NonNull ConstraintLayout rootView, @NonNull TextView devCode,
      @NonNull TextView specificDayAdd, @NonNull TextView specificDayAllDay,
      @NonNull TextView specificDayClosed, @NonNull TextView specificDayDefault,
      @NonNull RecyclerView specificDayHours, @NonNull TextView weekday) {
    this.rootView = rootView;
    this.devCode = devCode;
    this.specificDayAdd = specificDayAdd;
    this.specificDayAllDay = specificDayAllDay;
    this.specificDayClosed = specificDayClosed;
    this.specificDayDefault = specificDayDefault;
    this.specificDayHours = specificDayHours;
    this.weekday = weekday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams, and attaching is done separately below when attachToParent
    // is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaysBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, if specific_day_closed is absent, dev_code, specific_day_add and
    // specific_day_all_day are found first, id is left at R.id.specific_day_closed, and the
    // lookups after it never run.
    missingId: {
      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = R.id.specific_day_add;
      TextView specificDayAdd = rootView.findViewById(id);
      if (specificDayAdd == null) {
        break missingId;
      }

      id = R.id.specific_day_all_day;
      TextView specificDayAllDay = rootView.findViewById(id);
      if (specificDayAllDay == null) {
        break missingId;
      }

      id = R.id.specific_day_closed;
      TextView specificDayClosed = rootView.findViewById(id);
      if (specificDayClosed == null) {
        break missingId;
      }

      id = R.id.specific_day_default;
      TextView specificDayDefault = rootView.findViewById(id);
      if (specificDayDefault == null) {
        break missingId;
      }

      id = R.id.specific_day_hours;
      // findViewById is generic, so the result is assigned straight to RecyclerView; a view with
      // this id that is some other type would fail with a ClassCastException rather than return
      // null.
      RecyclerView specificDayHours = rootView.findViewById(id);
      if (specificDayHours == null) {
        break missingId;
      }

      id = R.id.weekday;
      TextView weekday = rootView.findViewById(id);
      if (weekday == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, because it is cast here and then returned by getRoot.
      return new ItemDaysBinding((ConstraintLayout) rootView, devCode, specificDayAdd,
          specificDayAllDay, specificDayClosed, specificDayDefault, specificDayHours, weekday);
    }
    // Only reached through one of the seven breaks above, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
