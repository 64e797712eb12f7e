package org.trade.saturn.stark.core.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad mediation SDK, an ad service that can't be had here: it keeps the app's
 * author and number and logs each start.
 */
public class NovaSDK {

    private static final String TAG = "NovaSDK";
    private static String appAuthor;
    private static String appNumber;

    public static void setAppAuthor(String author) {
        appAuthor = author;
    }

    public static void setAppNumber(String number) {
        appNumber = number;
    }

    public static void init(Context context) {
        Log.i(TAG, "init for " + appAuthor + ", " + appNumber);
    }

    public static void initMediation(Context context) {
        Log.i(TAG, "initMediation");
    }

    public static void initGameCenter(Context context) {
        Log.i(TAG, "initGameCenter");
    }
}
