/*
 * Each test logs in through openSettings, waits for AdminActivity to show the business, works the
 * views directly and then reads the business back from the server with business(). Logo picking
 * goes through the Gallery provider registered under "gallery". Its static picked file must be set
 * before the pick is answered. Verification mails are found by scanning the server's log for lines
 * tagged for the account's address. The colour undo test also reads the static business object
 * kept by AdvancedBaseActivity.
 */
package com.selverex.dd_planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.selverex.dd_planner.helpers.LocaleHelper;
import com.selverex.dd_planner.helpers.ui.dialogs.ChangeLanguageDialog;
import com.selverex.dd_planner.parseClasses.ParseBusinessObject;
import com.selverex.dd_planner.ui.activities.base.AdvancedBaseActivity;
import com.selverex.dd_planner.ui.admin.AdminActivity;
import com.selverex.dd_planner.ui.history.HistoryActivity;
import com.selverex.dd_planner.ui.hosts.HostsActivity;
import com.selverex.dd_planner.ui.hours.HoursActivity;
import com.selverex.dd_planner.ui.main.MainActivity;
import com.selverex.dd_planner.ui.table.TablesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The business settings (AdminActivity) against the local parse-server: what the screen shows
 * and who may edit it, saving and undoing, the logo, the language, the verification mail, the
 * buttons to the other screens and the reload on a change saved elsewhere.
 */
public class SettingsTest extends AppTestCase {
    /**
     * Stored as the business's time_zone string and shown as a spinner item. Spinner position 3 is
     * this zone, as the zone test proves.
     */
    private static final String EASTERN = "(UTC-05:00) Eastern Time (US & Canada)";

