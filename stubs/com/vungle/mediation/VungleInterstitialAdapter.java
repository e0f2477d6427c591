package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationAdapter;

/** Stand-in for Vungle's interstitial mediation adapter: the class only keys the extras. */
public final class VungleInterstitialAdapter implements MediationAdapter {
}
