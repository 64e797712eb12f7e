package com.ixdevex.xiaomi.boot.ad.utils;

import com.miui.zeus.mimo.sdk.AdLoader;
import com.miui.zeus.mimo.sdk.NativeAdData;

import java.util.HashMap;

/**
 * The loaded ads kept by ad id. A kept ad is taken, and so shown, once.
 */
public class AdCache extends HashMap<String, NativeAdData> {

    public void keep(String adId) {
        // Stored only when the load answers. A second keep for the same id replaces the first ad.
        AdLoader.load(adId, data -> put(adId, data));
    }

    //取缓存的广告，没有时现加载
    public void take(String adId, AdLoader.Listener listener) {
        // Removed before it is handed on, so one kept ad is shown only once.
        NativeAdData data = remove(adId);
        if (data != null) {
            listener.onLoaded(data);
        } else {
            AdLoader.load(adId, listener);
        }
    }
}
