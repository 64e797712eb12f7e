/*
 * Robolectric tests of the ad code, driven through AdManager's single instance. Each test sets up
 * a plain Activity, calls AdManager or a manager, then advances the main looper so that AdLoader's
 * posted answers and the delayed handler messages run. It then reads back the ad views on the
 * content, started intents, dialogs and log lines. Singleton state such as caches, handler
 * messages and FakerApp.BannerShow carries over between tests, so setUp clears the remembered
 * activity and counters are compared as differences.
 */
package com.ixdevex.xiaomi.boot.ad.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixdevex.xiaomi.boot.FakerApp;
import com.ixdevex.xiaomi.boot.R;
import com.ixdevex.xiaomi.boot.ad.insertAd.InterstitialLoadListener;
import com.ixdevex.xiaomi.boot.ad.insertAd.InterstitialManager;
import com.ixdevex.xiaomi.boot.ad.nativeAd.NativeAdCallBack;
import com.ixdevex.xiaomi.boot.ad.nativeAd.NativeAdManager;
import com.ixdevex.xiaomi.boot.ad.rewardAd.RewardAdActivity;
import com.ixdevex.xiaomi.boot.ad.utils.ApplicationUtils;
import com.ixdevex.xiaomi.boot.ad.utils.CommUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private final AdManager adManager = AdManager.getInstance();
    private ActivityController<Activity> controller;
    private Activity activity;

    @Before
    public void setUp() {
        // AdManager is a single instance across tests: forget the last test's activity.
        adManager.mRef = new WeakReference<>(null);
        // setup() takes the activity through create, start and resume, so each test starts from a
        // visible, started activity.
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
    }

    /**
     * idleFor runs every main-looper task due within the given time and moves the clock on. One
     * second is enough for an AdLoader answer, which is posted with no delay.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // The titles of the ads on the activity's content.
    private static List<String> ads(Activity activity) {
        // Every child of the content is taken to be an ad view; a child without ad_title would
        // throw NullPointerException here.
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            titles.add(((TextView) content.getChildAt(i).findViewById(R.id.ad_title)).getText().toString());
        }
        return titles;
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The app Robolectric created before the test had no stored agreement, so only preInit was
     * logged. Storing agreed and running onCreate again, as the next launch would, starts the SDKs
     * and the analytics.
     */
    @Test
    public void startUpKeepsTheAppAndStartsTheSdksOnlyOnceAgreed() {
        Application application = RuntimeEnvironment.getApplication();
        assertSame(application, ApplicationUtils.getApplication());
        assertEquals(List.of("preInit 64eee0938efadc41dccf9d8c, XIAOMI"), logs("EventInit"));
        assertTrue(logs("NovaSDK").isEmpty());

        // commit writes synchronously, so the flag is already stored when onCreate reads it.
        application.getSharedPreferences("privacy_client", Context.MODE_PRIVATE).edit().putBoolean("agreed", true).commit();
        application.onCreate();
        assertEquals(List.of("init for Example Games Ltd., 2023SR0345743", "initMediation", "initGameCenter"), logs("NovaSDK"));
        assertTrue(logs("EventInit").contains("umInit 64eee0938efadc41dccf9d8c, XIAOMI, false"));
        assertEquals(List.of("initEventReport XIAOMI"), logs("EventApiInit"));
    }

    @Test
    public void backgroundStopsTheTimedAdsUntilTheAppComesBackUnlessShowAdReleasedTheLock() {
        adManager.sendHandleMessage();
        // Stopping the only started activity brings the count to 0, which locks and calls
        // destroyHandler, so the queued message is gone.
        controller.pause().stop();
        assertFalse(adManager.mHandler.hasMessages(AdManager.THIRTY_TIMING_DIGGIN_TASK));
        // restart runs onStart, which finds the lock set and posts the timed messages again.
        controller.restart();
        assertTrue(adManager.mHandler.hasMessages(AdManager.THIRTY_TIMING_DIGGIN_TASK));

        controller.pause().stop();
        // Shown while in the background. The assertion after restart checks that this call
        // released the lock, so nothing is posted again.
        adManager.showAd(activity, "window-none");
        controller.restart();
        assertFalse(adManager.mHandler.hasMessages(AdManager.THIRTY_TIMING_DIGGIN_TASK));
    }

    @Test
    public void rewardVideoShowsTheKeptAdAndFinishesWhenClosed() {
        // The reward ad is kept first. After idle(1) it sits in the cache, so the show below takes
        // it synchronously, and the log count confirms that only one load was made for that id.
        adManager.addCacheReward(activity);
        idle(1);
        adManager.showAd(activity, "get_game_reward");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardAdActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("get_game_reward", intent.getStringExtra("key_invoke_params"));
        assertEquals("unit_home_main_reward_menu_open", intent.getStringExtra("key_unit"));

        // setup runs onCreate, which calls showRewardAd with the extras from the intent.
        RewardAdActivity reward = Robolectric.buildActivity(RewardAdActivity.class, intent).setup().get();
        assertEquals(List.of("Ad 726c373f76b3790505fe041b63f5290b"), ads(reward));
        assertEquals(1, logs("AdLoader").stream().filter(m -> m.endsWith("726c373f76b3790505fe041b63f5290b")).count());
        // The close click removes the ad view and then runs activity::finish.
        reward.findViewById(R.id.ad_close).performClick();
        assertTrue(reward.isFinishing());
    }

    @Test
    public void rewardActivityFinishesAtOnceWhenNoAdCanBeHad() {
        // An empty intent gives null extras, so the load fails on the empty id. The test expects
        // setup's own looper runs to deliver that failure and finish the activity.
        RewardAdActivity reward = Robolectric.buildActivity(RewardAdActivity.class, new Intent()).setup().get();
        assertTrue(reward.isFinishing());
    }

    @Test
    public void pageOpenShowsTheNativeCardASecondLater() {
        // Nothing is on screen right after the call; the card appears only once a second of looper
        // time has passed.
        adManager.showAd(activity, "window-map-open");
        assertTrue(ads(activity).isEmpty());
        idle(1);
        assertEquals(List.of("Ad 6be46b3995bfd492339dc80bc3653fe4"), ads(activity));
    }

    @Test
    public void nativeAdIsShownOnceThenFailsSoTheInterstitialCanStandIn() {
        List<String> calls = new ArrayList<>();
        NativeAdCallBack callBack = new NativeAdCallBack() {
            @Override
            public void onShow() {
                calls.add("show");
            }

            @Override
            public void onFailed() {
                calls.add("failed");
            }
        };
        NativeAdManager.getInstance().cacheNativeAd(activity, "n1", "test");
        idle(1);
        // The first show takes the kept ad and calls onShow. The second finds the slot empty and
        // calls onFailed, which a caller can use to fall back to the interstitial.
        NativeAdManager.getInstance().showCacheAd(activity, "n1", "test", 2, callBack);
        NativeAdManager.getInstance().showCacheAd(activity, "n1", "test", 2, callBack);
        assertEquals(List.of("show", "failed"), calls);
    }

    @Test
    public void bannerWindowShowsTheFullScreenInterstitial() {
        adManager.showAd(activity, "window-banner-open");
        idle(1);
        assertEquals("Ad 710797901ddfe4eab5b4ef00abab4bfc", ads(activity).get(0));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A MATCH_PARENT height comes from iconType 3 in AdViewUtils, which is the full-screen
        // layout.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, content.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void interstitialUsesTheAdKeptByAddAdCacheAndFailsWhenNoneCanBeHad() {
        // After the idle, the ad kept for that id is served synchronously, so success is recorded
        // with no further idle. The empty id below is not kept, so its load is posted and fails
        // only when idled.
        adManager.addAdCache(activity, 0);
        idle(1);
        List<String> calls = new ArrayList<>();
        InterstitialLoadListener listener = new InterstitialLoadListener() {
            @Override
            public void loadSuccess() {
                calls.add("success");
            }

            @Override
            public void loadFail() {
                calls.add("fail");
            }
        };
        InterstitialManager.getInstance().showCacheAd(activity, "unit", "window-map-open", true, "fdc96c7565b91b56f3702c2920fc9a34", listener);
        assertEquals(List.of("success"), calls);
        InterstitialManager.getInstance().showCacheAd(activity, "unit", "none", true, "", listener);
        idle(1);
        assertEquals(List.of("success", "fail"), calls);
    }

    @Test
    public void privacyClickOpensThePrivacyPage() {
        // The click status opens the privacy_url string with ACTION_VIEW, and the test reads the
        // intent back from the shadow.
        adManager.showAd(activity, "window-settings-click-privacy");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/privacy", intent.getDataString());
    }

    @Test
    public void policyPromptShowsAfterFifteenSecondsAndOpensTheTerms() {
        // onPostCreate schedules the prompt: there is no dialog after 14 seconds and one at 15.
        // Item 1, the second entry, opens the terms URL.
        adManager.onPostCreate(activity);
        idle(14);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);
        idle(1);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        shadowOf(prompt).clickOnItem(1);
        assertEquals("https://example.com/terms", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void timedAdsShowTheBannerAndTheDiggingSlotsUntilDestroyed() {
        // No activity is remembered yet, as once it is collected: the reward and banner ticks show nothing.
        adManager.mHandler.sendEmptyMessage(AdManager.THIRTY_TIMING_REWARD_TASK);
        adManager.mHandler.sendEmptyMessage(AdManager.THIRTY_TIMING_TASK);
        idle(1);
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
        adManager.destroyHandler();

        // onPostCreate remembers the activity. Then the banner shows within a second and both
        // digging slots show by 61 seconds.
        adManager.onPostCreate(activity);
        adManager.sendHandleMessage();
        idle(1);
        assertEquals(List.of("Ad b7c44af0f6437ed3c8f81caf699032a8"), ads(activity));
        idle(60);
        List<String> ads = ads(activity);
        assertTrue(ads.contains("Ad b047a2b6efa0ecf34820aac230b5881d"));
        assertTrue(ads.contains("Ad 3d2bd214c24ccd8cfa04d32b47ece03c"));

        adManager.destroyHandler();
        // Waiting two seconds lets loads already posted land before the snapshot, so any later
        // change could only come from new timed shows.
        idle(2);
        ads = ads(activity);
        idle(120);
        assertEquals(ads, ads(activity));
    }

    @Test
    public void plainBannerShowsTheSettingsBannerOnTopInPlaceOfTheLastOne() {
        // Without an activity remembered there is nothing to show it on.
        adManager.showBannerAd("unit", "banner", true, "afa9", 0);
        idle(1);
        adManager.onPostCreate(activity);
        // FakerApp.BannerShow is static and other tests add to it, so the count is read here
        // first.
        int bannerShow = FakerApp.BannerShow;
        adManager.showBannerAd("unit", "banner", true, "afa90f78c0fa6b9d468d6dc512f5b8f4", 0);
        adManager.showBannerAd("unit", "banner", true, "afa90f78c0fa6b9d468d6dc512f5b8f4", 0);
        idle(1);
        // Both loads answer: the second takes the place of the first, so one view remains, while
        // each show still adds 1, for +2 in all.
        assertEquals(List.of("Ad afa90f78c0fa6b9d468d6dc512f5b8f4"), ads(activity));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams()).gravity);
        assertEquals(bannerShow + 2, FakerApp.BannerShow);
    }

    @Test
    public void unknownStatusAndSkippedIdsShowNothing() {
        adManager.showAd(activity, "window-shop-open");
        idle(5);
        assertTrue(ads(activity).isEmpty());
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
        // "" is true through the isEmpty branch; the id checked next is not in the array, so it
        // gives false.
        assertTrue(CommUtils._S0H9I5E4L1D5cx(""));
        assertFalse(CommUtils._S0H9I5E4L1D5cx("6be46b3995bfd492339dc80bc3653fe4"));
    }
}
