/*
 * Robolectric tests for three smaller screens. They check that the settings pager's language page
 * stores the picked language and closes. They check that the SMS reload offer reports its purchase
 * and dismiss buttons to the callback it was given. They check that the terms link on registration
 * and the about entry in the admin settings each fire a view intent for their page address.
 */
package com.selverex.dd_planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.selverex.dd_planner.helpers.Constants;
import com.selverex.dd_planner.interfaces.ISmsReloadDialogCallback;
import com.selverex.dd_planner.ui.activities.HomeActivity;
import com.selverex.dd_planner.ui.activities.RegisterActivity;
import com.selverex.dd_planner.ui.activities.SettingsSlidePagerActivity;
import com.selverex.dd_planner.ui.admin.AdminActivity;
import com.selverex.dd_planner.ui.dialogs.SmsReloadDialogFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemainingScreensTest extends AppTestCase {

    @Test
    public void theLanguagePageStoresTheChosenLanguage() {
        SettingsSlidePagerActivity pager = start(SettingsSlidePagerActivity.class);
        waitFor("the language page", () -> pager.findViewById(R.id.language_spinner) != null);
        AppCompatSpinner languages = pager.findViewById(R.id.language_spinner);
        // The spinner starts with 23 languages and the first one selected, so the selection below
        // is a real change.
        assertEquals(23, languages.getAdapter().getCount());
        assertEquals(0, languages.getSelectedItemPosition());

        // Position 3 is the entry stored as "de", as the next assertion shows.
        languages.setSelection(3);
        pager.findViewById(R.id.positive).performClick();
        // The choice lands in the local key-value store under "language" only when the positive
        // button is pressed.
        assertEquals("de", Constants.localDatabase.getString("language"));
        assertTrue(pager.isFinishing());
    }

    @Test
    public void theSmsOfferHandsBuyAndCloseToItsCallback() {
        HomeActivity home = start(HomeActivity.class);
        List<String> heard = new ArrayList<>();
        ISmsReloadDialogCallback callback = new ISmsReloadDialogCallback() {
            @Override
            public void onBuyMoreSmsCallback() {
                heard.add("buy");
            }

            @Override
            public void onCloseDialogCallback() {
                heard.add("close");
            }
        };
        // Each pass shows a new fragment. The previous one has removed itself, so the same
        // callback hears one event per button in this order.
        for (int button : new int[]{R.id.tvPurchase, R.id.tvDismiss}) {
            SmsReloadDialogFragment offer = SmsReloadDialogFragment.newInstance();
            offer.setCallback(callback);
            offer.show(home.getSupportFragmentManager(), "sms_reload");
            // Idling the main looper runs the pending fragment transaction, so the dialog is
            // really shown before its views are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(offer.getDialog().isShowing());
            View view = offer.requireView();
            assertEquals(home.getString(R.string.dialog_fragment_sms_reload_description_title),
                    ((TextView) view.findViewById(R.id.tvDescriptionTitle)).getText().toString());

            view.findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // After the click and another idle, the fragment is no longer added, so the button
            // dismissed it as well as calling back.
            assertFalse(offer.isAdded());
        }
        // The list holds exactly one entry per button in click order, so a button that fired
        // twice, or fired the wrong method, fails here.
        assertEquals(Arrays.asList("buy", "close"), heard);
    }

    @Test
    public void termsAndAboutOpenTheirPages() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        while (nextStarted() != null) ;
        register.findViewById(R.id.terms_text).performClick();
        assertOpensPage(R.string.terms_planner_link);

        // The admin settings are opened only after an admin has logged in.
        logIn(Fixtures.newAdmin());
        AdminActivity settings = start(AdminActivity.class);
        while (nextStarted() != null) ;
        settings.findViewById(R.id.about).performClick();
        assertOpensPage(R.string.about_planner_link);
    }

    private static void assertOpensPage(int link) {
        // The address is compared with the string resource read through the application, so the
        // check holds whatever locale the resources resolve to.
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(link), page.getDataString());
    }
}
