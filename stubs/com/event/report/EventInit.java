package com.event.report;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's start-up, which can't be had here: it logs what it is given.
 */
public class EventInit {

    private static final EventInit mInstance = new EventInit();

    public static EventInit getInstance() {
        return mInstance;
    }

    public void preInit(Context context, String appKey, String channel) {
        Log.i("EventInit", "preInit " + appKey + ", " + channel);
    }

    public void umInit(Context context, String appKey, String channel, boolean logEnabled) {
        Log.i("EventInit", "umInit " + appKey + ", " + channel + ", " + logEnabled);
    }
}
