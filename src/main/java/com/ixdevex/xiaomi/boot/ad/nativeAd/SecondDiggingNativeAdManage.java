/*
 * Second digging slot: its own singleton, and so its own shown view, with all behaviour inherited.
 */
package com.ixdevex.xiaomi.boot.ad.nativeAd;

public class SecondDiggingNativeAdManage extends DiggingNativeAdManage {

    private static final SecondDiggingNativeAdManage mInstance = new SecondDiggingNativeAdManage();

    public static SecondDiggingNativeAdManage getInstance() {
        return mInstance;
    }
}
