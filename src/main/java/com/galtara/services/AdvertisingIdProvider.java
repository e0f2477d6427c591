/*
 * Looks up the advertising id on a new thread because the Play services call blocks. It then
 * switches to the UI thread to store the id, set ready, and run and clear the queued callbacks.
 * The first queued callback is the one passed to the constructor.
 */
package com.galtara.services;

import android.app.Activity;

import com.badlogic.gdx.utils.Array;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Fetches the advertising id off the UI thread, then hands it, on the UI thread, to every callback
 * queued until then. Failures go to CrashReporter.
 */
public class AdvertisingIdProvider {
    public static AdvertisingIdProvider instance;

    public final Activity activity;
    /**
     * volatile so other threads see the flag once the UI thread sets it; advertisingId is written
     * just before it.
     */
    public volatile boolean ready;
    public String advertisingId;
    public final Array<Callback> pendingCallbacks = new Array<>();

    public interface Callback {
        void onAdvertisingId(String advertisingId);
    }

    public AdvertisingIdProvider(Activity activity, Callback callback) {
        this.activity = activity;
        pendingCallbacks.add(callback);
        new Thread(() -> {
            try {
                String id = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
                activity.runOnUiThread(() -> {
                    advertisingId = id;
                    ready = true;
                    for (Callback pending : pendingCallbacks) {
                        pending.onAdvertisingId(id);
                    }
                    pendingCallbacks.clear();
                });
            } catch (Exception e) {
                // On failure ready stays false and the queued callbacks never run.
                CrashReporter.instance.logException(e);
            }
        }).start();
    }
}
