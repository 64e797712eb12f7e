/*
 * Loads a banner ad for the banner_id resource and lays it at the top or bottom of the activity's
 * content. Only the newest banner stays on screen, and each show is counted in
 * FakerApp.BannerShow.
 */
package com.ixdevex.xiaomi.boot.ad.bannerAd;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.ixdevex.xiaomi.boot.FakerApp;
import com.ixdevex.xiaomi.boot.R;
import com.ixdevex.xiaomi.boot.ad.utils.AdViewUtils;
import com.miui.zeus.mimo.sdk.AdLoader;

//普通banner，showSite为true时在顶部，否则在底部
public class BannerManager {

    private static final BannerManager mInstance = new BannerManager();
    /**
     * The banner view now on screen, or null; destroy takes it off before the next one is laid.
     */
    private View mShown;

    public static BannerManager getInstance() {
        return mInstance;
    }

    public void loadBanner(Activity activity, String analysis, String locale, boolean showSite) {
        if (activity == null) {
            return;
        }
        AdLoader.load(activity.getString(R.string.banner_id), data -> {
            // This runs once the load answers, so a banner shown in the meantime is removed first
            // and two never stack.
            destroy();
            mShown = AdViewUtils.show(activity, data, 1, showSite ? Gravity.TOP : Gravity.BOTTOM, 0, null);
            FakerApp.BannerShow++;
        });
    }

    public void destroy() {
        AdViewUtils.remove(mShown);
    }
}
