package com.google.android.gms.ads.mediation;

/** Stand-in for the mediation adapter type that keys network extras. */
public interface MediationAdapter {
}
