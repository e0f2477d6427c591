package com.google.android.gms.analytics;

import android.content.Context;

/** Stand-in for Google Analytics: hands out trackers that write to logcat. */
public final class GoogleAnalytics {
    public static GoogleAnalytics a(Context context) {
        return new GoogleAnalytics();
    }

    public Tracker a(String trackingId) {
        return new Tracker(trackingId);
    }
}
