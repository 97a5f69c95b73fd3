/*
 * Works out which language code the app should use and applies it to a Context. getLocale reads a
 * saved code from Constants.localDatabase under the key "language" and, when none is stored,
 * derives one from the default Locale. onAttach and initLocale then make that code the default
 * Locale and put it into the resource configuration. getLanguageIndex and saveLanguage convert
 * between codes and list positions 0 to 22, so their two switches must keep the same codes in the
 * same order; saving index 3 stores "de", which reads back as 3.
 */
package com.selverex.dd_planner.helpers;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.Log;

import com.selverex.dd_planner.R;

import java.util.Locale;

public class LocaleHelper {
    private static final String TAG = LocaleHelper.class.getName();

    /**
     * Meant to be called when a context is attached. It uses defaultLanguage only if resolving the
     * code throws; getLocale already catches its own stored-value failures.
     */
    public static Context onAttach(Context context, String defaultLanguage) {
        String localeCode = defaultLanguage;
        try {
            localeCode = getLocale(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On API 24 and later this is a new context, so callers must use the returned value, not
        // the one passed in.
        return initLocale(context, localeCode);
    }

    public static String[] getLanguages(Context context) {
        return context.getResources().getStringArray(R.array.languages);
    }

    /**
     * The caller receives the TypedArray and should recycle it after reading the icons.
     */
    public static TypedArray getLanguageIcons(Context context) {
        return context.getResources().obtainTypedArray(R.array.language_icons);
    }

    public static int getLanguageIndex(Context context) {
        String language = getLocale(context);
        Log.d(TAG, "getLanguageIndex - " + language);
        // Any code not listed falls through to 0, the same position as "en", so a stored "pl"
        // gives 0.
        switch (language) {
            case "en":
                return 0;
            case "he":
                return 1;
            case "es":
                return 2;
            case "de":
                return 3;
            case "fr":
                return 4;
            case "it":
                return 5;
            case "ar":
                return 6;
            case "zh":
                return 7;
            case "ko":
                return 8;
            case "ja":
                return 9;
            case "ru":
                return 10;
            case "pt":
                return 11;
            case "lt":
                return 12;
            case "nl":
                return 13;
            case "ro":
                return 14;
            case "hu":
                return 15;
            case "el":
                return 16;
            case "tr":
                return 17;
            case "no":
                return 18;
            case "sv":
                return 19;
            case "hi":
                return 20;
            case "th":
                return 21;
            case "vi":
                return 22;
            default:
                return 0;
        }
    }

    /**
     * Stores the language code for the given index of the languages list.
     */
    public static void saveLanguage(int index) {
        // Indices outside 0 to 22, such as -1 or 23, store "en". The value is written and then
        // read back by getLocale through the same "language" key.
        switch (index) {
            case 0:
                Constants.localDatabase.putString("language", "en");
                Log.d(TAG, "saveLanguage - en");
                break;
            case 1:
                Constants.localDatabase.putString("language", "he");
                Log.d(TAG, "saveLanguage - he");
                break;
            case 2:
                Constants.localDatabase.putString("language", "es");
                Log.d(TAG, "saveLanguage - es");
                break;
            case 3:
                Constants.localDatabase.putString("language", "de");
                Log.d(TAG, "saveLanguage - de");
                break;
            case 4:
                Constants.localDatabase.putString("language", "fr");
                Log.d(TAG, "saveLanguage - fr");
                break;
            case 5:
                Constants.localDatabase.putString("language", "it");
                Log.d(TAG, "saveLanguage - it");
                break;
            case 6:
                Constants.localDatabase.putString("language", "ar");
                Log.d(TAG, "saveLanguage - ar");
                break;
            case 7:
                Constants.localDatabase.putString("language", "zh");
                Log.d(TAG, "saveLanguage - zh");
                break;
            case 8:
                Constants.localDatabase.putString("language", "ko");
                Log.d(TAG, "saveLanguage - ko");
                break;
            case 9:
                Constants.localDatabase.putString("language", "ja");
                Log.d(TAG, "saveLanguage - ja");
                break;
            case 10:
                Constants.localDatabase.putString("language", "ru");
                Log.d(TAG, "saveLanguage - ru");
                break;
            case 11:
                Constants.localDatabase.putString("language", "pt");
                Log.d(TAG, "saveLanguage - pt");
                break;
            case 12:
                Constants.localDatabase.putString("language", "lt");
                Log.d(TAG, "saveLanguage - lt");
                break;
            case 13:
                Constants.localDatabase.putString("language", "nl");
                Log.d(TAG, "saveLanguage - nl");
                break;
            case 14:
                Constants.localDatabase.putString("language", "ro");
                Log.d(TAG, "saveLanguage - ro");
                break;
            case 15:
                Constants.localDatabase.putString("language", "hu");
                Log.d(TAG, "saveLanguage - hu");
                break;
            case 16:
                Constants.localDatabase.putString("language", "el");
                Log.d(TAG, "saveLanguage - el");
                break;
            case 17:
                Constants.localDatabase.putString("language", "tr");
                Log.d(TAG, "saveLanguage - tr");
                break;
            case 18:
                Constants.localDatabase.putString("language", "no");
                Log.d(TAG, "saveLanguage - no");
                break;
            case 19:
                Constants.localDatabase.putString("language", "sv");
                Log.d(TAG, "saveLanguage - sv");
                break;
            case 20:
                Constants.localDatabase.putString("language", "hi");
                Log.d(TAG, "saveLanguage - hi");
                break;
            case 21:
                Constants.localDatabase.putString("language", "th");
                Log.d(TAG, "saveLanguage - th");
                break;
            case 22:
                Constants.localDatabase.putString("language", "vi");
                Log.d(TAG, "saveLanguage - vi");
                break;
            default:
                Constants.localDatabase.putString("language", "en");
                Log.d(TAG, "saveLanguage - en (default)");
                break;
        }
    }

    public static Context initLocale(Context context, String localeCode) {
        // API 24 (N) and later build a new configuration context; older versions change the
        // existing resources in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, localeCode);
        }

        return updateResourcesLegacy(context, localeCode);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, String localeCode) {
        // The whole code becomes the language part of the Locale. Setting it as the default also
        // changes what getDeviceLocale and getDeviceFullLanguage return afterwards.
        Locale locale = new Locale(localeCode);
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);

        // Only the returned context resolves resources with the new locale.
        return context.createConfigurationContext(configuration);
    }

