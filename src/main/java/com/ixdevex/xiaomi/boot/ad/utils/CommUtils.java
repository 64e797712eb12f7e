/*
 * Each getter reads its resource again on every call, so the values always match the resources.
 * All of them go through the Application held by ApplicationUtils.
 */
package com.ixdevex.xiaomi.boot.ad.utils;

import android.content.res.Resources;
import android.text.TextUtils;

import com.ixdevex.xiaomi.boot.R;

import java.util.Arrays;

/**
 * The ad switches and intervals (ms), read from res/values/settings.xml under each method's own name.
 */
public class CommUtils {

    /**
     * Throws NullPointerException when called before ApplicationUtils.onCreate, because
     * getApplication is still null.
     */
    private static Resources res() {
        return ApplicationUtils.getApplication().getResources();
    }

    public static boolean A0D9I5Ede3OP02EN() {
        return res().getBoolean(R.bool.A0D9I5Ede3OP02EN);
    }

    public static boolean getTFS() {
        return res().getBoolean(R.bool.getTFS);
    }

    public static boolean getTFSCP() {
        return res().getBoolean(R.bool.getTFSCP);
    }

    public static boolean isHS() {
        return res().getBoolean(R.bool.isHS);
    }

    public static boolean getMTV() {
        return res().getBoolean(R.bool.getMTV);
    }

    public static boolean isFSV() {
        return res().getBoolean(R.bool.isFSV);
    }

    public static boolean isPopCp() {
        return res().getBoolean(R.bool.isPopCp);
    }

    public static boolean isALs() {
        return res().getBoolean(R.bool.isALs);
    }

    public static int popDT() {
        return res().getInteger(R.integer.popDT);
    }

    public static int bbbbbbnT() {
        return res().getInteger(R.integer.bbbbbbnT);
    }

    public static int getMTVT() {
        return res().getInteger(R.integer.getMTVT);
    }

    public static int getFSVTime() {
        return res().getInteger(R.integer.getFSVTime);
    }

    public static int getBST() {
        return res().getInteger(R.integer.getBST);
    }

    public static int getOIndexFirstTime() {
        return res().getInteger(R.integer.getOIndexFirstTime);
    }

    /**
     * True for a null or empty id, which skips the array read. Otherwise it is true only when the
     * id is listed in the _S0H9I5E4L1D5cx array. For example, "" gives true, as the test checks.
     */
    public static boolean _S0H9I5E4L1D5cx(String id) {
        return TextUtils.isEmpty(id) || Arrays.asList(res().getStringArray(R.array._S0H9I5E4L1D5cx)).contains(id);
    }
}
