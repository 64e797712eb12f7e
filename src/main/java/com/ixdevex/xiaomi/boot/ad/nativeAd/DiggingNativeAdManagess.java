package com.ixdevex.xiaomi.boot.ad.nativeAd;

public class DiggingNativeAdManagess extends DiggingNativeAdManage {

    private static final DiggingNativeAdManagess mInstance = new DiggingNativeAdManagess();

    public static DiggingNativeAdManagess getInstance() {
        return mInstance;
    }
}
