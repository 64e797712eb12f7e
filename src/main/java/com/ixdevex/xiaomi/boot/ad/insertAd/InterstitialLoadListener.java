/*
 * Callback for InterstitialManager.showCacheAd: loadSuccess runs once the ad is laid out, and
 * loadFail runs when no ad could be had.
 */
package com.ixdevex.xiaomi.boot.ad.insertAd;

public interface InterstitialLoadListener {

    void loadSuccess();

    void loadFail();
}
