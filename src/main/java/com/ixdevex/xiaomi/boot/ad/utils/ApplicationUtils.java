/*
 * Holds the Application passed to onCreate for static access. getApplication returns null until
 * that call, and CommUtils and BaseAdContent depend on it.
 */
package com.ixdevex.xiaomi.boot.ad.utils;

import android.app.Application;

public class ApplicationUtils {

    private static Application mApplication;

    public static void onCreate(Application application) {
        mApplication = application;
    }

    public static Application getApplication() {
        return mApplication;
    }
}
