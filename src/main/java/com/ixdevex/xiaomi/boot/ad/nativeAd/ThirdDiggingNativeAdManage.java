/*
 * Third digging slot: its own singleton, and so its own shown view, with all behaviour inherited.
 */
package com.ixdevex.xiaomi.boot.ad.nativeAd;

public class ThirdDiggingNativeAdManage extends DiggingNativeAdManage {

    private static final ThirdDiggingNativeAdManage mInstance = new ThirdDiggingNativeAdManage();

    public static ThirdDiggingNativeAdManage getInstance() {
        return mInstance;
    }
}
