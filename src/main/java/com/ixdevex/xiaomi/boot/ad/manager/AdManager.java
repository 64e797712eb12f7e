/*
 * Turns game UI event keys into ad displays and runs repeating timed ad tasks on the main thread.
 * A caller passes a key to showAd, which maps it to reward, interstitial or native ad calls. Most
 * of these return early unless CommUtils.A0D9I5Ede3OP02EN() is true and CommUtils._S0H9I5E4L1D5cx
 * passes the id, and then post the real show to mHandler after a delay. sendHandleMessage seeds
 * the timed messages, each handled message queues itself again, and destroyHandler stops the loop.
 * The activity remembered in mRef supplies the context for delayed shows, while addAdCache and
 * addCacheReward preload the units the event keys later show.
 */
package com.ixdevex.xiaomi.boot.ad.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.ixdevex.xiaomi.boot.FakerApp;
import com.ixdevex.xiaomi.boot.R;
import com.ixdevex.xiaomi.boot.ad.bannerAd.BannerManager;
import com.ixdevex.xiaomi.boot.ad.insertAd.InterstitialLoadListener;
import com.ixdevex.xiaomi.boot.ad.insertAd.InterstitialManager;
import com.ixdevex.xiaomi.boot.ad.lifecycle.ActivityLifeCycleManager;
import com.ixdevex.xiaomi.boot.ad.nativeAd.BannerNativeAdManage;
import com.ixdevex.xiaomi.boot.ad.nativeAd.DiggingNativeAdManage;
import com.ixdevex.xiaomi.boot.ad.nativeAd.SecondDiggingNativeAdManage;
import com.ixdevex.xiaomi.boot.ad.nativeAd.ThirdDiggingNativeAdManage;
import com.ixdevex.xiaomi.boot.ad.nativeAd.NativeAdCallBack;
import com.ixdevex.xiaomi.boot.ad.nativeAd.NativeAdLoadListener;
import com.ixdevex.xiaomi.boot.ad.nativeAd.NativeAdManager;
import com.ixdevex.xiaomi.boot.ad.rewardAd.RewardAdActivity;
import com.ixdevex.xiaomi.boot.ad.rewardAd.RewardManager;
import com.ixdevex.xiaomi.boot.ad.utils.ApplicationUtils;
import com.ixdevex.xiaomi.boot.ad.utils.BaseAdContent;
import com.ixdevex.xiaomi.boot.ad.utils.CommUtils;
import com.ixdevex.xiaomi.boot.ad.utils.PrivacyUtils;
import com.event.report.EventInit;
import com.eventapi.report.EventApiInit;
import com.miui.zeus.mimo.sdk.NativeAdData;

import java.lang.ref.WeakReference;

import org.trade.saturn.stark.core.api.NovaSDK;
import org.trade.saturn.stark.privacy.PolicyManager;
import org.trade.saturn.stark.privacy.PrivacyClient;

/**
 * Process-wide singleton reached through getInstance, so its handler, remembered activity and
 * rotating ids are shared by every caller for the life of the process.
 */
public class AdManager {

    private static final String TAG = "AdManager";
    private final static float ALPHA = 0.02f;
    private final static float ALPHA1 = 1.0f;
    /**
     * Message codes for mHandler. Each one is both the task type and the key that removeMessages
     * uses, so the values must stay distinct; THIRTY_TIMING_DIGGIN2_TASK uses 0x200, out of
     * numeric order.
     */
    public static final int TIMING_TASK = 0x100;
    public static final int THIRTY_TIMING_TASK = 0x300;
    public static final int THIRTY_TIMING_REWARD_TASK = 0x400;
    public static final int THIRTY_TIMING_INSRERT_TASK = 0x500;
    public static final int THIRTY_TIMING_DIGGIN_TASK = 0x600;
    public static final int THIRTY_TIMING_DIGGIN2_TASK = 0x200;
    public static final int THIRTY_TIMING_DIGGIN3_TASK = 0x700;

    public static boolean nativeInsertLoading = false;
    /**
     * Loading view inflated lazily by initLoadingView and then reused.
     */
    private View mLoading;

    private boolean bannerTop = false;

    //挖框广告轮换索引
    private String diggingId = "3ab7f508570adfafb788c445dcca5c8e";
    //挖框广告轮换索引
    private String diggingId2 = "3d2bd214c24ccd8cfa04d32b47ece03c";

