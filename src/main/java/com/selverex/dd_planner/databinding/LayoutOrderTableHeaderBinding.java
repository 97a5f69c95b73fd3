/*
 * Holds typed, final references to the views of the order-table header so callers can reach them
 * without repeated lookups. Either inflate method builds R.layout.layout_order_table_header and
 * hands its root to bind. bind can also be called directly on a root that is already inflated. It
 * looks up each required child by id in a fixed order and passes them, with the root, to the
 * private constructor. Because every field is set once, a binding reflects the view tree as it was
 * when bound. A missing child makes bind throw rather than return a partial binding.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;
import com.hbb20.CountryCodePicker;

public final class LayoutOrderTableHeaderBinding implements ViewBinding {
  /**
   * The same object as headerLayout and the value getRoot returns; bind obtains it by casting the
   * root it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blacklisted;

  @NonNull
  public final ImageView callLog;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final CountryCodePicker countryCode;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView from;

  @NonNull
  public final LinearLayout fromContainer;

  @NonNull
  public final LinearLayout guestsEditContainer;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() refer to
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView max;

  @NonNull
  public final EditText mobileEdit;

  @NonNull
  public final LinearLayout mobileEditContainer;

  @NonNull
  public final RelativeLayout nameContainer;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView phoneRemark;

  @NonNull
  public final EditText seatsEdit;

  @NonNull
  public final TextView to;

  @NonNull
  public final LinearLayout toContainer;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private LayoutOrderTableHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView blacklisted, @NonNull ImageView callLog, @NonNull ImageView clearText,
      @NonNull CountryCodePicker countryCode, @NonNull TextView date,
      @NonNull LinearLayout dateContainer, @NonNull TextView from,
      @NonNull LinearLayout fromContainer, @NonNull LinearLayout guestsEditContainer,
      @NonNull LinearLayout headerLayout, @NonNull TextView max, @NonNull EditText mobileEdit,
      @NonNull LinearLayout mobileEditContainer, @NonNull RelativeLayout nameContainer,
      @NonNull EditText nameEdit, @NonNull TextView phoneRemark, @NonNull EditText seatsEdit,
      @NonNull TextView to, @NonNull LinearLayout toContainer) {
    this.rootView = rootView;
    this.blacklisted = blacklisted;
    this.callLog = callLog;
    this.clearText = clearText;
    this.countryCode = countryCode;
    this.date = date;
    this.dateContainer = dateContainer;
    this.from = from;
    this.fromContainer = fromContainer;
    this.guestsEditContainer = guestsEditContainer;
    this.headerLayout = headerLayout;
    this.max = max;
    this.mobileEdit = mobileEdit;
    this.mobileEditContainer = mobileEditContainer;
    this.nameContainer = nameContainer;
    this.nameEdit = nameEdit;
    this.phoneRemark = phoneRemark;
    this.seatsEdit = seatsEdit;
    this.to = to;
    this.toContainer = toContainer;
  }

  /**
   * Narrows the return type to LinearLayout, so callers need no cast to use layout-specific
   * methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params matching the parent's type, while
    // attach is always false. This means the inflater returns the layout's own root rather than
    // parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.layout_order_table_header, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderTableHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, so the code after the block knows which view was absent. A full pass returns from
    // inside the block and never reaches that code.
    missingId: {
      id = R.id.blacklisted;
      // findViewById searches rootView and its descendants at any depth, returning null when no
      // view carries the id.
      ImageView blacklisted = rootView.findViewById(id);
      if (blacklisted == null) {
        break missingId;
      }

      id = R.id.call_log;
      ImageView callLog = rootView.findViewById(id);
      if (callLog == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = rootView.findViewById(id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.country_code;
      CountryCodePicker countryCode = rootView.findViewById(id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_container;
      LinearLayout dateContainer = rootView.findViewById(id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_container;
      LinearLayout fromContainer = rootView.findViewById(id);
      if (fromContainer == null) {
        break missingId;
      }

      id = R.id.guests_edit_container;
      LinearLayout guestsEditContainer = rootView.findViewById(id);
      if (guestsEditContainer == null) {
        break missingId;
      }

      // A cast, not a lookup, so id is left unchanged here; a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.max;
      TextView max = rootView.findViewById(id);
      if (max == null) {
        break missingId;
      }

      id = R.id.mobile_edit;
      EditText mobileEdit = rootView.findViewById(id);
      if (mobileEdit == null) {
        break missingId;
      }

      id = R.id.mobile_edit_container;
      LinearLayout mobileEditContainer = rootView.findViewById(id);
      if (mobileEditContainer == null) {
        break missingId;
      }

      id = R.id.name_container;
      RelativeLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.phone_remark;
      TextView phoneRemark = rootView.findViewById(id);
      if (phoneRemark == null) {
        break missingId;
      }

      id = R.id.seats_edit;
      EditText seatsEdit = rootView.findViewById(id);
      if (seatsEdit == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = rootView.findViewById(id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_container;
      LinearLayout toContainer = rootView.findViewById(id);
      if (toContainer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; rootView and headerLayout receive the
      // same cast root.
      return new LayoutOrderTableHeaderBinding((LinearLayout) rootView, blacklisted, callLog,
          clearText, countryCode, date, dateContainer, from, fromContainer, guestsEditContainer,
          headerLayout, max, mobileEdit, mobileEditContainer, nameContainer, nameEdit, phoneRemark,
          seatsEdit, to, toContainer);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing max view is
    // reported by a name ending in id/max rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
