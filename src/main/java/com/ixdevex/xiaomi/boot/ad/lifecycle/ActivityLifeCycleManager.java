/*
 * Registered on the Application by init, it follows each activity's start and stop to stop
 * AdManager's timed messages in the background and post them again on return. releaseLock lets
 * other code cancel that return.
 */
package com.ixdevex.xiaomi.boot.ad.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ixdevex.xiaomi.boot.ad.manager.AdManager;

/**
 * Counts the started activities: the timed ads stop when the app goes to the background, and start
 * again when it comes back, unless the lock was released in between.
 */
public class ActivityLifeCycleManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityLifeCycleManager mInstance = new ActivityLifeCycleManager();
    /**
     * Activities started and not yet stopped; the stop of the last one brings this to 0.
     */
    private int mStarted;
    /**
     * True from going to the background until the next start or releaseLock. A start posts the
     * timed messages only while this is true.
     */
    private boolean mLocked;

    public static ActivityLifeCycleManager getInstance() {
        return mInstance;
    }

    public void init(Application application) {
        // Reset so that calling init again starts counting from zero.
        mStarted = 0;
        mLocked = false;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void releaseLock() {
        mLocked = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStarted++;
        if (mLocked) {
            mLocked = false;
            AdManager.getInstance().sendHandleMessage();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement: with one activity started, its stop goes 1 → 0 and locks; with two, 2 → 1
        // and nothing changes.
        if (--mStarted == 0) {
            mLocked = true;
            AdManager.getInstance().destroyHandler();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
