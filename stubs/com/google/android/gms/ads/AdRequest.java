package com.google.android.gms.ads;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for an ad request: holds the mediation networks' extras, asks no server. */
public final class AdRequest {
    final Map<Class<? extends MediationAdapter>, Bundle> extras = new HashMap<>();

    public static final class Builder {
        private final AdRequest request = new AdRequest();

        public Builder addNetworkExtrasBundle(Class<? extends MediationAdapter> adapter, Bundle extras) {
            request.extras.put(adapter, extras);
            return this;
        }

        /**
         * Returns the one shared request; the real builder makes a new one.
         */
        public AdRequest build() {
            return request;
        }
    }
}
