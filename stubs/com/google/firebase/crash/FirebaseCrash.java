package com.google.firebase.crash;

import android.util.Log;

/** Stand-in for Firebase Crash Reporting: writes what it receives to logcat. */
public final class FirebaseCrash {
    public static void a(String message) {
        Log.i("FirebaseCrash", message);
    }

    public static void a(Throwable e) {
        Log.e("FirebaseCrash", "exception", e);
    }
}
