/*
 * Built through Builder, whose public fields are set first and copied by build(). The tracker is
 * called for every event, and Firebase only when its field is non-null.
 */
package com.galtara.services;

import android.os.Bundle;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

/** Sends each event to the Google Analytics tracker, and to Firebase Analytics when there is one. */
public class AnalyticsImpl extends Analytics {
    private final Tracker tracker;
    private final FirebaseAnalytics firebaseAnalytics;

    private AnalyticsImpl(Builder builder) {
        tracker = builder.tracker;
        firebaseAnalytics = builder.firebaseAnalytics;
    }

    @Override
    protected void log(String category, String action) {
        tracker.send(category, action);
        if (firebaseAnalytics != null) {
            Bundle params = new Bundle();
            // Firebase receives the category as the event name and the action as its single
            // parameter.
            params.putString("action", action);
            firebaseAnalytics.logEvent(category, params);
        }
    }

    public static class Builder {
        /**
         * Must be set before build(), since log() calls it without a null check.
         */
        public Tracker tracker;
        public FirebaseAnalytics firebaseAnalytics;

        public AnalyticsImpl build() {
            return new AnalyticsImpl(this);
        }
    }
}
