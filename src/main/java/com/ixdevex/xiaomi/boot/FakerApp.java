/*
 * Application entry point: when the process starts it hands itself to AdManager, which sets up the
 * ad code, and its two static fields hold banner state that the banner managers and timed tasks
 * share.
 */
package com.ixdevex.xiaomi.boot;

import android.app.Application;

import com.ixdevex.xiaomi.boot.ad.manager.AdManager;

public class FakerApp extends Application {

    //为false时定时任务不加载banner
    public static boolean isLoadBanner = true;
    //已展示的banner数，每次banner定时任务清零
    public static int BannerShow = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        AdManager.getInstance().fakerAppOnCreate(this);
    }
}
