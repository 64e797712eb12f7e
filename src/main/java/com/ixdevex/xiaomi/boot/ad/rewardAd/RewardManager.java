/*
 * Keeps reward ads in an AdCache by id and shows one full screen in the activity given. The
 * activity's finish is tied both to the ad's close button and to a failed load.
 */
package com.ixdevex.xiaomi.boot.ad.rewardAd;

import android.app.Activity;
import android.view.Gravity;

import com.ixdevex.xiaomi.boot.ad.utils.AdCache;
import com.ixdevex.xiaomi.boot.ad.utils.AdViewUtils;
import com.miui.zeus.mimo.sdk.AdLoader;
import com.miui.zeus.mimo.sdk.NativeAdData;

//激励视频：先缓存，在RewardAdActivity中全屏展示
public class RewardManager {

    private static final RewardManager mInstance = new RewardManager();
    private final AdCache mCache = new AdCache();

    public static RewardManager getInstance() {
        return mInstance;
    }

    public void cacheRewardAd(Activity activity, String event, String unit, String adId) {
        mCache.keep(adId);
    }

    //关闭广告或没有广告时结束activity
    public void showRewardAd(Activity activity, String event, String unit, String adId) {
        mCache.take(adId, new AdLoader.Listener() {
            @Override
            public void onLoaded(NativeAdData data) {
                // The close button removes the view first, then runs activity::finish.
                AdViewUtils.show(activity, data, 3, Gravity.CENTER, 0, activity::finish);
            }

            @Override
            public void onFailed(String error) {
                // With a missing or empty id the load fails, so the screen closes at once instead
                // of staying blank.
                activity.finish();
            }
        });
    }
}