    private long load_time = 0;

    //定时任务：每次处理后按配置的间隔重新排队
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Each case shows its ad and then posts the same code again with a delay taken from
        // CommUtils, so each task loops while one message per code is queued. The first message of
        // each loop comes from sendHandleMessage, and the work runs on the main looper.
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                // Native interstitial after 1000 ms; if the native ad fails, the interstitial unit
                // given here is shown instead.
                case TIMING_TASK:
                    showNativeInsetIdAd("a10002b219a19a2a1a98ddc4a8323910", "timing_task", 2, "unit_timing_task_interstitial_box_full_video", "367c1870b88faaec4bac9ffa0b4cc3bf", DELAY_TIME_1);
                    mHandler.sendEmptyMessageDelayed(TIMING_TASK, CommUtils.popDT());
                    break;
                // Swaps diggingId2 between two ids on each run. Starting from its initial value,
                // the first run picks the other id, the second run picks the initial one again,
                // and so on.
                case THIRTY_TIMING_DIGGIN2_TASK:
                    if (diggingId2.equals("53abd85b13284ddc03d09d89a421c621")) {
                        diggingId2 = "3d2bd214c24ccd8cfa04d32b47ece03c";
                    } else {
                        diggingId2 = "53abd85b13284ddc03d09d89a421c621";
                    }
                    // Label, top offset 0, icon type 2 and zero delay, so the third digging slot
                    // is shown at once.
                    showDiggingNativeAd3(diggingId2, "挖框", 0f, 2, 0);
                    mHandler.sendEmptyMessageDelayed(THIRTY_TIMING_DIGGIN2_TASK, CommUtils.bbbbbbnT());
                    break;
                // The banner reloads only while FakerApp.isLoadBanner is set, but
                // FakerApp.BannerShow is reset to 0 and the task is rescheduled on every tick
                // either way.
                case THIRTY_TIMING_TASK:
                    if (FakerApp.isLoadBanner) {
                        showNativeBannerAd("b7c44af0f6437ed3c8f81caf699032a8", "unit_home_main_banner_menu_open", "banner", false, 1, "afa90f78c0fa6b9d468d6dc512f5b8f4", DELAY_TIME_0);
                    }
                    FakerApp.BannerShow = 0;
                    mHandler.sendEmptyMessageDelayed(THIRTY_TIMING_TASK, CommUtils.bbbbbbnT());
                    break;
                case THIRTY_TIMING_REWARD_TASK:
                    // mRef.get() is null before an activity is remembered and once it is collected;
                    // showRewardVideoAd then starts nothing.
                    showRewardVideoAd(mRef.get(), "50sReward", "unit_time_task_reward", "726c373f76b3790505fe041b63f5290b");
                    // Rescheduled even when no activity was available, so the task keeps retrying
                    // at each interval.
                    mHandler.sendEmptyMessageDelayed(THIRTY_TIMING_REWARD_TASK, CommUtils.getMTVT());
                    break;
                case THIRTY_TIMING_INSRERT_TASK:
                    // Interstitial shown after 500 ms, with isFromTop true.
                    showInsetAd("unit_home_main_task_full_secon_open", "50秒全屏", true, "559eed9e5de4760a7981cf40ddaa8237", DELAY_TIME_0);
                    mHandler.sendEmptyMessageDelayed(THIRTY_TIMING_INSRERT_TASK, CommUtils.getFSVTime());
                    break;
                case THIRTY_TIMING_DIGGIN_TASK:
                    // Same two-id alternation as the case above, applied to diggingId and the
                    // second digging slot.
                    if (diggingId.equals("b047a2b6efa0ecf34820aac230b5881d")) {
                        diggingId = "3ab7f508570adfafb788c445dcca5c8e";
                    } else {
                        diggingId = "b047a2b6efa0ecf34820aac230b5881d";
                    }
                    showDiggingNativeAd2(diggingId, "挖框", 0f, 1, 0);
                    mHandler.sendEmptyMessageDelayed(THIRTY_TIMING_DIGGIN_TASK, CommUtils.getBST());
                    break;
                case THIRTY_TIMING_DIGGIN3_TASK:
                    // No id is passed here, because showDiggingNativeAd takes its id from
                    // BaseAdContent.getDiggingRound().
                    showDiggingNativeAd("稀释挖框", 0f, 3, DELAY_TIME_1);
                    mHandler.sendEmptyMessageDelayed(THIRTY_TIMING_DIGGIN3_TASK, CommUtils.getOIndexFirstTime());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Starts as an empty reference rather than null, so mRef.get() can be called before any
     * activity is known. Being weak, it does not keep the activity alive.
     */
    WeakReference<Activity> mRef = new WeakReference<>(null);
    /**
     * volatile so the double-checked locking in getInstance never sees a half-built instance.
     */
    private static volatile AdManager mInstance;

