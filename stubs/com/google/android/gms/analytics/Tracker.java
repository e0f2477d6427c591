package com.google.android.gms.analytics;

import android.util.Log;

/** Stand-in for a Google Analytics tracker: writes the values and hits it receives to logcat. */
public final class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void a(String key, String value) {
        Log.i("Tracker", trackingId + " set " + key + "=" + value);
    }

    public void send(String category, String action) {
        Log.i("Tracker", trackingId + " event " + category + "/" + action);
    }
}
