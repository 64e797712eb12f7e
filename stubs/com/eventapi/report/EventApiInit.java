package com.eventapi.report;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics event report's start-up, which can't be had here: it logs what it is
 * given.
 */
public class EventApiInit {

    private static final EventApiInit mInstance = new EventApiInit();

    public static EventApiInit getInstance() {
        return mInstance;
    }

    public void initEventReport(Context context, String channel) {
        Log.i("EventApiInit", "initEventReport " + channel);
    }
}
