/*
 * Wraps one AdMob banner and one interstitial for an activity and layout. setupBanner adds a
 * hidden banner and starts loading it, and showBanner makes it visible. setupInterstitial loads an
 * interstitial that reloads itself with the same request whenever it is closed. pause, resume and
 * destroy reach only the banner, and each does nothing before setupBanner. The name, which is
 * admob unless a subclass passes another, is what AdsManager matches against its provider order.
 */
package com.galtara.services.ads.admob;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdapter;

import java.util.HashMap;
import java.util.Map;

/** AdMob banner, kept at the bottom of the game layout, and interstitial, reloaded once closed. */
public class AdmobAdapter {
    public final String name;
    private final Activity activity;
    private final RelativeLayout layout;
    private AdView banner;
    private InterstitialAd interstitial;

    public AdmobAdapter(Activity activity, RelativeLayout layout) {
        this("admob", activity, layout);
    }

    /**
     * Lets subclasses register under another provider name.
     */
    protected AdmobAdapter(String name, Activity activity, RelativeLayout layout) {
        this.name = name;
        this.activity = activity;
        this.layout = layout;
    }

    public void setupBanner(String adUnitId) {
        banner = new AdView(activity);
        banner.setAdUnitId(adUnitId);
        // Stays hidden until showBanner(), although it starts loading right away.
        banner.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom centre of the layout, drawn over whatever else the layout holds.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(banner, params);
        banner.loadAd(new AdRequest.Builder().build());
    }

    public void setupInterstitial(String adUnitId) {
        // An empty map adds no network extras.
        setupInterstitialWithExtras(adUnitId, new HashMap<>());
    }

    public void setupInterstitialWithExtras(String adUnitId, Map<Class<? extends MediationAdapter>, Bundle> extras) {
        AdRequest.Builder builder = new AdRequest.Builder();
        for (Map.Entry<Class<? extends MediationAdapter>, Bundle> entry : extras.entrySet()) {
            // Extras are keyed by mediation adapter class, one bundle per network.
            builder.addNetworkExtrasBundle(entry.getKey(), entry.getValue());
        }
        // Built once and reused for every reload, so each reload carries the same extras.
        AdRequest request = builder.build();
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(adUnitId);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A shown ad is used up, so loading again on close prepares the next one.
                interstitial.loadAd(request);
            }
        });
        interstitial.loadAd(request);
    }

    public void showBanner() {
        if (banner != null) {
            banner.setVisibility(View.VISIBLE);
        }
    }

    /** Returns whether an interstitial was ready and shown. */
    public boolean showInterstitial() {
        // False before setup or while the ad is still loading, which lets AdsManager try the next
        // provider.
        if (interstitial == null || !interstitial.isLoaded()) {
            return false;
        }
        interstitial.show();
        return true;
    }

    public void pause() {
        if (banner != null) {
            banner.pause();
        }
    }

    public void resume() {
        if (banner != null) {
            banner.resume();
        }
    }

    public void destroy() {
        if (banner != null) {
            banner.destroy();
        }
    }
}
