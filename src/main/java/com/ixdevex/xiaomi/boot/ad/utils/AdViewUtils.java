package com.ixdevex.xiaomi.boot.ad.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixdevex.xiaomi.boot.R;
import com.miui.zeus.mimo.sdk.NativeAdData;

/**
 * Lays the ad views of every manager on the activity's content. iconType sets the size: 1 a strip
 * across the screen, 2 a card, 3 the whole screen. Without an activity nothing is shown, and show
 * returns null.
 */
public class AdViewUtils {

    /**
     * The view goes on android.R.id.content. onClose runs after the view is removed, and only on a
     * click of its close button.
     */
    public static View show(Activity activity, NativeAdData data, int iconType, int gravity, int top, Runnable onClose) {
        if (activity == null) {
            return null;
        }
        View ad = LayoutInflater.from(activity).inflate(R.layout.ad_view, null);
        ((TextView) ad.findViewById(R.id.ad_title)).setText(data.getTitle());
        ((TextView) ad.findViewById(R.id.ad_description)).setText(data.getDescription());
        ad.findViewById(R.id.ad_close).setOnClickListener(v -> {
            remove(ad);
            if (onClose != null) {
                onClose.run();
            }
        });
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width wraps only for type 2, and height fills only for type 3. Type 1 or any other value
        // gives full width and content height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(iconType == 2 ? wrap : match, iconType == 3 ? match : wrap, gravity);
        // top is the top margin in pixels.
        params.topMargin = top;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(ad, params);
        return ad;
    }

    public static void remove(View ad) {
        // Does nothing for null or a view without a parent, so it can run twice on the same view.
        if (ad != null && ad.getParent() != null) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
    }
}
