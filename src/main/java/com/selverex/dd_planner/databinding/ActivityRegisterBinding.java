/*
 * Holds typed references to the views of the registration layout: text fields with their
 * TextInputLayout wrappers, a LoadingView, and layout helpers such as guidelines. inflate inflates
 * R.layout.activity_register, can add it to a parent, and passes the tree to bind; callers can
 * also call bind on a tree they already hold. bind fetches views by ID in declaration order. It
 * stops at the first checked lookup that returns null and throws with that resource name;
 * otherwise it passes every reference to the private constructor. Each reference is final and
 * fixed for the life of the instance.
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

public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * The root passed to bind; cl20002RegisterPort refers to this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout buttonTermsContainer;

    /**
     * Not a child view: bind assigns the root itself here, so this field and getRoot return the
     * same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout cl20002RegisterPort;

    @NonNull
    public final TextView devCode;

    /**
     * The EditText and its TextInputLayout come from separate IDs, so the layout must contain
     * both. The pairing repeats for emailVerification, name and password, while mobileContainer is
     * bound without an EditText field.
     */
    @NonNull
    public final EditText email;

    @NonNull
    public final TextInputLayout emailContainer;

    @NonNull
    public final TextView emailNotice;

    @NonNull
    public final EditText emailVerification;

    @NonNull
    public final TextInputLayout emailVerificationContainer;

    @NonNull
    public final View greyRectBg;

    @NonNull
    public final View greyRectBgLeft;

    @NonNull
    public final View greyRectBgRight;

    @NonNull
    public final Guideline guideHoriz;

    @NonNull
    public final Guideline guideVert25;

    @NonNull
    public final Guideline guideVert75;

    @NonNull
    public final Guideline guideVertMiddle;

    /**
     * A custom view type from the app's views package; bind treats its absence like any other
     * checked ID.
     */
    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final TextInputLayout mobileContainer;

    @NonNull
    public final EditText name;

    @NonNull
    public final TextInputLayout nameContainer;

    @NonNull
    public final EditText password;

    @NonNull
    public final TextInputLayout passwordContainer;

    @NonNull
    public final TextView register;

    @NonNull
    public final View signCheckbox;

    @NonNull
    public final ImageView splashLogo;

    @NonNull
    public final TextView termsText;

    /**
     * Private, so bind is the only way to build an instance; it stores the 26 references as given
     * and checks none of them.
     */
    private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout buttonTermsContainer,
                                 @NonNull ConstraintLayout cl20002RegisterPort,
                                 @NonNull TextView devCode,
                                 @NonNull EditText email,
                                 @NonNull TextInputLayout emailContainer,
                                 @NonNull TextView emailNotice,
                                 @NonNull EditText emailVerification,
                                 @NonNull TextInputLayout emailVerificationContainer,
                                 @NonNull View greyRectBg,
                                 @NonNull View greyRectBgLeft,
                                 @NonNull View greyRectBgRight,
                                 @NonNull Guideline guideHoriz,
                                 @NonNull Guideline guideVert25,
                                 @NonNull Guideline guideVert75,
                                 @NonNull Guideline guideVertMiddle,
                                 @NonNull LoadingView loadingView,
                                 @NonNull TextInputLayout mobileContainer,
                                 @NonNull EditText name,
                                 @NonNull TextInputLayout nameContainer,
                                 @NonNull EditText password,
                                 @NonNull TextInputLayout passwordContainer,
                                 @NonNull TextView register,
                                 @NonNull View signCheckbox,
                                 @NonNull ImageView splashLogo,
                                 @NonNull TextView termsText) {
        this.rootView = rootView;
        this.buttonTermsContainer = buttonTermsContainer;
        this.cl20002RegisterPort = cl20002RegisterPort;
        this.devCode = devCode;
        this.email = email;
        this.emailContainer = emailContainer;
        this.emailNotice = emailNotice;
        this.emailVerification = emailVerification;
        this.emailVerificationContainer = emailVerificationContainer;
        this.greyRectBg = greyRectBg;
        this.greyRectBgLeft = greyRectBgLeft;
        this.greyRectBgRight = greyRectBgRight;
        this.guideHoriz = guideHoriz;
        this.guideVert25 = guideVert25;
        this.guideVert75 = guideVert75;
        this.guideVertMiddle = guideVertMiddle;
        this.loadingView = loadingView;
        this.mobileContainer = mobileContainer;
        this.name = name;
        this.nameContainer = nameContainer;
        this.password = password;
        this.passwordContainer = passwordContainer;
        this.register = register;
        this.signCheckbox = signCheckbox;
        this.splashLogo = splashLogo;
        this.termsText = termsText;
    }

    /**
     * Returns the ConstraintLayout that bind received, the same object as cl20002RegisterPort.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; the caller adds the root to a container later.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent without adding the view; when attachToParent is true, parent must be non-null or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so a failed bind leaves root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Records the ID of the current checked lookup, so that after a break the code below the
        // block can report which view was absent.
        int id;
        // Every checked lookup leaves this labeled block on null and skips the return. For
        // example, if email is present but email_container is not, id holds email_container at the
        // break, and that name goes into the exception.
        missingId: {
            id = R.id.button_terms_container;
            // findViewById searches rootView and its descendants; a match of another class fails
            // with ClassCastException at the assignment instead of taking the missing-ID path.
            ConstraintLayout buttonTermsContainer = rootView.findViewById(id);
            if (buttonTermsContainer == null) {
                break missingId;
            }

            // The root is cast directly, so a root that is not a ConstraintLayout throws
            // ClassCastException here, before any later lookup runs.
            ConstraintLayout v20002RegisterPort = (ConstraintLayout) rootView;

            id = R.id.dev_code;
            TextView devCode = rootView.findViewById(id);
            if (devCode == null) {
                break missingId;
            }

            id = R.id.email;
            EditText email = rootView.findViewById(id);
            if (email == null) {
                break missingId;
            }

            id = R.id.email_container;
            TextInputLayout emailContainer = rootView.findViewById(id);
            if (emailContainer == null) {
                break missingId;
            }

            id = R.id.email_notice;
            TextView emailNotice = rootView.findViewById(id);
            if (emailNotice == null) {
                break missingId;
            }

            id = R.id.email_verification;
            EditText emailVerification = rootView.findViewById(id);
            if (emailVerification == null) {
                break missingId;
            }

            id = R.id.email_verification_container;
            TextInputLayout emailVerificationContainer = rootView.findViewById(id);
            if (emailVerificationContainer == null) {
                break missingId;
            }

            // These seven lookups pass their IDs straight to findViewById without assigning id, so
            // they never feed the missing-ID report; id next changes at loading_view.
            View greyRectBg = rootView.findViewById(R.id.grey_rect_bg);

            View greyRectBgLeft = rootView.findViewById(R.id.grey_rect_bg_left);

            View greyRectBgRight = rootView.findViewById(R.id.grey_rect_bg_right);

            Guideline guideHoriz = rootView.findViewById(R.id.guide_horiz);

            Guideline guideVert25 = rootView.findViewById(R.id.guide_vert25);

            Guideline guideVert75 = rootView.findViewById(R.id.guide_vert75);

            Guideline guideVertMiddle = rootView.findViewById(R.id.guide_vert_middle);

            id = R.id.loading_view;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.mobile_container;
            TextInputLayout mobileContainer = rootView.findViewById(id);
            if (mobileContainer == null) {
                break missingId;
            }

            id = com.dorroren.planner.R.id.name;
            EditText name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name_container;
            TextInputLayout nameContainer = rootView.findViewById(id);
            if (nameContainer == null) {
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

            id = R.id.register;
            TextView register = rootView.findViewById(id);
            if (register == null) {
                break missingId;
            }

            id = R.id.sign_checkbox;
            View signCheckbox = rootView.findViewById(id);
            if (signCheckbox == null) {
                break missingId;
            }

            id = R.id.splash_logo;
            ImageView splashLogo = rootView.findViewById(id);
            if (splashLogo == null) {
                break missingId;
            }

            id = R.id.terms_text;
            TextView termsText = rootView.findViewById(id);
            if (termsText == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Several share a type
            // (TextInputLayout, EditText, View, Guideline), so a swap would still compile but bind
            // the wrong view to a field.
            return new ActivityRegisterBinding((ConstraintLayout) rootView, buttonTermsContainer,
                    v20002RegisterPort, devCode, email, emailContainer, emailNotice,
                    emailVerification, emailVerificationContainer, greyRectBg, greyRectBgLeft,
                    greyRectBgRight, guideHoriz, guideVert25, guideVert75, guideVertMiddle,
                    loadingView, mobileContainer, name, nameContainer, password,
                    passwordContainer, register, signCheckbox, splashLogo, termsText);
        }
        // Turns the numeric ID into its resource name for the message; this line is reached only
        // after a break.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a missing view fail at bind time rather than later, when a field is
        // first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
