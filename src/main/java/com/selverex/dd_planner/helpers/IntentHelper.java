/*
 * Builds and fires the intents for each app screen and for two web pages. The main and home
 * screens wipe the back stack. Every other route goes through start, which adds a new-task flag
 * when the caller is not an Activity. openLink reuses start for browser links.
 */
package com.selverex.dd_planner.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.ui.activities.BillingPlanActivity;
import com.selverex.dd_planner.ui.activities.HomeActivity;
import com.selverex.dd_planner.ui.activities.LoginActivity;
import com.selverex.dd_planner.ui.activities.PasswordActivity;
import com.selverex.dd_planner.ui.activities.RegisterActivity;
import com.selverex.dd_planner.ui.activities.SmsInAppPurchaseActivity;
import com.selverex.dd_planner.ui.admin.AdminActivity;
import com.selverex.dd_planner.ui.history.HistoryActivity;
import com.selverex.dd_planner.ui.main.MainActivity;

/**
 * Opens the app's screens. Callers may pass a plain Context (a view's or a sender's), so a new
 * task is asked for whenever the Context is not an Activity.
 */
public class IntentHelper {

    public static void goMainActivity(Context context) {
        goMainActivity(context, null);
    }

    /**
     * The main board becomes the only screen on the back stack.
     */
    public static void goMainActivity(Context context, Bundle extras) {
        Intent intent = new Intent(context, MainActivity.class);
        // Null extras, as passed by the one-argument overload, add nothing to the intent.
        if (extras != null) {
            intent.putExtras(extras);
        }
        // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are needed to empty
        // the task before the main screen starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void goHomeActivity(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // This is the same stack wipe as the main screen, so after a logout Back cannot return to
        // a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void goLoginActivity(Context context, boolean isSubAdmin) {
        // The flag travels as the "sub_admin" boolean extra for the login screen to read.
        start(context, new Intent(context, LoginActivity.class).putExtra("sub_admin", isSubAdmin));
    }

    public static void goRegisterActivity(Context context) {
        start(context, new Intent(context, RegisterActivity.class));
    }

    public static void goPasswordActivity(Context context, String email) {
        // A null email is passed on as a null extra.
        start(context, new Intent(context, PasswordActivity.class).putExtra("email", email));
    }

    /**
     * There is no terms screen: the terms page opens in the browser.
     */
    public static void goTermsActivity(Context context) {
        openLink(context, context.getString(R.string.terms_planner_link));
    }

    public static void goAdminActivity(Context context) {
        start(context, new Intent(context, AdminActivity.class));
    }

    public static void goLogsActivity(Context context) {
        start(context, new Intent(context, HistoryActivity.class));
    }

    /**
     * There is no about screen: the about page opens in the browser.
     */
    public static void goAbout(Context context) {
        openLink(context, context.getString(R.string.about_planner_link));
    }

    public static void goToSubscriptionPlanActivity(Context context) {
        start(context, new Intent(context, BillingPlanActivity.class));
    }

    public static void goToSmsInAppPurchaseActivity(Context context) {
        start(context, new Intent(context, SmsInAppPurchaseActivity.class));
    }

    private static void openLink(Context context, String link) {
        // If no app can show the link, startActivity throws ActivityNotFoundException, and nothing
        // here catches it.
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity Context without NEW_TASK throws, so the flag is
        // added only in that case. An Activity caller keeps the new screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
