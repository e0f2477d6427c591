package com.facebook;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Facebook SDK set-up: debug logging switch and start-up, written to logcat. */
public final class c {
    public static void a(boolean debugLogging) {
        Log.i("FacebookSdk", "debug logging " + debugLogging);
    }

    public static void a(Context context) {
        Log.i("FacebookSdk", "initialize " + context.getPackageName());
    }
}
