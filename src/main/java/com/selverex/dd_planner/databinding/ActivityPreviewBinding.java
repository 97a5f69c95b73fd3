/*
 * Holds typed references to the views of the preview layout, so callers can reach them without
 * repeating lookups. Callers get an instance from inflate, which inflates
 * R.layout.activity_preview and passes the new tree to bind, or they call bind directly on a tree
 * they already hold. bind looks up each view by ID in a fixed order and builds the object only
 * when every lookup succeeds. Otherwise it throws and names the first ID that was not found. Every
 * reference is final and set once in the private constructor, so an instance always points at the
 * tree it was bound to.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class ActivityPreviewBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and mainContent holds
     * this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideVert25;

    @NonNull
    public final Guideline guideVert50;

    /**
     * Not a child view: bind assigns the root itself here instead of looking up a separate ID, so
     * this and getRoot return the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout mainContent;

    @NonNull
    public final View mainDateButton;

    @NonNull
    public final Barrier mainDateEndBarrier;

    @NonNull
    public final TextView mainDateLabel;

    @NonNull
    public final Barrier mainDateStartBarrier;

    @NonNull
    public final TextView mainDateSubLabel;

    @NonNull
    public final ImageView mainNextDayButton;

    @NonNull
    public final ImageView mainPreviousDayButton;

    @NonNull
    public final View mainToolbar;

    @NonNull
    public final RecyclerView reservationGrid;

    @NonNull
    public final TextView reservationSelectorFrom;

    @NonNull
    public final TextView reservationSelectorTo;

    /**
     * Private, so instances come only from bind, which has found every argument before this runs;
     * the constructor only stores the references and checks nothing itself.
     */
    private ActivityPreviewBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull Guideline guideVert25,
                                   @NonNull Guideline guideVert50,
                                   @NonNull ConstraintLayout mainContent,
                                   @NonNull View mainDateButton,
                                   @NonNull Barrier mainDateEndBarrier,
                                   @NonNull TextView mainDateLabel,
                                   @NonNull Barrier mainDateStartBarrier,
                                   @NonNull TextView mainDateSubLabel,
                                   @NonNull ImageView mainNextDayButton,
                                   @NonNull ImageView mainPreviousDayButton,
                                   @NonNull View mainToolbar,
                                   @NonNull RecyclerView reservationGrid,
                                   @NonNull TextView reservationSelectorFrom,
                                   @NonNull TextView reservationSelectorTo) {
        this.rootView = rootView;
        this.guideVert25 = guideVert25;
        this.guideVert50 = guideVert50;
        this.mainContent = mainContent;
        this.mainDateButton = mainDateButton;
        this.mainDateEndBarrier = mainDateEndBarrier;
        this.mainDateLabel = mainDateLabel;
        this.mainDateStartBarrier = mainDateStartBarrier;
        this.mainDateSubLabel = mainDateSubLabel;
        this.mainNextDayButton = mainNextDayButton;
        this.mainPreviousDayButton = mainPreviousDayButton;
        this.mainToolbar = mainToolbar;
        this.reservationGrid = reservationGrid;
        this.reservationSelectorFrom = reservationSelectorFrom;
        this.reservationSelectorTo = reservationSelectorTo;
    }

    /**
     * Returns the same ConstraintLayout that bind received, already narrowed from View by the cast
     * in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a container
     * until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent, while adding it is left to the check below; when attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws only after root has already been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; when a lookup fails, the block is left with id
        // still set to that ID, and the code after the block reports it.
        int id;
        // Each lookup breaks out of this labeled block on null and skips the return; control
        // reaches the constructor call only when all lookups succeed. For example, if guide_vert25
        // is found but guide_vert50 is not, id holds guide_vert50 at the break, and that name
        // appears in the exception.
        missingId: {
            id = R.id.guide_vert25;
            // findViewById searches rootView and its descendants; a view with this ID but of
            // another class fails with ClassCastException at the assignment instead of taking the
            // missing-ID path.
            Guideline guideVert25 = rootView.findViewById(id);
            if (guideVert25 == null) {
                break missingId;
            }

            id = R.id.guide_vert50;
            Guideline guideVert50 = rootView.findViewById(id);
            if (guideVert50 == null) {
                break missingId;
            }

            // The root is cast directly instead of looked up, so a root that is not a
            // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
            ConstraintLayout mainContent = (ConstraintLayout) rootView;

            id = com.dorroren.planner.R.id.main_date_button;
            View mainDateButton = rootView.findViewById(id);
            if (mainDateButton == null) {
                break missingId;
            }

            id = R.id.main_date_end_barrier;
            Barrier mainDateEndBarrier = rootView.findViewById(id);
            if (mainDateEndBarrier == null) {
                break missingId;
            }

            id = com.dorroren.planner.R.id.main_date_label;
            TextView mainDateLabel = rootView.findViewById(id);
            if (mainDateLabel == null) {
                break missingId;
            }

            id = R.id.main_date_start_barrier;
            Barrier mainDateStartBarrier = rootView.findViewById(id);
            if (mainDateStartBarrier == null) {
                break missingId;
            }

            id = com.dorroren.planner.R.id.main_date_sub_label;
            TextView mainDateSubLabel = rootView.findViewById(id);
            if (mainDateSubLabel == null) {
                break missingId;
            }

            id = com.dorroren.planner.R.id.main_next_day_button;
            ImageView mainNextDayButton = rootView.findViewById(id);
            if (mainNextDayButton == null) {
                break missingId;
            }

            id = com.dorroren.planner.R.id.main_previous_day_button;
            ImageView mainPreviousDayButton = rootView.findViewById(id);
            if (mainPreviousDayButton == null) {
                break missingId;
            }

            id = com.dorroren.planner.R.id.main_toolbar;
            View mainToolbar = rootView.findViewById(id);
            if (mainToolbar == null) {
                break missingId;
            }

            id = com.dorroren.planner.R.id.reservation_grid;
            RecyclerView reservationGrid = rootView.findViewById(id);
            if (reservationGrid == null) {
                break missingId;
            }

            id = com.dorroren.planner.R.id.reservation_selector_from;
            TextView reservationSelectorFrom = rootView.findViewById(id);
            if (reservationSelectorFrom == null) {
                break missingId;
            }

            id = com.dorroren.planner.R.id.reservation_selector_to;
            TextView reservationSelectorTo = rootView.findViewById(id);
            if (reservationSelectorTo == null) {
                break missingId;
            }

            return new ActivityPreviewBinding((ConstraintLayout) rootView, guideVert25, guideVert50,
                    mainContent, mainDateButton, mainDateEndBarrier, mainDateLabel,
                    mainDateStartBarrier, mainDateSubLabel, mainNextDayButton,
                    mainPreviousDayButton, mainToolbar, reservationGrid,
                    reservationSelectorFrom, reservationSelectorTo);
        }
        // Turns the numeric ID into its resource name so the message names the view; this line is
        // reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a missing view fail at bind time rather than later, when a field is
        // first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
