package com.ixdevex.xiaomi.boot.ad.nativeAd;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.ixdevex.xiaomi.boot.ad.utils.AdViewUtils;
import com.miui.zeus.mimo.sdk.AdLoader;

/**
 * A digging slot: its ad is shown top pixels below the top of the content.
 * SecondDiggingNativeAdManage and ThirdDiggingNativeAdManage are the other two slots, each with an
 * instance of its own.
 */
public class DiggingNativeAdManage {

    private static final DiggingNativeAdManage mInstance = new DiggingNativeAdManage();
    private View mShown;

    /**
     * Protected so the second and third slots can extend it, each keeping its own mShown.
     */
    protected DiggingNativeAdManage() {
    }

    public static DiggingNativeAdManage getInstance() {
        return mInstance;
    }

    public void showCacheAd(Activity activity, String adId, String label, float top, int iconType) {
        // label is not used. top is truncated to whole pixels: 12.9 gives 12.
        AdLoader.load(adId, data -> mShown = AdViewUtils.show(activity, data, iconType, Gravity.TOP | Gravity.CENTER_HORIZONTAL, (int) top, null));
    }

    public void destroy() {
        AdViewUtils.remove(mShown);
    }
}
