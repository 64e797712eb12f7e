package com.miui.zeus.mimo.sdk;

/**
 * Stand-in for the data of one ad from Xiaomi's ad network, an ad service that can't be had here.
 * Its title and description name the ad id it was loaded for.
 */
public class NativeAdData {

    private final String title;
    private final String description;

    public NativeAdData(String adId) {
        title = "Ad " + adId;
        description = "Loaded for ad id " + adId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
