/*
 * Runs the app's start path and prints what it produced. One activity is set up, remembered by
 * onPostCreate, given a kept interstitial and the timed messages, and sent each -Dshow status.
 * After 61 seconds of looper time it prints the log lines, each ad's title, description and layout
 * size, the policy prompt if showing, and every started intent.
 */
package com.ixdevex.xiaomi.boot.ad.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdevex.xiaomi.boot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The app's start under Robolectric, run by the README's start command: Robolectric creates FakerApp
 * from the manifest, and this plays the game's part. -Dshow lists the statuses to show, comma
 * separated; -Dagreed=true stores the privacy agreement and starts the app again, as the next launch.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() {
        Application application = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean is true only when the system property agreed equals "true", ignoring
        // case.
        if (Boolean.getBoolean("agreed")) {
            application.getSharedPreferences("privacy_client", Context.MODE_PRIVATE).edit().putBoolean("agreed", true).commit();
            application.onCreate();
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager adManager = AdManager.getInstance();
        adManager.onPostCreate(activity);
        adManager.addAdCache(activity, 0);
        adManager.sendHandleMessage();
        // Without -Dshow, splitting "" gives one empty string, so showAd is called once with "".
        for (String status : System.getProperty("show", "").split(",")) {
            adManager.showAd(activity, status);
        }
        // This covers the 15-second policy prompt and the digging round that the tests see 61
        // seconds after sendHandleMessage.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println("log " + item.tag + ": " + item.msg);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View ad = content.getChildAt(i);
            TextView title = ad.findViewById(R.id.ad_title);
            TextView description = ad.findViewById(R.id.ad_description);
            System.out.println("on screen: " + title.getText() + " - " + description.getText() + " " + ad.getLayoutParams().width + "x" + ad.getLayoutParams().height);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("on screen: policy prompt");
        }
        Intent intent;
        // getNextStartedActivity removes each intent it returns, so the loop ends once all have
        // been printed.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("started: " + intent + " " + intent.getExtras());
        }
    }
}
