/*
 * Gives typed, final references to the views of the color_dialog layout: an input field, a
 * RecyclerView and three text views under a ConstraintLayout root. Both inflate overloads end in
 * bind, which looks up each view once and fails fast when one is absent, so a returned binding
 * always holds every view.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class ColorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText colorInput;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final TextView saveColor;

  @NonNull
  public final TextView title;

  private ColorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull EditText colorInput,
      @NonNull RecyclerView colorList, @NonNull TextView devCode, @NonNull TextView saveColor,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.colorInput = colorInput;
    this.colorList = colorList;
    this.devCode = devCode;
    this.saveColor = saveColor;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent, which bind needs; a given parent still supplies layout params, and attaching is done
    // just below.
    View root = inflater.inflate(R.layout.color_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so that case
      // needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its resource id in id, so a break leaves id naming the missing
    // view; lookups run in field order and only the first missing one is reported.
    missingId: {
      id = com.dorroren.planner.R.id.color_input;
      EditText colorInput = rootView.findViewById(id);
      if (colorInput == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.color_list;
      RecyclerView colorList = rootView.findViewById(id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.save_color;
      TextView saveColor = rootView.findViewById(id);
      if (saveColor == null) {
        break missingId;
      }

      id = com.hbb20.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ColorDialogBinding((ConstraintLayout) rootView, colorInput, colorList, devCode,
          saveColor, title);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
