/*
 * Checks the credit balance and the bundle purchase flow against the local parse-server. Each test
 * makes an admin business with a set credit count and reservation history, opens the balance
 * through the history screen's drawer, and from there the purchase screen. Without a store
 * connection the billing library answers purchases with an error, so buyPro feeds the bundle list
 * into the screen's view model and storeAnswers calls the billing repository's purchase callback
 * directly, as a store would. Results are read from the screens, their dialogs and the server's
 * purchase and business rows.
 */
package com.selverex.dd_planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.parse.Parse;
import com.parse.ParseQuery;
import com.selverex.dd_planner.helpers.billing.BillingRepository;
import com.selverex.dd_planner.helpers.ui.dialogs.ErrorBillingDialog;
import com.selverex.dd_planner.helpers.ui.dialogs.ThankYouDialog;
import com.selverex.dd_planner.parseClasses.ParseBusinessObject;
import com.selverex.dd_planner.parseClasses.ParsePurchaseObject;
import com.selverex.dd_planner.ui.activities.BillingPlanActivity;
import com.selverex.dd_planner.ui.activities.SmsInAppPurchaseActivity;
import com.selverex.dd_planner.ui.history.HistoryActivity;
import com.selverex.dd_planner.ui.main.MainActivity;
import com.selverex.dd_planner.viewModels.BillingViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CreditsTest extends AppTestCase {
    /**
     * Set by newBusiness; later steps query the server by the admin's business id.
     */
    private Fixtures.Account admin;
    private ParseBusinessObject business;

    /**
     * A device grants the manifest's ACCESS_NETWORK_STATE at install; Robolectric grants nothing,
     * and Parse has already made its offline queue (saveEventually's) without it. Grant it and let
     * Parse make the queue again. Frames run only as the clock runs, so the no-credit screen's
     * endless progress animation does not keep the looper busy for ever.
     */
    @Before
    public void setUpDevice() throws Exception {
        ShadowChoreographer.setPaused(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // The field is private and static, so it is reached by reflection and set with a null
        // instance.
        Field queue = Parse.class.getDeclaredField("eventuallyQueue");
        queue.setAccessible(true);
        queue.set(null, null);
    }

    /**
     * A new admin whose business starts with the given credits and has made the given number of
     * reservations, its stored balance as the reservation form leaves it.
     */
    private void newBusiness(int startingCredits, int reservations) throws Exception {
        admin = Fixtures.newAdmin();
        logIn(admin);
        business = ParseQuery.getQuery(ParseBusinessObject.class).get(admin.businessId);
        // Set here but saved by addReservations, which every newBusiness call goes through.
        business.setStartingCredits(startingCredits);
        addReservations(reservations, startingCredits);
    }

    private void addReservations(int count, int remaining) throws Exception {
        for (int i = 0; i < count; i++) {
            // One order per index, each with its own guest name and phone built from that index.
            HistoryTest.addOrder(business, "Guest " + i, "05000000" + i, 2, "", 10 + i);
        }
        // newBusiness passes the starting credits here; the shown balance still subtracts the
        // reservations, e.g. 50 starting and 3 reservations show 47.
        business.setOrdersAccumulate(remaining);
        business.save();
    }

    /** Opens the balance from the history screen's drawer, which loads the business. */
    private BillingPlanActivity openBalance() {
        HistoryActivity history = start(HistoryActivity.class);
        // Waits until the history screen shows the business title before tapping the bank button.
        waitFor("the business", () -> text(history, R.id.history_toolbar_title).equals(business.getTitle()));
        history.findViewById(R.id.bank_button).performClick();
        // follow runs the screen of the intent the tap started and returns it.
        return follow(nextStarted());
    }

    private SmsInAppPurchaseActivity openPurchase() throws Exception {
        // Every purchase test starts from 50 credits and 3 reservations, so 47 remain before
        // buying.
        newBusiness(50, 3);
        openBalance().findViewById(R.id.btnPurchaseSms).performClick();
        return follow(nextStarted());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private int purchaseRows() throws Exception {
        // Counts the purchase rows saved for this business; zero means nothing was recorded.
        return ParseQuery.getQuery(ParsePurchaseObject.class).whereEqualTo("businessObjectId", admin.businessId).count();
    }

    /**
     * Hands the screen the six bundles as the store would and taps the pro bundle's price; with
     * no store, the billing library answers the purchase with an error.
     */
    private void buyPro(SmsInAppPurchaseActivity buy) throws Exception {
        // The view model is taken with the screen as its owner, so it is the instance the screen
        // uses and setting its live data redraws the screen's cells.
        BillingViewModel model = new ViewModelProvider(buy).get(BillingViewModel.class);
        List<SkuDetails> bundles = new ArrayList<>();
        // Prices are size/10 dollars, e.g. $100 for the 1000-credit bundle, which lands in the pro
        // cell.
        for (int size : new int[]{50, 100, 200, 300, 500, 1000}) {
            bundles.add(new SkuDetails("{\"productId\":\"bundle" + size + "\",\"type\":\"inapp\",\"price\":\"$"
                    + size / 10 + "\",\"title\":\"" + size + " credits\",\"description\":\"Bundle\"}"));
        }
        model.getSmsSkuDetailsListLiveData().setValue(bundles);
        // Checks that the largest bundle reached the pro cell before its button is tapped.
        assertEquals("1000 credits", text(buy, R.id.smsCellProNew_Title));
        buy.findViewById(R.id.smsCellProNew_Button).performClick();
        // The purchase cannot reach a store, so the error dialog is awaited; the tests then answer
        // in the store's place.
        waitFor("the error dialog", () -> ShadowDialog.getLatestDialog() instanceof ErrorBillingDialog);
    }

    @Test
    public void theBalanceCountsUpToTheCreditsLeftAndLeadsToThePurchaseScreen() throws Exception {
        newBusiness(50, 3);
        BillingPlanActivity plan = openBalance();
        // 50 starting credits less 3 reservations.
        waitFor("47 credits", () -> text(plan, R.id.tvSmsAmount).equals("47"));
        // At 47 credits no low-balance message is shown.
        assertEquals(View.GONE, plan.findViewById(R.id.tvPurchaseSmsMessage).getVisibility());
        plan.findViewById(R.id.btnPurchaseSms).performClick();
        // Only the intent is checked; the purchase screen is not run.
        assertEquals(SmsInAppPurchaseActivity.class.getName(), nextStarted().getComponent().getClassName());
        plan.findViewById(R.id.imgExit).performClick();
        assertTrue(plan.isFinishing());
    }

    @Test
    public void underTwentyCreditsTheBalanceSaysSoAndAtNoneItAsksToReload() throws Exception {
        // 5 starting credits and 2 reservations leave 3, under twenty.
        newBusiness(5, 2);
        BillingPlanActivity low = openBalance();
        waitFor("3 credits", () -> text(low, R.id.tvSmsAmount).equals("3"));
        assertEquals(low.getString(R.string.bundle_balance_description), text(low, R.id.tvPurchaseSmsMessage));

        // Three more reservations with a stored balance of 0 use up all five credits; a new
        // balance screen then shows the no-credit texts.
        addReservations(3, 0);
        BillingPlanActivity none = openBalance();
        waitFor("the no-credit texts", () -> text(none, R.id.tv_sms_title).equals(low.getString(R.string.you_do_not_have_sms_left)));
        assertEquals(low.getString(R.string.time_to_reload), text(none, R.id.tv_sms_description));
        assertEquals(low.getString(R.string.upgrade_zero_credit_notice), text(none, R.id.tvPurchaseSmsMessage));
    }

    @Test
    public void withoutAStoreThePurchaseScreenOffersNoBundlesAndSavesNothing() throws Exception {
        SmsInAppPurchaseActivity buy = openPurchase();
        // With no store the bundle list never arrives, so after settle the screen is still open,
        // the pro button has no listener and no row is saved.
        settle(2000);
        assertFalse(buy.isFinishing());
        assertFalse(buy.findViewById(R.id.smsCellProNew_Button).hasOnClickListeners());
        assertEquals(0, purchaseRows());
    }

    /** The store's answer to the purchase: OK, with the bundle in the given state (4: pending, 0: paid). */
    private static void storeAnswers(int purchaseState) throws Exception {
        // purchaseState is the only field that varies; the product id matches the pro bundle
        // handed to the screen.
        Purchase bundle = new Purchase("{\"productId\":\"bundle1000\",\"purchaseToken\":\"token\",\"purchaseState\":"
                + purchaseState + "}", "");
        // Called directly on the repository, as the billing library would call it, with response
        // code OK.
        BillingRepository.Companion.getInstance(RuntimeEnvironment.getApplication()).onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                new ArrayList<>(List.of(bundle)));
    }

    @Test
    public void aPaidBundleIsSavedAddsItsCreditsAndThanksThenOpensTheBoard() throws Exception {
        SmsInAppPurchaseActivity buy = openPurchase();
        buyPro(buy);
        storeAnswers(0);
        waitFor("the thank-you dialog", () -> ShadowDialog.getLatestDialog() instanceof ThankYouDialog);
        ParsePurchaseObject purchase = ParseQuery.getQuery(ParsePurchaseObject.class)
                .whereEqualTo("businessObjectId", admin.businessId).getFirst();
        assertEquals("bundle1000", purchase.getSKU());
        // 1047 is the 47 credits left plus the 1000 bought.
        assertEquals(1047, ParseQuery.getQuery(ParseBusinessObject.class).get(admin.businessId).getOrdersAccumulate());

        // Confirming the thank-you dialog leads to the board.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        Intent[] next = new Intent[1];
        waitFor("the board", () -> (next[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void aPendingPurchaseSavesNothingAddsNoCreditsAndGivesNoThanks() throws Exception {
        SmsInAppPurchaseActivity buy = openPurchase();
        buyPro(buy);
        Dialog error = ShadowDialog.getLatestDialog();
        storeAnswers(4);
        settle(2000);
        // No new dialog appears: the error dialog from the purchase attempt is still the latest,
        // so no thanks were shown.
        assertSame(error, ShadowDialog.getLatestDialog());
        assertEquals(0, purchaseRows());
        // The stored balance keeps the 50 set by newBusiness.
        assertEquals(50, ParseQuery.getQuery(ParseBusinessObject.class).get(admin.businessId).getOrdersAccumulate());
    }

    @Test
    public void aFailedPurchaseOffersRetryAndClose() throws Exception {
        SmsInAppPurchaseActivity buy = openPurchase();
        buyPro(buy);
        Dialog first = ShadowDialog.getLatestDialog();
        // The error dialog's positive button retries the purchase, which fails again with a new
        // error dialog.
        first.findViewById(R.id.positive).performClick();
        waitFor("the retry's error dialog", () -> ShadowDialog.getLatestDialog() != first);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ErrorBillingDialog);
        // The negative button closes the purchase screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick();
        assertTrue(buy.isFinishing());
        assertEquals(0, purchaseRows());
    }
}
