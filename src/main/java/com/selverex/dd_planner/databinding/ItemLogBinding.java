/*
 * Holds the views of one item_log row: a delete image, a title and a bold title. bind looks them
 * up once so callers use the fields directly. inflate creates the row, optionally adds it to a
 * parent, and then passes it to bind. bind checks the three ids in a fixed order and throws a
 * NullPointerException naming the first one absent, so a row with two missing views reports only
 * the delete view if that is one of them.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class ItemLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleBold;

  private ItemLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull TextView title, @NonNull TextView titleBold) {
    this.rootView = rootView;
    this.delete = delete;
    this.title = title;
    this.titleBold = titleBold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens by hand below, so when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // delete comes from com.dorroren.planner.R and title from com.hbb20.R; each must match the
      // id used in item_log.
      id = com.dorroren.planner.R.id.delete;
      // findViewById searches the root and all its descendants, so each id may sit at any depth
      // under the root.
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = com.hbb20.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bold;
      TextView titleBold = rootView.findViewById(id);
      if (titleBold == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemLogBinding((LinearLayout) rootView, delete, title, titleBold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