    @SuppressWarnings("deprecation")
    private static Context updateResourcesLegacy(Context context, String localeCode) {
        Locale locale = new Locale(localeCode);
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        // This changes the resources that back the passed context, which is why that same context
        // is returned.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context;
    }


    public static String getLocale(Context context) {
        /**
         * Language override
         */
        try {
            // When local storage is not set up yet, the default is chosen from the device locale.
            if (Constants.localDatabase == null) {
                return decideDefaultLocale(context);
            } else {
                String language = Constants.localDatabase.getString("language");
                // An empty stored value counts as no saved choice, so the default is derived
                // instead.
                if (language.equals("")) {
                    return decideDefaultLocale(context);
                } else {
                    return language;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This returns the raw language code of the default Locale without the "iw" to "he"
            // mapping or the fallback to "en".
            return getDeviceLocale();
        }
    }

    private static String decideDefaultLocale(Context context) {
        Log.d(TAG, "decideDefaultLocale");
        for (String language :
                getLanguages(context)) {
            Log.d(TAG, "language - " + language);
            Log.d(TAG, "device - " + getDeviceFullLanguage());
            // Each entry is compared, ignoring case, with the language's display name in the
            // default locale's own language, for example "Deutsch" for German. Entries written in
            // another form never match.
            if (language.equalsIgnoreCase(getDeviceFullLanguage())) {
                Log.d(TAG, "We have a translation for device locale");

                // This returns the short language code, not the matched list entry.
                return getDeviceLocale();
            }
        }
        if (getDeviceLocale().equals("iw")) {//Hebrew may be reported under the legacy code "iw"
            return "he";
        }
        // Any device language without a matching entry ends up as English.
        return "en";
    }


    public static String getDeviceLocale() {
        // After initLocale has run, this reflects the applied app locale rather than the system
        // setting.
        return Locale.getDefault().getLanguage();
    }

    public static String getDeviceFullLanguage() {
        return Locale.getDefault().getDisplayLanguage();
    }
}
