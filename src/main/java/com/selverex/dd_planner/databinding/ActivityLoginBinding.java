/*
 * Gives typed access to the views of the activity_login layout: text fields with their input
 * containers, guidelines, a loading view and a logo image. inflate inflates that layout and hands
 * the root to bind. bind first takes the root itself as cl20001LoginPort, then checks fifteen ids
 * in order and throws with the resource name of the first one it cannot find. The root must be a
 * ConstraintLayout, and because that cast comes first, a root of another type fails before any id
 * is checked.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.views.LoadingView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each of the sixteen public fields is final and non-null once bind returns; cl20001LoginPort and
 * getRoot give the same object.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not found by id: bind stores the root view here.
     */
    @NonNull
    public final ConstraintLayout cl20001LoginPort;

    @NonNull
    public final TextView devCode;

    /**
     * Found by its own id, not through emailContainer, so bind requires both ids to be present in
     * the layout.
     */
    @NonNull
    public final EditText email;

    @NonNull
    public final TextInputLayout emailContainer;

    @NonNull
    public final TextView forgotPassword;

    /**
     * Typed as plain View, so a view of any class under grey_rect_bg satisfies the lookup.
     */
    @NonNull
    public final View greyRectBg;

    @NonNull
    public final Guideline guideHoriz;

    @NonNull
    public final Guideline guideVert25;

    @NonNull
    public final Guideline guideVert75;

    @NonNull
    public final Guideline guideVertMiddle;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final TextView login;

    @NonNull
    public final TextInputLayout mobileContainer;

    @NonNull
    public final EditText password;

    @NonNull
    public final TextInputLayout passwordContainer;

    @NonNull
    public final ImageView splashLogo;

    private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cl20001LoginPort, @NonNull TextView devCode,
            @NonNull EditText email, @NonNull TextInputLayout emailContainer,
            @NonNull TextView forgotPassword, @NonNull View greyRectBg, @NonNull Guideline guideHoriz,
            @NonNull Guideline guideVert25, @NonNull Guideline guideVert75,
            @NonNull Guideline guideVertMiddle, @NonNull LoadingView loadingView,
            @NonNull TextView login, @NonNull TextInputLayout mobileContainer,
            @NonNull EditText password, @NonNull TextInputLayout passwordContainer,
            @NonNull ImageView splashLogo) {
        this.rootView = rootView;
        this.cl20001LoginPort = cl20001LoginPort;
        this.devCode = devCode;
        this.email = email;
        this.emailContainer = emailContainer;
        this.forgotPassword = forgotPassword;
        this.greyRectBg = greyRectBg;
        this.guideHoriz = guideHoriz;
        this.guideVert25 = guideVert25;
        this.guideVert75 = guideVert75;
        this.guideVertMiddle = guideVertMiddle;
        this.loadingView = loadingView;
        this.login = login;
        this.mobileContainer = mobileContainer;
        this.password = password;
        this.passwordContainer = passwordContainer;
        this.splashLogo = splashLogo;
    }

    /**
     * Returns the root as ConstraintLayout, narrowing the View type that the ViewBinding interface
     * declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent and no attachment, the root's layout_ attributes are not applied until the
     * view is added to a parent.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view equal to the layout root even when a parent is
        // given. Attaching happens only in the addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Declared outside the block so the code after it can still read the id of the lookup that
        // broke out.
        int id;
        missingId: {
            // This cast is the first step, so a root that is not a ConstraintLayout throws
            // ClassCastException before any id is looked up.
            ConstraintLayout cl20001LoginPort = (ConstraintLayout) rootView;

            // Each lookup assigns id first, so after a break id names the failing view. The first
            // missing id in this order, from dev_code through splash_logo, is the one reported.
            id = R.id.dev_code;
            TextView devCode = rootView.findViewById(id);
            if (devCode == null) {
                break missingId;
            }

            id = R.id.email;
            // findViewById is generic and its result is cast at this assignment, so a view under
            // email that is not an EditText throws ClassCastException rather than breaking out.
            EditText email = rootView.findViewById(id);
            if (email == null) {
                break missingId;
            }

            id = R.id.email_container;
            TextInputLayout emailContainer = rootView.findViewById(id);
            if (emailContainer == null) {
                break missingId;
            }

            id = R.id.forgot_password;
            TextView forgotPassword = rootView.findViewById(id);
            if (forgotPassword == null) {
                break missingId;
            }

            id = R.id.grey_rect_bg;
            View greyRectBg = rootView.findViewById(id);
            if (greyRectBg == null) {
                break missingId;
            }

            id = R.id.guide_horiz;
            Guideline guideHoriz = rootView.findViewById(id);
            if (guideHoriz == null) {
                break missingId;
            }

            id = R.id.guide_vert25;
            Guideline guideVert25 = rootView.findViewById(id);
            if (guideVert25 == null) {
                break missingId;
            }

            id = R.id.guide_vert75;
            Guideline guideVert75 = rootView.findViewById(id);
            if (guideVert75 == null) {
                break missingId;
            }

            id = R.id.guide_vert_middle;
            Guideline guideVertMiddle = rootView.findViewById(id);
            if (guideVertMiddle == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.login;
            TextView login = rootView.findViewById(id);
            if (login == null) {
                break missingId;
            }

            id = R.id.mobile_container;
            TextInputLayout mobileContainer = rootView.findViewById(id);
            if (mobileContainer == null) {
                break missingId;
            }

            id = R.id.password;
            EditText password = rootView.findViewById(id);
            if (password == null) {
                break missingId;
            }

            id = R.id.password_container;
            TextInputLayout passwordContainer = rootView.findViewById(id);
            if (passwordContainer == null) {
                break missingId;
            }

            id = R.id.splash_logo;
            ImageView splashLogo = rootView.findViewById(id);
            if (splashLogo == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the root is cast again for the
            // private rootView field.
            return new ActivityLoginBinding((ConstraintLayout) rootView, cl20001LoginPort,
                    devCode, email, emailContainer, forgotPassword, greyRectBg, guideHoriz,
                    guideVert25, guideVert75, guideVertMiddle, loadingView, login, mobileContainer,
                    password, passwordContainer, splashLogo);
        }
        // getResourceName renders the id as package:type/entry for the message, or throws
        // Resources.NotFoundException if these resources lack that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
