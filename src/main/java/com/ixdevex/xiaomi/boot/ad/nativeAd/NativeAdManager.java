/*
 * Unlike the interstitial, showCacheAd here does not load. It shows only an ad kept earlier by
 * cacheNativeAd, centred on the content, and reports the outcome through NativeAdCallBack.
 */
package com.ixdevex.xiaomi.boot.ad.nativeAd;

import android.app.Activity;
import android.view.Gravity;

import com.ixdevex.xiaomi.boot.ad.utils.AdCache;
import com.ixdevex.xiaomi.boot.ad.utils.AdViewUtils;
import com.miui.zeus.mimo.sdk.NativeAdData;

//原生插屏：先缓存，展示时取缓存的广告
public class NativeAdManager {

    private static final NativeAdManager mInstance = new NativeAdManager();
    private final AdCache mCache = new AdCache();

    public static NativeAdManager getInstance() {
        return mInstance;
    }

    public void cacheNativeAd(Activity activity, String adId, String type) {
        mCache.keep(adId);
    }

    public void showCacheAd(Activity activity, String adId, String type, int iconType, NativeAdCallBack callBack) {
        // remove empties the slot, so a second show of the same id fails until cacheNativeAd keeps
        // another ad.
        NativeAdData data = mCache.remove(adId);
        if (data == null) {
            if (callBack != null) {
                callBack.onFailed();
            }
            return;
        }
        AdViewUtils.show(activity, data, iconType, Gravity.CENTER, 0, null);
        if (callBack != null) {
            callBack.onShow();
        }
    }
}
