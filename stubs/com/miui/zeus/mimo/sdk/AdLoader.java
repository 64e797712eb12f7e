package com.miui.zeus.mimo.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for Xiaomi's ad network, an ad service that can't be had here: every ad of the app loads
 * through it. It answers later on the main looper with an ad for the id asked for, or with a
 * failure when the id is empty.
 */
public class AdLoader {

    public interface Listener {
        void onLoaded(NativeAdData data);

        default void onFailed(String error) {
        }
    }

    public static void load(String adId, Listener listener) {
        Log.i("AdLoader", "load " + adId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adId)) {
                listener.onFailed("no ad id");
            } else {
                listener.onLoaded(new NativeAdData(adId));
            }
        });
    }
}
