/*
 * Keeps interstitial ads in an AdCache by ad id and shows one over the whole content. showCacheAd
 * uses the kept ad when there is one and otherwise loads it on the spot, so success or failure
 * reaches the listener either at once or after the load answers.
 */
package com.ixdevex.xiaomi.boot.ad.insertAd;

import android.app.Activity;
import android.view.Gravity;

import com.ixdevex.xiaomi.boot.ad.utils.AdCache;
import com.ixdevex.xiaomi.boot.ad.utils.AdViewUtils;
import com.miui.zeus.mimo.sdk.AdLoader;
import com.miui.zeus.mimo.sdk.NativeAdData;

//全屏插屏广告
public class InterstitialManager {

    private static final InterstitialManager mInstance = new InterstitialManager();
    private final AdCache mCache = new AdCache();

    public static InterstitialManager getInstance() {
        return mInstance;
    }

    public void cacheIntersAd(Activity activity, String unit, String status, boolean isFromTop, String adId) {
        // Only adId is used. The load answers later on the main looper, so a show made before then
        // finds nothing kept and loads again.
        mCache.keep(adId);
    }

    public void showCacheAd(Activity activity, String analysis, String status, boolean isFromTop, String adId, InterstitialLoadListener listener) {
        mCache.take(adId, new AdLoader.Listener() {
            @Override
            public void onLoaded(NativeAdData data) {
                // Type 3 makes the view match the content in both width and height.
                AdViewUtils.show(activity, data, 3, Gravity.CENTER, 0, null);
                if (listener != null) {
                    listener.loadSuccess();
                }
            }

            @Override
            public void onFailed(String error) {
                if (listener != null) {
                    listener.loadFail();
                }
            }
        });
    }
}
