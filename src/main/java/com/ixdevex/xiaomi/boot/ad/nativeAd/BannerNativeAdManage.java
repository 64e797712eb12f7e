/*
 * Loads a native ad for the given id and shows it as a bottom banner in place of the last one.
 * Each show is counted in FakerApp.BannerShow, and the ad data or the error is passed to the
 * listener.
 */
package com.ixdevex.xiaomi.boot.ad.nativeAd;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.ixdevex.xiaomi.boot.FakerApp;
import com.ixdevex.xiaomi.boot.ad.utils.AdViewUtils;
import com.miui.zeus.mimo.sdk.AdLoader;
import com.miui.zeus.mimo.sdk.NativeAdData;

//原生banner，展示在底部，替换上一条
public class BannerNativeAdManage {

    private static final BannerNativeAdManage mInstance = new BannerNativeAdManage();
    private View mShown;

    public static BannerNativeAdManage getInstance() {
        return mInstance;
    }

    public void showCacheAd(Activity activity, String nativeId, String locale, int iconType, NativeAdLoadListener listener) {
        AdLoader.load(nativeId, new AdLoader.Listener() {
            @Override
            public void onLoaded(NativeAdData data) {
                // The old banner is removed only when its replacement has arrived, so the slot is
                // not left empty while loading.
                AdViewUtils.remove(mShown);
                mShown = AdViewUtils.show(activity, data, iconType, Gravity.BOTTOM, 0, null);
                FakerApp.BannerShow++;
                // listener is called without a null check, so callers must pass one.
                listener.onNativeAdLoaded(data);
            }

            @Override
            public void onFailed(String error) {
                listener.onNativeAdLoadFail(error);
            }
        });
    }
}
