package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Mobile Ads SDK start-up: no network, only a log line. */
public final class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.i("MobileAds", "initialize " + appId);
    }
}
