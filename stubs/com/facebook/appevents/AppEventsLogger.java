package com.facebook.appevents;

import android.app.Activity;
import android.util.Log;

/** Stand-in for Facebook's app-event logger: logs the activation to logcat. */
public final class AppEventsLogger {
    public static void a(Activity activity) {
        Log.i("AppEventsLogger", "activate " + activity.getLocalClassName());
    }
}