    private AdManager() {
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two threads from each creating one.
     */
    public static AdManager getInstance() {
        if (mInstance == null) {
            synchronized (AdManager.class) {
                if (mInstance == null) {
                    mInstance = new AdManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Helpers and the lifecycle manager start first, and event reporting is pre-initialized in any
     * case. The full ad SDK, event reporting, mediation and game center start only once
     * PrivacyClient says consent is given; nothing in this method retries later if consent comes
     * after this call.
     */
    public void fakerAppOnCreate(Application application) {
        ApplicationUtils.onCreate(application);
        ActivityLifeCycleManager.getInstance().init(application);
        NovaSDK.setAppAuthor("Example Games Ltd.");
        NovaSDK.setAppNumber("2023SR0345743");
        EventInit.getInstance().preInit(application, "64eee0938efadc41dccf9d8c", "XIAOMI");
        if (PrivacyClient.isPrivacyAgreed(application)) {
            NovaSDK.init(application);
            EventInit.getInstance().umInit(application, "64eee0938efadc41dccf9d8c", "XIAOMI", false);
            EventApiInit.getInstance().initEventReport(ApplicationUtils.getApplication(), "XIAOMI");
            NovaSDK.initMediation(application);
            NovaSDK.initGameCenter(application);
        }
    }

    /**
     * Only the "upgrade_upgrade" key does anything. It uses the remembered activity, so without
     * one the four-argument showRewardVideoAd starts nothing.
     */
    public void showUpgrade(String status) {
        switch (status) {
            case "upgrade_upgrade":
                showRewardVideoAd(mRef.get(), "upgrade_upgrade", "unit_home_main_reward_video", "cb4628adb24db609bb6308b4341727df");
                break;
        }
    }

    /**
     * Releases the lifecycle lock and remembers the activity only if none is held yet, then
     * dispatches on the key, ignoring unknown keys. status must not be null, because a switch on a
     * null String throws NullPointerException.
     */
    public void showAd(Activity activity, String status) {
        ActivityLifeCycleManager.getInstance().releaseLock();
        initWeakRef(activity);
        switch (status) {
            // Both keys open the same reward unit and id; only the event string sent to
            // RewardAdActivity differs.
            case "get_game_reward":
            case "sleep-time-remove-ad":
                showRewardVideoAd(activity, status, "unit_home_main_reward_menu_open", "726c373f76b3790505fe041b63f5290b");
                break;
            case "item_hero_watch_to_get":
                showRewardVideoAd(activity, status, "unit_home_main_reward_video", "cb4628adb24db609bb6308b4341727df");
                break;
            // The two flags are checked independently, so one event can request both an
            // interstitial and a native interstitial.
            case "window-banner-open":
                //插屏广告
                if (CommUtils.getTFS()) {
                    showInsetAd("unit_home_main_sleep_full_insert_open", "休息页", true, "710797901ddfe4eab5b4ef00abab4bfc", DELAY_TIME_0);
                }
                //原生插屏广告，失败后展示插屏
                if (CommUtils.getTFSCP()) {
                    showNativeInsetIdAd("38cf1c5a9b4b1ea4f6da9fab4b2bb88f", "休息页", 2, "unit_home_main_sleep_native_open", "e7d75e4bd37885f7004fdc2830aebb44", DELAY_TIME_1);
                }
                break;
            case "window-settings-click-privacy":
                PrivacyUtils.showPrivacy(activity);
                break;
            case "window-hints-open":
                //任务提示页
                showNativeInsetIdAd("ec7fae65ed70f6518f85949d0268af2e", "任务提示页", 2, "unit_home_main_task_insert_open", "33e7e572c8d97aa5022ee2f7efcc1011", DELAY_TIME_1);
                break;
            case "window-map-open":
                showNativeInsetIdAd("6be46b3995bfd492339dc80bc3653fe4", "地图页", 2, "unit_home_main_map_native_open", "fdc96c7565b91b56f3702c2920fc9a34", DELAY_TIME_1);
                break;
            case "window-settings-open":
                //设置页
                showNativeInsetIdAd("6b76a82e801f8ce10fd6767a50307078", "设置", 2, "unit_home_main_setting_insert_open", "33e7e572c8d97aa5022ee2f7efcc1011", DELAY_TIME_1);
                break;
            case "window-skins-open":
                //皮肤页
                showNativeInsetIdAd("6b76a82e801f8ce10fd6767a50307078", "皮肤页", 2, "unit_home_main_skin_insert_open", "33e7e572c8d97aa5022ee2f7efcc1011", DELAY_TIME_1);
                break;
            case "window-menu-open":
                //主页
                if (CommUtils.isHS()) {
                    showNativeInsetIdAd("dfedb7d469bfd3f2249bc6d3713a2da5", "主页", 2, "unit_home_main_insert", "f44756529c470d2620890d02114ec848", DELAY_TIME_1);
                }
                break;
            case "window-game-open":
                if (CommUtils.isHS()) {
                    showNativeInsetIdAd("7f57e1d1416ffba6a8d8351662967520", status, 2, "unit_home_main_game_native_open", "4fbb82bc6852e23bc09000505f4bf6f6", DELAY_TIME_1);
                }
                break;
            case "splash_insert":
                // Uses the five-argument overload with isLoadInsert true and the remembered
                // activity rather than the one passed in.
                showRewardVideoAd(mRef.get(), status, "unit_exit_reward_open", "cb4628adb24db609bb6308b4341727df", true);
                break;
            default:
                break;
        }
    }

    private void initLoadingView(Activity activity) {
        if (mLoading == null) {
            mLoading = LayoutInflater.from(activity).inflate(R.layout.loading, null);
        }
    }

    /**
     * Replaces the reference only when it is empty or collected, so the first live activity stays
     * in use until it is garbage collected.
     */
    private void initWeakRef(Activity activity) {
        if (mRef == null || mRef.get() == null) {
            mRef = new WeakReference<>(activity);
        }
    }

    /**
     * Does nothing unless CommUtils.A0D9I5Ede3OP02EN() is true. The first three caches follow the
     * same flags that gate their timed tasks in sendHandleMessage. The rest preload the
     * interstitial fallbacks for the showAd keys, with each key passed as status; three of them
     * share one ad id.
     */
    public void addAdCache(Activity activity, int type) {
        if (!CommUtils.A0D9I5Ede3OP02EN()) {
            return;
        }

        if (CommUtils.getMTV()) {
            RewardManager.getInstance().cacheRewardAd(activity, "50sReward", "unit_time_task_reward", "726c373f76b3790505fe041b63f5290b");
        }
        //50秒弹插屏广告
        if (CommUtils.isFSV()) {
            InterstitialManager.getInstance().cacheIntersAd(activity, "unit_home_main_task_full_secon_open", "50秒全屏", true, "559eed9e5de4760a7981cf40ddaa8237");
        }
        //定时弹广告
        if (CommUtils.isPopCp()) {
            InterstitialManager.getInstance().cacheIntersAd(activity, "unit_timing_task_interstitial_box_full_video", "timing_task", true, "367c1870b88faaec4bac9ffa0b4cc3bf");
        }

        // Without braces, only the next line depends on isHS(); the six calls after it always run.
        if (CommUtils.isHS())
            InterstitialManager.getInstance().cacheIntersAd(activity, "unit_home_main_insert", "window-menu-open", true, "f44756529c470d2620890d02114ec848");
        InterstitialManager.getInstance().cacheIntersAd(activity,"unit_home_main_sleep_native_open","window-banner-open",true,"e7d75e4bd37885f7004fdc2830aebb44");
        InterstitialManager.getInstance().cacheIntersAd(activity,"unit_home_main_map_native_open","window-map-open",true,"fdc96c7565b91b56f3702c2920fc9a34");
        InterstitialManager.getInstance().cacheIntersAd(activity,"unit_home_main_game_native_open","window-game-open",true,"4fbb82bc6852e23bc09000505f4bf6f6");
        InterstitialManager.getInstance().cacheIntersAd(activity,"unit_home_main_task_insert_open","window-hints-open",true,"33e7e572c8d97aa5022ee2f7efcc1011");
        InterstitialManager.getInstance().cacheIntersAd(activity,"unit_home_main_skin_insert_open","window-skins-open",true,"33e7e572c8d97aa5022ee2f7efcc1011");
        InterstitialManager.getInstance().cacheIntersAd(activity,"unit_home_main_setting_insert_open","window-settings-open",true,"33e7e572c8d97aa5022ee2f7efcc1011");

    }

    /**
     * Preloads the three reward units that showAd's reward keys open. It has no gate of its own;
     * onPostCreate gates it.
     */
    public void addCacheReward(Activity activity) {
        RewardManager.getInstance().cacheRewardAd(activity, "item_hero_watch_to_get", "unit_home_main_reward_video", "cb4628adb24db609bb6308b4341727df");
        RewardManager.getInstance().cacheRewardAd(activity, "get_game_reward", "unit_home_main_reward_menu_open", "726c373f76b3790505fe041b63f5290b");
        RewardManager.getInstance().cacheRewardAd(activity, "splash_insert", "unit_exit_reward_open", "cb4628adb24db609bb6308b4341727df");

    }

    /**
     * The policy dialog is scheduled 15 s later whatever the gate says, and the runnable holds the
     * activity strongly until it runs. Reward caching happens only when the gate check passes.
     */
    public void onPostCreate(Activity activity) {
        initWeakRef(activity);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showMore(activity);
            }
        }, 15000);
        if (!CommUtils.A0D9I5Ede3OP02EN()) {
            return;
        }
        addCacheReward(activity);
    }

    /**
     * Starts the reward activity with no gate check. Without an activity nothing is started.
     */
    private void showRewardVideoAd(Activity activity, String event, String unit, String adId) {
        if (activity == null) {
            return;
        }
        // RewardAdActivity receives the event in key_invoke_params, the unit in key_unit and the
        // ad id in key_amount.
        Intent intent = new Intent(activity, RewardAdActivity.class);
        intent.putExtra("key_invoke_type", "key_invoke_type_focus");
        intent.putExtra("key_invoke_params", event);
        intent.putExtra("key_unit", unit);
        intent.putExtra("key_amount", adId);
        activity.startActivity(intent);
    }

    /**
     * Builds the same intent plus the isLoadInsert extra, but only after the gate check passes.
     */
    private void showRewardVideoAd(Activity activity, String event, String unit, String adId, boolean isLoadInsert) {
        if (!CommUtils.A0D9I5Ede3OP02EN()) {
            return;
        }
        Intent intent = new Intent(activity, RewardAdActivity.class);
        intent.putExtra("key_invoke_type", "key_invoke_type_focus");
        intent.putExtra("key_invoke_params", event);
        intent.putExtra("key_unit", unit);
        intent.putExtra("key_amount", adId);
        intent.putExtra("isLoadInsert", isLoadInsert);
        activity.startActivity(intent);
    }

    /**
     * Delays in milliseconds used when posting shows to mHandler.
     */
    private static final int DELAY_TIME_0 = 500;
    private static final int DELAY_TIME_1 = 1000;
    private static final int DELAY_TIME_2 = 2000;

    /**
     * status is the id checked by CommUtils._S0H9I5E4L1D5cx. The activity is read from mRef when
     * the delay ends, not when the call is made.
     */
    final void showBannerAd(String analysis, String locale, boolean showSite, String status, long delayTime) {
        if (!CommUtils.A0D9I5Ede3OP02EN()) {
            return;
        }
        if (CommUtils._S0H9I5E4L1D5cx(status)) {
            return;
        }
        mHandler.postDelayed(() ->
                        BannerManager.getInstance().loadBanner(mRef.get(), analysis, locale, showSite)
                , delayTime);
    }

    /**
     * Shows a cached native banner after the delay. If loading fails, it falls back to
     * showBannerAd with bannerId and zero delay, which still runs both checks again.
     */
    private synchronized void showNativeBannerAd(String nativeId, String analysis, String locale, boolean showSite, int iconType, String bannerId, long delayTime) {
        if (!CommUtils.A0D9I5Ede3OP02EN()) {
            return;
        }
        if (CommUtils._S0H9I5E4L1D5cx(nativeId)) {
            return;
        }
        mHandler.postDelayed(() -> {
            BannerNativeAdManage.getInstance().showCacheAd(mRef.get(), nativeId, locale, iconType, new NativeAdLoadListener() {
                @Override
                public void onNativeAdLoaded(NativeAdData data) {

                }

                @Override
                public void onNativeAdLoadFail(String error) {
                    showBannerAd(analysis, locale, showSite, bannerId, 0);
                }
            });
        }, delayTime);
    }

    //展示插屏广告
    public void showInsetAd(String analysis, String status, boolean isFromTop, String adId, long delayTime) {
        if (!CommUtils.A0D9I5Ede3OP02EN()) {
            return;
        }

        if (CommUtils._S0H9I5E4L1D5cx(adId)) {
            return;
        }
        mHandler.postDelayed(() -> {
            InterstitialManager.getInstance().showCacheAd(mRef.get(), analysis, status, isFromTop, adId, null);
        }, delayTime);
    }

    //插屏--展示失败后，展示原生广告
    private void showInsetNativeAd(String analysis, String status, boolean isFromTop, String adId, String fullNativeId, int iconType, long delayTime) {
        if (!CommUtils.A0D9I5Ede3OP02EN()) {
            return;
        }
        if (CommUtils._S0H9I5E4L1D5cx(adId)) {
            return;
        }
        mHandler.postDelayed(() -> {
            InterstitialManager.getInstance().showCacheAd(mRef.get(), analysis, status, isFromTop, adId, new InterstitialLoadListener() {
                @Override
                public void loadSuccess() {

                }

                @Override
                public void loadFail() {
                    if (!CommUtils._S0H9I5E4L1D5cx(fullNativeId)) {
                        NativeAdManager.getInstance().showCacheAd(mRef.get(), fullNativeId, status, iconType, null);
                    }

                }
            });
        }, delayTime);
    }

    //挖框原生广告，广告位随机选取
    private void showDiggingNativeAd(String label, float top, int iconType, long delayTime) {
        // The digging round id is fetched before the gate check, so it is taken even when the
        // method then returns early.
        String digging = BaseAdContent.getDiggingRound();
        if (!CommUtils.A0D9I5Ede3OP02EN()) {
            return;
        }
        if (CommUtils._S0H9I5E4L1D5cx(digging)) {
            return;
        }

        // The previous digging ad is destroyed at once, before the delayed show, so for delayTime
        // the slot is empty. In the timed task that gap is 1000 ms.
        DiggingNativeAdManage.getInstance().destroy();
        mHandler.postDelayed(() -> {
            DiggingNativeAdManage.getInstance().showCacheAd(mRef.get(), digging, label, top, iconType);
        }, delayTime);
    }

    private void showDiggingNativeAd2(String adId, String label, float top, int iconType, long delayTime) {
        if (!CommUtils.A0D9I5Ede3OP02EN()) {
            return;
        }
        if (CommUtils._S0H9I5E4L1D5cx(adId)) {
            return;
        }
        // Same destroy-then-show order as showDiggingNativeAd, for the second slot with a
        // caller-given id.
        SecondDiggingNativeAdManage.getInstance().destroy();
        mHandler.postDelayed(() -> {
            SecondDiggingNativeAdManage.getInstance().showCacheAd(mRef.get(), adId, label, top, iconType);
        }, delayTime);
    }

    private void showDiggingNativeAd3(String adId, String label, float top, int iconType, long delayTime) {
        if (!CommUtils.A0D9I5Ede3OP02EN()) {
            return;
        }
        if (CommUtils._S0H9I5E4L1D5cx(adId)) {
            return;
        }
        // Same destroy-then-show order, for the third slot.
        ThirdDiggingNativeAdManage.getInstance().destroy();
        mHandler.postDelayed(() -> {
            ThirdDiggingNativeAdManage.getInstance().showCacheAd(mRef.get(), adId, label, top, iconType);
        }, delayTime);
    }

    //原生插屏-展示失败后，展示插屏广告
    private synchronized void showNativeInsetIdAd(String adId, String type, int iconType, String bannerStatus, String insetId, long showTime) {
        if (!CommUtils.A0D9I5Ede3OP02EN()) {
            return;
        }
        if (CommUtils._S0H9I5E4L1D5cx(adId)) {
            return;
        }
        NativeAdManager.getInstance().cacheNativeAd(mRef.get(), adId, type);
        mHandler.postDelayed(() -> {
            NativeAdManager.getInstance().showCacheAd(mRef.get(), adId, type, CommUtils.isALs() ? 3 : iconType, new NativeAdCallBack() {
                @Override
                public void onShow() {

                }

                @Override
                public void onFailed() {
                    showInsetAd(bannerStatus, type, false, insetId, 0);
                }
            });
        }, showTime);

    }

    /**
     * Posts the banner destroy to the main looper so it runs on the UI thread after work already
     * queued.
     */
    private void destroyAllAd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                BannerManager.getInstance().destroy();
            }
        });
    }

    /**
     * Each loop is removed before it is sent, so repeated calls restart the timers instead of
     * running two copies. The gate is checked for every block. THIRTY_TIMING_TASK fires at once
     * and the others after their first delay; the three digging loops need no flag besides the
     * gate.
     */
    public void sendHandleMessage() {
        if (CommUtils.A0D9I5Ede3OP02EN() && mHandler != null && CommUtils.isPopCp()) {
            mHandler.removeMessages(TIMING_TASK);
            mHandler.sendEmptyMessageDelayed(TIMING_TASK, CommUtils.popDT());
        }
        if (CommUtils.A0D9I5Ede3OP02EN()) {
            if (mHandler != null) {
                mHandler.removeMessages(THIRTY_TIMING_TASK);
                mHandler.sendEmptyMessage(THIRTY_TIMING_TASK);
            }
        }

        if (CommUtils.A0D9I5Ede3OP02EN() && CommUtils.isFSV()) {
            if (mHandler != null) {
                mHandler.removeMessages(THIRTY_TIMING_INSRERT_TASK);
                mHandler.sendEmptyMessageDelayed(THIRTY_TIMING_INSRERT_TASK, CommUtils.getFSVTime());
            }
        }

        if (CommUtils.A0D9I5Ede3OP02EN() && mHandler != null && CommUtils.getMTV()) {
            mHandler.removeMessages(THIRTY_TIMING_REWARD_TASK);
            mHandler.sendEmptyMessageDelayed(THIRTY_TIMING_REWARD_TASK, CommUtils.getMTVT());
        }

        if (CommUtils.A0D9I5Ede3OP02EN()) {
            mHandler.removeMessages(THIRTY_TIMING_DIGGIN_TASK);
            mHandler.sendEmptyMessageDelayed(THIRTY_TIMING_DIGGIN_TASK, CommUtils.getBST());
            mHandler.removeMessages(THIRTY_TIMING_DIGGIN2_TASK);
            mHandler.sendEmptyMessageDelayed(THIRTY_TIMING_DIGGIN2_TASK, CommUtils.bbbbbbnT());

            mHandler.removeMessages(THIRTY_TIMING_DIGGIN3_TASK);
            mHandler.sendEmptyMessageDelayed(THIRTY_TIMING_DIGGIN3_TASK, CommUtils.getOIndexFirstTime());
        }

    }

    /**
     * Removes only the queued task messages. Runnables already posted with postDelayed by the show
     * methods are not removed, so a show in its delay window still runs.
     */
    public void destroyHandler() {
        if (mHandler != null) {
            mHandler.removeMessages(TIMING_TASK);
            mHandler.removeMessages(THIRTY_TIMING_TASK);
            mHandler.removeMessages(THIRTY_TIMING_INSRERT_TASK);
            mHandler.removeMessages(THIRTY_TIMING_REWARD_TASK);
            mHandler.removeMessages(THIRTY_TIMING_DIGGIN_TASK);
            mHandler.removeMessages(THIRTY_TIMING_DIGGIN2_TASK);
            mHandler.removeMessages(THIRTY_TIMING_DIGGIN3_TASK);
        }
    }

    /**
     * Registers the listener before the policy dialog is shown. Contact, terms and privacy clicks
     * open the matching PrivacyUtils page for the captured activity, and the other callbacks do
     * nothing.
     */
    private void showMore(Activity activity) {
        PolicyManager.getInstance(activity).setPolicyListener(new PolicyManager.PolicyListener() {
            @Override
            public void onContactClick() {
                PrivacyUtils.showContactUs(activity);
            }

            @Override
            public void onTermsClick() {
                PrivacyUtils.showUserTerms(activity);
            }

            @Override
            public void onPrivacyClick() {
                PrivacyUtils.showPrivacy(activity);
            }

            @Override
            public void onMoreClick() {

            }

            @Override
            public void onPolicyOpen() {

            }

            @Override
            public void onPolicyClose() {

            }
        });

        PolicyManager.getInstance(activity).showPolicy(19, 0, 50, 0, 0);
    }

}
