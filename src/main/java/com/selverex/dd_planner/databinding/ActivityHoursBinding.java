/*
 * Gives typed access to the views of the activity_hours layout, so callers use fields instead of
 * repeated id lookups. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up each listed id under the root, stops at the first one it cannot find, and throws with
 * that id's resource name. Only when every lookup succeeds does it call the private constructor.
 * The root must be a ConstraintLayout, because it is cast both for the private root field and for
 * clActivityHoursSetup. No field is reassigned after construction, so one instance stays tied to
 * one view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class ActivityHoursBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it holds the same object as clActivityHoursSetup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView activityPageTitle;

    @NonNull
    public final TextView activityPageTitleTip;

    /**
     * Not found by id: bind stores the root view here, so this field and getRoot return the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clActivityHoursSetup;

    @NonNull
    public final ConstraintLayout clBtnframeReturn;

    @NonNull
    public final ConstraintLayout clBtnframeSave;

    @NonNull
    public final RecyclerView defaultDays;

    @NonNull
    public final TextView defaultTitle;

    @NonNull
    public final TextView devCode;

    @NonNull
    public final ImageView footerBg;

    @NonNull
    public final Guideline guideVert50Activity;

    @NonNull
    public final RecyclerView listWeekdays;

    @NonNull
    public final ImageView rectMotionClose;

    @NonNull
    public final ImageView rectMotionSave;

    @NonNull
    public final TextView returnText;

    @NonNull
    public final TextView save;

    @NonNull
    public final TextView selectByAllDay;

    @NonNull
    public final ConstraintLayout setDefaultContainer;

    @NonNull
    public final TextView setToFrom;

    @NonNull
    public final TextView weekdaysRecyclerTitle;

    private ActivityHoursBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView activityPageTitle, @NonNull TextView activityPageTitleTip,
            @NonNull ConstraintLayout clActivityHoursSetup,
            @NonNull ConstraintLayout clBtnframeReturn,
            @NonNull ConstraintLayout clBtnframeSave, @NonNull RecyclerView defaultDays,
            @NonNull TextView defaultTitle, @NonNull TextView devCode, @NonNull ImageView footerBg,
            @NonNull Guideline guideVert50Activity, @NonNull RecyclerView listWeekdays,
            @NonNull ImageView rectMotionClose, @NonNull ImageView rectMotionSave,
            @NonNull TextView returnText, @NonNull TextView save, @NonNull TextView selectByAllDay,
            @NonNull ConstraintLayout setDefaultContainer, @NonNull TextView setToFrom,
            @NonNull TextView weekdaysRecyclerTitle) {
        this.rootView = rootView;
        this.activityPageTitle = activityPageTitle;
        this.activityPageTitleTip = activityPageTitleTip;
        this.clActivityHoursSetup = clActivityHoursSetup;
        this.clBtnframeReturn = clBtnframeReturn;
        this.clBtnframeSave = clBtnframeSave;
        this.defaultDays = defaultDays;
        this.defaultTitle = defaultTitle;
        this.devCode = devCode;
        this.footerBg = footerBg;
        this.guideVert50Activity = guideVert50Activity;
        this.listWeekdays = listWeekdays;
        this.rectMotionClose = rectMotionClose;
        this.rectMotionSave = rectMotionSave;
        this.returnText = returnText;
        this.save = save;
        this.selectByAllDay = selectByAllDay;
        this.setDefaultContainer = setDefaultContainer;
        this.setToFrom = setToFrom;
        this.weekdaysRecyclerTitle = weekdaysRecyclerTitle;
    }

    /**
     * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and no attachment, the root's layout_ attributes are not turned into
     * layout params until the view is later added to a parent.
     */
    @NonNull
    public static ActivityHoursBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so it can build matching layout params for the
     * root.
     */
    @NonNull
    public static ActivityHoursBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view equal to the layout root rather than the parent,
        // which bind needs because it casts that view and searches under it.
        View root = inflater.inflate(R.layout.activity_hours, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast: the first id that cannot be found ends the checks, so a layout missing several
     * views reports only the earliest one in this order.
     */
    @NonNull
    public static ActivityHoursBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Each step assigns id before calling findViewById; an assignment moved after its lookup
        // would make the error name the previous view instead.
        missingId: {
            id = R.id.activity_page_title;
            // findViewById checks the root and then its descendants and returns the first match.
            // Its result is cast to the declared type at this assignment, so a view of another
            // class under this id throws ClassCastException instead of breaking out.
            TextView activityPageTitle = rootView.findViewById(id);
            if (activityPageTitle == null) {
                break missingId;
            }

            id = R.id.activity_page_title_tip;
            TextView activityPageTitleTip = rootView.findViewById(id);
            if (activityPageTitleTip == null) {
                break missingId;
            }

            // This cast comes after the two title lookups. A root that is not a ConstraintLayout
            // therefore throws ClassCastException here, but only after those two views have been
            // found.
            ConstraintLayout clActivityHoursSetup = (ConstraintLayout) rootView;

            // Some ids here come from com.dorroren.planner.R rather than the imported R. A
            // lookup succeeds only when that class's value matches an id present in the inflated
            // layout.
            id = com.dorroren.planner.R.id.cl_btnframe_return;
            ConstraintLayout clBtnframeReturn = rootView.findViewById(id);
            if (clBtnframeReturn == null) {
                break missingId;
            }

            id = com.dorroren.planner.R.id.cl_btnframe_save;
            ConstraintLayout clBtnframeSave = rootView.findViewById(id);
            if (clBtnframeSave == null) {
                break missingId;
            }

            id = com.dorroren.planner.R.id.default_days;
            RecyclerView defaultDays = rootView.findViewById(id);
            if (defaultDays == null) {
                break missingId;
            }

            id = R.id.default_title;
            TextView defaultTitle = rootView.findViewById(id);
            if (defaultTitle == null) {
                break missingId;
            }

            id = R.id.dev_code;
            TextView devCode = rootView.findViewById(id);
            if (devCode == null) {
                break missingId;
            }

            id = R.id.footer_bg;
            ImageView footerBg = rootView.findViewById(id);
            if (footerBg == null) {
                break missingId;
            }

            id = R.id.guide_vert50_activity;
            Guideline guideVert50Activity = rootView.findViewById(id);
            if (guideVert50Activity == null) {
                break missingId;
            }

            id = com.dorroren.planner.R.id.list_weekdays;
            RecyclerView listWeekdays = rootView.findViewById(id);
            if (listWeekdays == null) {
                break missingId;
            }

            id = R.id.rect_motion_close;
            ImageView rectMotionClose = rootView.findViewById(id);
            if (rectMotionClose == null) {
                break missingId;
            }

            id = R.id.rect_motion_save;
            ImageView rectMotionSave = rootView.findViewById(id);
            if (rectMotionSave == null) {
                break missingId;
            }

            id = R.id.return_text;
            TextView returnText = rootView.findViewById(id);
            if (returnText == null) {
                break missingId;
            }

            id = com.dorroren.planner.R.id.save;
            TextView save = rootView.findViewById(id);
            if (save == null) {
                break missingId;
            }

            id = com.dorroren.planner.R.id.selectByAllDay;
            TextView selectByAllDay = rootView.findViewById(id);
            if (selectByAllDay == null) {
                break missingId;
            }

            id = R.id.set_default_container;
            ConstraintLayout setDefaultContainer = rootView.findViewById(id);
            if (setDefaultContainer == null) {
                break missingId;
            }

            id = com.dorroren.planner.R.id.setToFrom;
            TextView setToFrom = rootView.findViewById(id);
            if (setToFrom == null) {
                break missingId;
            }

            id = R.id.weekdays_recycler_title;
            TextView weekdaysRecyclerTitle = rootView.findViewById(id);
            if (weekdaysRecyclerTitle == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded; the root is cast again for the
            // private rootView field.
            return new ActivityHoursBinding((ConstraintLayout) rootView, activityPageTitle,
                    activityPageTitleTip, clActivityHoursSetup, clBtnframeReturn, clBtnframeSave,
                    defaultDays, defaultTitle, devCode, footerBg, guideVert50Activity, listWeekdays,
                    rectMotionClose, rectMotionSave, returnText, save, selectByAllDay,
                    setDefaultContainer, setToFrom, weekdaysRecyclerTitle);
        }
        // getResourceName renders the id as a package:type/entry string for the message. If
        // rootView's resources hold no entry for that id, it throws Resources.NotFoundException
        // before the throw below is reached.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view is reported as a NullPointerException whose message ends with the
        // resource name found above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
