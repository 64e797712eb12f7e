package com.ixdevex.xiaomi.boot.ad.nativeAd;

import com.miui.zeus.mimo.sdk.NativeAdData;

/**
 * Receives the loaded ad data or the load error from BannerNativeAdManage.showCacheAd.
 */
public interface NativeAdLoadListener {

    void onNativeAdLoaded(NativeAdData data);

    void onNativeAdLoadFail(String error);
}
