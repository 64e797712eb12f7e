package com.ixdevex.xiaomi.boot.ad.nativeAd;

public class DiggingNativeAdManages extends DiggingNativeAdManage {

    private static final DiggingNativeAdManages mInstance = new DiggingNativeAdManages();

    public static DiggingNativeAdManages getInstance() {
        return mInstance;
    }
}