    /** The business as the server has it now. */
    private static ParseBusinessObject business(Fixtures.Account account) {
        // A ParseException becomes an AssertionError, so the helper can be called inside polling
        // lambdas.
        try {
            return ParseQuery.getQuery(ParseBusinessObject.class).get(account.businessId);
        } catch (ParseException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in and opens the settings, once the business is on the screen. */
    private AdminActivity openSettings(Fixtures.Account account) throws Exception {
        logIn(account);
        AdminActivity admin = start(AdminActivity.class);
        // Both the name and the specific-days summary must be filled before tests read any field.
        waitFor("the business on the screen", () -> text(admin, R.id.business_name_edit).length() > 0
                && text(admin, R.id.specific_days).length() > 0);
        return admin;
    }

    private static String text(AdminActivity admin, int id) {
        return ((TextView) admin.findViewById(id)).getText().toString();
    }

    private static int checked(AdminActivity admin, int id) {
        RadioGroup group = admin.findViewById(id);
        // Gives the position of the checked button within its group. With a stored interval of 2
        // the third button is checked and this returns 2. With nothing checked the id is -1, the
        // lookup yields null and the index is -1.
        return group.indexOfChild(admin.findViewById(group.getCheckedRadioButtonId()));
    }

    @Test
    public void openingShowsTheBusinessAndOnlyTheAdminMayEdit() throws Exception {
        Fixtures.Account account = Fixtures.newAdmin();
        logIn(account);
        ParseBusinessObject stored = business(account);
        stored.put("intervals", 2);
        stored.put("reserve_max", 2);
        stored.setFirstDay(1);
        stored.setSmsConfirmationText("See you soon");
        stored.put("time_zone", EASTERN);
        stored.save();
        // Logging out here lets openSettings log in again and load the business as now stored.
        ParseUser.logOut();

        AdminActivity admin = openSettings(account);
        assertEquals(stored.getTitle(), text(admin, R.id.business_name_edit));
        assertEquals("Trattoria", text(admin, R.id.english_business_name_edit));
        assertEquals("1", text(admin, R.id.business_code));
        assertEquals(2, checked(admin, R.id.intervals));
        assertEquals(2, checked(admin, R.id.max_times));
        assertEquals(1, checked(admin, R.id.first_day_group));
        assertEquals("See you soon", text(admin, R.id.etSmsTemplate));
        assertEquals(EASTERN, ((Spinner) admin.findViewById(R.id.business_timezone)).getSelectedItem());
        // The summary text is passed as the failure message, so a mismatch shows what was
        // displayed.
        assertTrue(text(admin, R.id.specific_days), text(admin, R.id.specific_days).contains("17:00-22:00"));
        assertTrue(admin.findViewById(R.id.business_name_edit).isEnabled());
        assertEquals(View.GONE, admin.findViewById(R.id.host_save_disable_note).getVisibility());
        // The verification note is visible for a freshly created admin account.
        assertEquals(View.VISIBLE, admin.findViewById(R.id.admin_verification_note).getVisibility());
    }

    @Test
    public void aHostSeesTheNoteAndCannotSave() throws Exception {
        Fixtures.Account account = Fixtures.newAdmin();
        // The host belongs to the same business, so the screen loads it but in read-only form.
        AdminActivity host = openSettings(Fixtures.newHost(account));
        assertEquals(View.VISIBLE, host.findViewById(R.id.host_save_disable_note).getVisibility());
        assertFalse(host.findViewById(R.id.business_name_edit).isEnabled());
        assertFalse(host.findViewById(R.id.save).isEnabled());

        ((TextView) host.findViewById(R.id.business_name_edit)).setText("Hijacked");
        host.findViewById(R.id.save).performClick();
        assertEquals(host.getString(R.string.host_save_error), ShadowToast.getTextOfLatestToast());
        settle(500);
        ParseUser.logOut();
        // The business is read back as the admin, and its title is checked to be unchanged.
        logIn(account);
        assertNotEquals("Hijacked", business(account).getTitle());
        // No screen was started, so the refused save stays on the settings.
        assertNull(nextStarted());
    }

    /** Picks the given preset in the brand colour dialog and presses its save. */
    private static void pickColour(AdminActivity admin, int preset) {
        admin.findViewById(R.id.skin_picker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.color_list);
        // The preset's row must be laid out before its swatch can be clicked.
        waitFor("the colour presets", () -> list.getChildCount() > preset);
        list.getChildAt(preset).findViewById(R.id.background_color).performClick();
        dialog.findViewById(R.id.save_color).performClick();
    }

    private static int toolbarColour(AdminActivity admin) {
        // The colour is read from a ColorDrawable background, which the picked preset applies at
        // once, before any save.
        return ((ColorDrawable) admin.findViewById(R.id.toolbar).getBackground()).getColor();
    }

    private static void assertStarted(Class<?> screen) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savingWritesTheFieldsAndTheColourAndGoesToTheBoard() throws Exception {
        Fixtures.Account account = Fixtures.newAdmin();
        AdminActivity admin = openSettings(account);
        ((TextView) admin.findViewById(R.id.business_name_edit)).setText("Osteria");
        ((TextView) admin.findViewById(R.id.english_business_name_edit)).setText("Inn");
        ((RadioGroup) admin.findViewById(R.id.intervals)).check(R.id.interval_60);
        ((RadioGroup) admin.findViewById(R.id.max_times)).check(R.id.max_time_2);
        ((RadioGroup) admin.findViewById(R.id.first_day_group)).check(R.id.Monday);
        ((TextView) admin.findViewById(R.id.etSmsTemplate)).setText("");
        ((Spinner) admin.findViewById(R.id.business_timezone)).setSelection(3);
        pickColour(admin, 7);
        assertEquals(Color.parseColor("#ff4100"), toolbarColour(admin));

        admin.findViewById(R.id.save).performClick();
        waitFor("the board", admin::isFinishing);
        assertStarted(MainActivity.class);
        ParseBusinessObject saved = business(account);
        // Both sides are turned into string lists, so a single assertion reports every field that
        // differs. interval_60 and max_time_2 store 2, Monday stores first day 1, spinner position
        // 3 stores EASTERN, and the emptied SMS template is saved as the default confirmation
        // message.
        assertEquals(Fixtures.strings("Osteria", "Inn", 2, 2, 1, EASTERN, "#ff4100",
                        admin.getString(R.string.settings_default_confirmation_message)),
                Fixtures.strings(saved.getTitle(), saved.getTitleEnglish(), saved.getInt("intervals"),
                        saved.getInt("reserve_max"), saved.getFirstDay(), saved.getString("time_zone"),
                        saved.getColor(), saved.getSmsConfirmationText()));
    }

    @Test
    public void aZonePickedBeforeVisitingAnotherScreenIsTheOneSaved() throws Exception {
        Fixtures.Account account = Fixtures.newAdmin();
        AdminActivity admin = openSettings(account);
        ((Spinner) admin.findViewById(R.id.business_timezone)).setSelection(3);
        admin.findViewById(R.id.specific_days_button).performClick();
        // The spinner choice must survive leaving for the hours screen and coming back.
        comeBackTo(admin);

        admin.findViewById(R.id.save).performClick();
        waitFor("the board", admin::isFinishing);
        assertEquals(EASTERN, business(account).getString("time_zone"));
    }

    @Test
    public void closeUndoesThePickedColour() throws Exception {
        Fixtures.Account account = Fixtures.newAdmin();
        AdminActivity admin = openSettings(account);
        pickColour(admin, 2);
        assertEquals(Color.parseColor("#00a05b"), toolbarColour(admin));

        admin.findViewById(R.id.close).performClick();
        assertStarted(MainActivity.class);
        // The shared business object drops the colour at once on close; the server copy is checked
        // after the pause.
        assertNull(AdvancedBaseActivity.business.getString("color"));
        settle(500);
        assertNull(business(account).getString("color"));
    }

    /** The gallery: any picked Uri resolves to the file in its DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the pick result is delivered; query reads it on every call.
         */
        static File picked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its Uri or arguments, answers one row whose DATA column is the
            // picked file's path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picked.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedLogoIsUploadedAsTheBusinessImage() throws Exception {
        Fixtures.Account account = Fixtures.newAdmin();
        AdminActivity admin = openSettings(account);
        Gallery.picked = new File(admin.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(Gallery.picked)) {
            // A 2048×512 PNG is written, and the uploaded bytes must still decode as an image
            // afterwards.
            Bitmap.createBitmap(2048, 512, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        // With storage read granted, the click goes straight to the picker intent.
        shadowOf(admin.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        admin.findViewById(R.id.business_logo_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(admin).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The activity receives the picker's result as if an image had been chosen.
        shadowOf(admin).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery/images/1")));

        ParseFile[] image = new ParseFile[1];
        // The upload is asynchronous, so the business is refetched until its image field is set.
        waitFor("the logo on the business", () -> (image[0] = business(account).getParseFile("image")) != null);
        // A file on the server, which the board loads by its URL.
        assertTrue(image[0].getUrl().startsWith(admin.getString(R.string.parse_server_url) + "files/"));
        byte[] uploaded = image[0].getData();
        // The bytes must decode as a bitmap, which shows a real image was uploaded.
        assertNotNull(BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length));
    }

    @Test
    public void aNewLanguageIsAskedForAndRecreatesTheScreenInIt() throws Exception {
        Fixtures.Account account = Fixtures.newAdmin();
        AdminActivity admin = openSettings(account);
        Spinner languages = admin.findViewById(R.id.language_spinner);
        // Position 3 is German, and choosing it asks before anything changes.
        languages.setSelection(3);
        waitFor("the question", () -> ShadowDialog.getLatestDialog() instanceof ChangeLanguageDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick();
        // Declining resets the spinner to the first entry and keeps the locale "en".
        assertEquals(0, languages.getSelectedItemPosition());
        settle(300);
        assertEquals("en", LocaleHelper.getLocale(admin));

        languages.setSelection(3);
        waitFor("the question again", () -> ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        // Accepting starts a new instance of the screen, which the check notices as a different
        // last-started activity.
        waitFor("the screen again", () -> lastStarted() != admin);
        AdminActivity german = (AdminActivity) lastStarted();
        assertEquals("de", german.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The new screen is in German, and its spinner shows the German entry as selected.
        waitFor("the settings in German", () -> ((Spinner) german.findViewById(R.id.language_spinner))
                .getSelectedItemPosition() == 3);
    }

    private static String last(List<String> list) {
        // The log is read in order, so the last link is the newest mail.
        return list.get(list.size() - 1);
    }

    /** The links of the verification mails to this address, from the server log. */
    private static List<String> verifyLinks(String email) {
        List<String> links = new ArrayList<>();
        try {
            // The whole log is reread on every call. Only lines with the exact prefix for this
            // address count, and the rest of the line is the link.
            for (String line : Files.readAllLines(Paths.get(SERVER_LOG))) {
                String start = "[mail:verify] to=" + email + " link=";
                if (line.startsWith(start)) links.add(line.substring(start.length()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return links;
    }

    @Test
    public void resendingTheVerificationMailLetsTheAdminVerify() throws Exception {
        Fixtures.Account account = Fixtures.newAdmin();
        AdminActivity admin = openSettings(account);
        // The count before the click is the baseline, so earlier mails, such as the sign-up one,
        // do not satisfy the wait.
        int sent = verifyLinks(account.email).size();
        admin.findViewById(R.id.admin_verification_resend).performClick();
        waitFor("the toast", () -> "Verification Email Sent".equals(ShadowToast.getTextOfLatestToast()));
        // Once the mail is sent, the resend button is hidden.
        assertEquals(View.GONE, admin.findViewById(R.id.admin_verification_resend).getVisibility());
        waitFor("the mail", () -> verifyLinks(account.email).size() > sent);

        HttpURLConnection link = (HttpURLConnection) new URL(last(verifyLinks(account.email))).openConnection();
        // Redirects are not followed, so the 302 answer of the verification link itself is
        // checked.
        link.setInstanceFollowRedirects(false);
        assertEquals(302, link.getResponseCode());
        // The note is polled until it disappears, which shows the screen noticed the verification.
        waitFor("the note to go", () -> admin.findViewById(R.id.admin_verification_note).getVisibility() == View.GONE);
    }

    @Test
    public void backAndTheButtonsOpenTheirScreens() throws Exception {
        Fixtures.Account account = Fixtures.newAdmin();
        AdminActivity admin = openSettings(account);
        // The buttons and screens arrays are parallel, and each click must start exactly the
        // screen at the same index.
        int[] buttons = {R.id.history, R.id.specific_days_button, R.id.add_tables_button, R.id.guest_add_icon};
        Class<?>[] screens = {HistoryActivity.class, HoursActivity.class, TablesActivity.class, HostsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            admin.findViewById(buttons[i]).performClick();
            assertStarted(screens[i]);
        }

        // Back goes to the board and finishes the settings.
        admin.onBackPressed();
        assertStarted(MainActivity.class);
        assertTrue(admin.isFinishing());
    }

    @Test
    public void aChangeSavedElsewhereReloadsTheScreen() throws Exception {
        Fixtures.Account account = Fixtures.newAdmin();
        AdminActivity admin = openSettings(account);
        ParseBusinessObject elsewhere = business(account);
        // A one-element array lets the lambda move the next save time forward. It starts at 0, so
        // the first poll saves at once.
        long[] nextSave = {0};
        // saved again until the screen shows it: the subscription is made in the background
        waitFor("the screen to reload", () -> {
            if (System.currentTimeMillis() > nextSave[0]) {
                elsewhere.setTitle("Renamed");
                // Saving in the background keeps each poll short, and the 2 s gap stops a new save
                // from starting on every poll.
                elsewhere.saveInBackground();
                nextSave[0] = System.currentTimeMillis() + 2000;
            }
            return "Renamed".equals(text(admin, R.id.business_name_edit));
        });
    }
}
