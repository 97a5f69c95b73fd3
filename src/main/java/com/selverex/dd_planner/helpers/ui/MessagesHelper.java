package com.selverex.dd_planner.helpers.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.parse.ParseUser;
import com.selverex.dd_planner.R;
import com.selverex.dd_planner.SelveRexApplication;
import com.selverex.dd_planner.helpers.Constants;
import com.selverex.dd_planner.helpers.IntentHelper;
import com.selverex.dd_planner.helpers.LocaleHelper;
import com.selverex.dd_planner.helpers.ParseHelper;
import com.selverex.dd_planner.helpers.ui.dialogs.ChangeLanguageDialog;
import com.selverex.dd_planner.helpers.ui.dialogs.DialogActionListener;
import com.selverex.dd_planner.helpers.ui.dialogs.ErrorBillingDialog;
import com.selverex.dd_planner.helpers.ui.dialogs.LogoutQuestionDialog;
import com.selverex.dd_planner.helpers.ui.dialogs.PasswordResetDialog;
import com.selverex.dd_planner.helpers.ui.dialogs.ThankYouDialog;

/**
 * Opens the app's question and message dialogs and carries out what their buttons mean.
 */
public class MessagesHelper {

    /**
     * Yes signs out of Parse, forgets the stored login and the loaded business, and opens the
     * home screen.
     */
    public static void logoutQuestion(Context context) {
        new LogoutQuestionDialog(context, v -> ParseUser.logOutInBackground(e -> {
            Constants.localDatabase.putString("email", "");
            Constants.localDatabase.putString("session", "");
            ParseHelper.getInstance().logout();
            SelveRexApplication.resetQueries();
            IntentHelper.goHomeActivity(context);
        }), v -> {
        }).show();
    }

    /**
     * Yes stores the language chosen in the spinner and rebuilds the screen in it; no puts the
     * spinner back on the current language.
     */
    public static void changeLanguageQuestion(Activity activity, AppCompatSpinner spinner, int position) {
        new ChangeLanguageDialog(activity, v -> {
            LocaleHelper.saveLanguage(position);
            activity.recreate();
        }, v -> spinner.setSelection(LocaleHelper.getLanguageIndex(activity))).show();
    }

    public static void passwordResetMessage(Activity activity) {
        new PasswordResetDialog(activity).show();
    }

    public static void showBillingSuccessDialog(Context context, String title, String message, DialogActionListener onClose) {
        ThankYouDialog dialog = new ThankYouDialog(context, onClose);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.title)).setText(title);
        ((TextView) dialog.findViewById(R.id.message_1)).setText(message);
    }

    /**
     * An empty message keeps the dialog's own text.
     */
    public static void showBillingErrorDialog(String message, Activity activity, View.OnClickListener retry, View.OnClickListener cancel) {
        ErrorBillingDialog dialog = new ErrorBillingDialog(activity, retry, cancel);
        dialog.show();
        if (message != null && !message.isEmpty()) {
            ((TextView) dialog.findViewById(R.id.message_1)).setText(message);
        }
    }
}
