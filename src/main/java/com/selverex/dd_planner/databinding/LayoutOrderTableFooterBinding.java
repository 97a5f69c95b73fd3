/*
 * Binds layout_order_table_footer, a LinearLayout footer of six ActionButtons, a blacklist switch,
 * an added text, a footer container and a special-text edit field with its container. inflate
 * creates the footer and passes it to bind. bind resolves twelve views in a fixed order and throws
 * a NullPointerException naming the first id missing. The root is exposed twice, through getRoot
 * and footerLayout, which refer to the same object.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.views.ActionButton;

public final class LayoutOrderTableFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat addBlacklist;

  @NonNull
  public final TextView added;

  @NonNull
  public final ActionButton btnSendSms;

  @NonNull
  public final ActionButton close;

  @NonNull
  public final ActionButton delete;

  @NonNull
  public final ActionButton duplicate;

  @NonNull
  public final RelativeLayout footerContainer;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ActionButton preview;

  @NonNull
  public final ActionButton save;

  @NonNull
  public final LinearLayout specialContainer;

  @NonNull
  public final EditText specialEdit;

  private LayoutOrderTableFooterBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat addBlacklist, @NonNull TextView added,
      @NonNull ActionButton btnSendSms, @NonNull ActionButton close, @NonNull ActionButton delete,
      @NonNull ActionButton duplicate, @NonNull RelativeLayout footerContainer,
      @NonNull LinearLayout footerLayout, @NonNull ActionButton preview,
      @NonNull ActionButton save, @NonNull LinearLayout specialContainer,
      @NonNull EditText specialEdit) {
    this.rootView = rootView;
    this.addBlacklist = addBlacklist;
    this.added = added;
    this.btnSendSms = btnSendSms;
    this.close = close;
    this.delete = delete;
    this.duplicate = duplicate;
    this.footerContainer = footerContainer;
    this.footerLayout = footerLayout;
    this.preview = preview;
    this.save = save;
    this.specialContainer = specialContainer;
    this.specialEdit = specialEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderTableFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderTableFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here supplies only layout params; attaching is done by hand below when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_order_table_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderTableFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_blacklist;
      // addBlacklist is an androidx SwitchCompat, so the layout must declare that class, or a
      // subclass of it, under this id for the assignment to succeed.
      SwitchCompat addBlacklist = rootView.findViewById(id);
      if (addBlacklist == null) {
        break missingId;
      }

      id = R.id.added;
      TextView added = rootView.findViewById(id);
      if (added == null) {
        break missingId;
      }

      id = R.id.btnSendSms;
      // Every ActionButton field needs its view in the layout to be of this app's ActionButton
      // class, or the assignment throws a ClassCastException.
      ActionButton btnSendSms = rootView.findViewById(id);
      if (btnSendSms == null) {
        break missingId;
      }

      // close, delete and save take ids from com.dorroren.planner.R, so they must match the ids
      // this layout uses.
      id = com.dorroren.planner.R.id.close;
      ActionButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.delete;
      ActionButton delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.duplicate;
      ActionButton duplicate = rootView.findViewById(id);
      if (duplicate == null) {
        break missingId;
      }

      id = R.id.footer_container;
      RelativeLayout footerContainer = rootView.findViewById(id);
      if (footerContainer == null) {
        break missingId;
      }

      // footerLayout is the root cast directly rather than looked up, so it cannot be missing, but
      // a root that is not a LinearLayout throws here before preview is checked.
      LinearLayout footerLayout = (LinearLayout) rootView;

      id = R.id.preview;
      ActionButton preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.save;
      ActionButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.special_container;
      LinearLayout specialContainer = rootView.findViewById(id);
      if (specialContainer == null) {
        break missingId;
      }

      id = R.id.special_edit;
      // specialEdit must be an EditText or a subclass of it; specialContainer, resolved just
      // before, is a separate LinearLayout field, and nothing here ties the two together.
      EditText specialEdit = rootView.findViewById(id);
      if (specialEdit == null) {
        break missingId;
      }

      // All twelve views are non-null when this runs, since any missing one breaks out of the
      // block first.
      return new LayoutOrderTableFooterBinding((LinearLayout) rootView, addBlacklist, added,
          btnSendSms, close, delete, duplicate, footerContainer, footerLayout, preview, save,
          specialContainer, specialEdit);
    }
    // After a break, id still holds the last id assigned, which is the first one whose lookup
    // failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
