/*
 * Gathers Android UI and device helpers: creating storage folders, showing time and date pickers,
 * colouring table rows, sorting Parse records, starting a camera capture and registering Firebase.
 * The camera helper and the Firebase callback exchange data with other code through static fields
 * in Constants. The capture writes the photo URI there for whatever handles its result, and the
 * Firebase callback takes a pending token from there. The comparators sort Parse records in
 * ascending order of a field, for use when sorting lists.
 */
package com.selverex.dd_planner.helpers.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.helpers.Constants;
import com.selverex.dd_planner.helpers.dates.DateTimeHelper;
import com.selverex.dd_planner.helpers.ui.UIHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import de.codecrafters.tableview.providers.TableDataRowBackgroundProvider;

import java.io.File;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class DataHelper {

    /**
     * mkdirs also creates missing parent folders, and its result is ignored, so calling this when
     * the folders already exist does nothing.
     */
    public static void createFolders(){
        new File(Environment.getExternalStorageDirectory()
                + File.separator + "SelveRex/").mkdirs();

        new File(Environment.getExternalStorageDirectory()
                + File.separator + "SelveRex/"
                + File.separator + "compressed/").mkdirs();

        new File(Environment.getExternalStorageDirectory()
                + File.separator + "SelveRex/"
                + File.separator + "Images/").mkdirs();

    }


    public static void showTimeDialog(AppCompatActivity context,
                                      Date selectedDate, TimePickerDialog.OnTimeSetListener callback, int mainColor) {
        // Defaults to the current hour and minute when no date is given.
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        if (selectedDate != null) {
            hourOfDay = DateTimeHelper.getHourTimeFromDate(selectedDate);
            minute = DateTimeHelper.getMinuteTimeFromDate(selectedDate);
        }

        // The last argument selects 24-hour mode; mainColor is a color resource id, resolved
        // through ContextCompat before use.
        TimePickerDialog tpd = TimePickerDialog.newInstance(callback, hourOfDay, minute, true);
        tpd.setAccentColor(ContextCompat.getColor(context, mainColor));
        tpd.setMinTime(0, 0, 0);
        tpd.setMaxTime(23, 59, 59);
        tpd.show(context.getSupportFragmentManager(), "Timepickerdialog");
    }


    public static void showDateDialog(AppCompatActivity context, final Date selectedDate,
                                      boolean restrict, DatePickerDialog.OnDateSetListener callback) {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        // The dialog is created with today's date first, then re-initialized with the selected
        // date's day, month and year when one is given.
        DatePickerDialog dpd = DatePickerDialog.newInstance(callback, year, month, day);

        if (selectedDate != null) {
            day = DateTimeHelper.getDayIntFromDate(selectedDate);
            month = DateTimeHelper.getMonthIntFromDate(selectedDate);
            year = DateTimeHelper.getYearIntFromDate(selectedDate);
            dpd.initialize(callback, year, month, day);
            // restrict only takes effect when a date is passed in; it then blocks days before the
            // current date.
            if (restrict) {
                Calendar minDate = Calendar.getInstance(Locale.getDefault());
                minDate.setTime(new Date(System.currentTimeMillis()));
                dpd.setMinDate(minDate);
            }
        }
        // A stored color string is parsed as a hex color such as #FF5722; a malformed value makes
        // Color.parseColor throw, which is caught so the dialog still opens with its default
        // accent.
        try{
            if(Constants.localDatabase.getString("color")!=null){
                dpd.setAccentColor(Color.parseColor(Constants.localDatabase.getString("color")));
            }else{
                dpd.setAccentColor(UIHelper.getMainColor(context, null));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        dpd.setFirstDayOfWeek(Calendar.MONDAY);
        dpd.show(context.getSupportFragmentManager(), "Datepickerdialog");
    }


    /**
     * Gives rows whose record has waiting set to true a highlight color and all other rows the
     * light background; a record without the field counts as not waiting.
     */
    public static class WaitingRowColorProvider implements TableDataRowBackgroundProvider<ParseObject> {
        private final Context context;
        public WaitingRowColorProvider(Context context) {
            this.context = context;
        }
        @Override
        public Drawable getRowBackground(int rowIndex, ParseObject rowData) {
            int rowColor = ContextCompat.getColor(context, android.R.color.background_light);
            if (rowData.getBoolean("waiting")){
                rowColor = ContextCompat.getColor(context, R.color.md_deep_orange_100);
            }

            return new ColorDrawable(rowColor);
        }
    }



    /**
     * Comparitor class for Comparator
     * used to compare ParseObject based on table seats
     */

    public static class LogGuestsComparator implements Comparator<ParseObject> {

        @Override
        public int compare(ParseObject o1, ParseObject o2) {
            // When both records link to a table, orders them by that table's seat count, e.g. 2
            // against 4 gives a negative result, so smaller tables sort first.
            if (o1.getParseObject("table")!=null && o2.getParseObject("table")!=null){
                return Integer.valueOf(o1.getParseObject("table").getInt("seats")).compareTo(
                        (o2.getParseObject("table").getInt("seats")));

            }else if ((o1.getList("tables")!=null && o2.getList("tables")!=null)
                    && (! o1.getList("tables").isEmpty() && ! o2.getList("tables").isEmpty())){
                // Otherwise, if both records hold non-empty tables lists, their own seats fields
                // are compared, with a missing field read as 0; any other mix counts as equal.
                return Integer.valueOf(o1.getInt("seats")).compareTo(
                        (o2.getInt("seats")));
            }else{
                return 0;
            }
        }
    }

    /**
     * Comparitor class for Comparator
     * used to compare ParseObject based on added_by
     */
    public static class LogByComparator implements Comparator<ParseObject> {

        @Override
        public int compare(ParseObject o1, ParseObject o2) {
            // Both records need a non-null added_by user whose name is non-null.
            return o1.getParseUser("added_by").getString("name").compareTo(
                    o2.getParseUser("added_by").getString("name"));
        }
    }

    /**
     * Comparitor class for Comparator
     * used to compare ParseObject based on notes
     */
    public static class LogNoteComparator implements Comparator<ParseObject> {

        @Override
        public int compare(ParseObject o1, ParseObject o2) {
            // String order is case-sensitive, so "Zoe" sorts before "adam"; both notes must be
            // non-null.
            return o1.getString("note").compareTo(
                    o2.getString("note"));
        }
    }


    public static class LogDateComparator implements Comparator<ParseObject> {

        @Override
        public int compare(ParseObject o1, ParseObject o2) {
            // Earlier start times sort first; both records need a start_time.
            return o1.getDate("start_time").compareTo(
                    o2.getDate("start_time"));
        }
    }

    public static class LogPhoneComparator implements Comparator<ParseObject> {

        @Override
        public int compare(ParseObject o1, ParseObject o2) {
            // Phone numbers compare character by character, so "10" sorts before "9".
            return o1.getString("phone").compareTo(
                    o2.getString("phone"));
        }
    }

    public static class LogIdComparator implements Comparator<ParseObject> {

        @Override
        public int compare(ParseObject o1, ParseObject o2) {
            // Object ids compare as plain strings, so unsaved records, which have no id, cannot be
            // sorted here.
            return o1.getObjectId().compareTo(
                    o2.getObjectId());
        }
    }

    public static class LogNameComparator implements Comparator<ParseObject> {

        @Override
        public int compare(ParseObject o1, ParseObject o2) {
            // Uses the same case-sensitive order as the note comparator, applied to name.
            return o1.getString("name").compareTo(
                    o2.getString("name"));
        }
    }


    public static void captureCameraImage(Activity context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A millisecond timestamp keeps each capture's file name unique, e.g.
        // 1700000000000_selverex_profile.jpg.
        File photo = new File(Environment.getExternalStorageDirectory()
                + File.separator + "SelveRex/"
                + File.separator + "Images/", System.currentTimeMillis() + "_selverex_profile.jpg");
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                Constants.mPhotoPath = photo.getAbsolutePath();
                Constants.mPhotoUri = FileProvider.getUriForFile(context, "com.dorroren.planner.provider", photo);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Constants.mPhotoUri = Uri.fromFile(photo);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Constants.mPhotoUri);
        // The result returns to the activity's onActivityResult with request code 5678, which the
        // handler must match; the image itself lands in the file named above.
        context.startActivityForResult(intent, 5678);
    }


    public static void initFirebase(Context mContext){
        FirebaseApp.initializeApp(mContext);
        // getToken(true) forces a fresh installation token; the listener runs later, after this
        // method has returned.
        FirebaseInstallations.getInstance().getToken(true)
                .addOnCompleteListener(new OnCompleteListener<InstallationTokenResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstallationTokenResult> task) {
                        try {

                            Log.d("initFirebase", "token OnCompleteListener");
                            if (!task.isSuccessful()) {
                                return;
                            }

                            Log.d("initFirebase", "token received");
                            // The token saved is the one already waiting in
                            // Constants.refreshedFCMToken, not the task's result; nothing is saved
                            // without a logged-in user or with an empty pending value.
                            if (ParseUser.getCurrentUser()!=null && Constants.refreshedFCMToken.length()>0) {
                                String newToken = Constants.refreshedFCMToken;
                                // Clearing the pending value before saving means each token is
                                // sent once, even if this callback fires again.
                                Constants.refreshedFCMToken="";
                                ParseUser.getCurrentUser().put("fcm_token", newToken);
                                ParseUser.getCurrentUser().saveInBackground();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });


    }

}
