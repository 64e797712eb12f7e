package com.ixdevex.xiaomi.boot.ad.nativeAd;

/**
 * Told by NativeAdManager.showCacheAd whether a kept ad was shown or none was kept.
 */
public interface NativeAdCallBack {

    void onShow();

    void onFailed();
}
