/*
 * Reads and writes four boolean flags in a private SharedPreferences file, fetching the
 * preferences on every call. Setters use apply, which updates memory at once and writes to disk in
 * the background. A getter called right after a setter therefore already sees the new value.
 */
package com.galdator.videomusiceditor.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App flags kept in the prefs file named after the package. Each getter and its setter share one
 * key, and every flag reads false until it is set.
 */
public class AppPref {
    /**
     * These key strings are what is stored on disk. Renaming one makes existing installs read
     * false again.
     */
    private static final String TERMS_ACCEPT = "terms_accept";
    private static final String RATE_US = "rate_us";
    private static final String RATE_US_ACTION = "rate_us_action";
    private static final String NEVER_SHOW_RATTING = "never_show_ratting";

    private static SharedPreferences getPref(Context context) {
        // MODE_PRIVATE limits the file to this app, and the platform caches the instance, so
        // repeated calls do not reopen the file.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean IsTermsAccept(Context context) {
        return getPref(context).getBoolean(TERMS_ACCEPT, false);
    }

    public static void setTermsAccept(Context context, boolean value) {
        getPref(context).edit().putBoolean(TERMS_ACCEPT, value).apply();
    }

    public static boolean IsRateUs(Context context) {
        return getPref(context).getBoolean(RATE_US, false);
    }

    public static void setRateUs(Context context, boolean value) {
        getPref(context).edit().putBoolean(RATE_US, value).apply();
    }

    public static boolean IsRateUsAction(Context context) {
        return getPref(context).getBoolean(RATE_US_ACTION, false);
    }

    /**
     * Differs in case from IsRateUsAction but writes the same key.
     */
    public static void setIsRateUSAction(Context context, boolean value) {
        getPref(context).edit().putBoolean(RATE_US_ACTION, value).apply();
    }

    public static boolean isNeverShowRatting(Context context) {
        return getPref(context).getBoolean(NEVER_SHOW_RATTING, false);
    }

    public static void setNeverShowRatting(Context context, boolean value) {
        getPref(context).edit().putBoolean(NEVER_SHOW_RATTING, value).apply();
    }
}
