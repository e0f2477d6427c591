/*
 * Keeps every adapter for lifecycle calls and a second list of those registered for interstitials;
 * the Builder fills both and shows banners straight away. showInterstitial() walks the providers
 * in preference order and stops at the first adapter with a loaded ad, so a provider with nothing
 * ready falls through to the next.
 */
package com.galtara.services;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.utils.Array;
import com.galtara.bubbles.GameConstants;
import com.galtara.services.ads.admob.AdmobAdapter;

/**
 * Shows ads through the adapters registered for each type, on the UI thread. Nothing shows unless
 * GameConstants.adsEnabled; interstitials also need interstitialEnabled, and are asked of the
 * providers in GameConstants.interstitialAdProviders order.
 */
public class AdsManager extends Ads implements LifecycleListener {
    private final Activity activity;
    private final Array<AdmobAdapter> adapters = new Array<>();
    /**
     * A subset of adapters, in registration order.
     */
    private final Array<AdmobAdapter> interstitialAdapters = new Array<>();

    private AdsManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showInterstitial() {
        if (!GameConstants.adsEnabled || !GameConstants.interstitialEnabled) {
            return;
        }
        // Ad views must be touched on the Android UI thread, and the game calls this from its
        // render thread through finishLevel.
        activity.runOnUiThread(() -> {
            for (String provider : GameConstants.interstitialAdProviders) {
                for (AdmobAdapter adapter : interstitialAdapters) {
                    // Adapters are matched by name. The return leaves the lambda, so it ends the
                    // whole search, not just the inner loop.
                    if (adapter.name.equals(provider) && adapter.showInterstitial()) {
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void pause() {
        // Lifecycle calls go to every adapter, whether banner or interstitial.
        for (AdmobAdapter adapter : adapters) {
            adapter.pause();
        }
    }

    @Override
    public void resume() {
        for (AdmobAdapter adapter : adapters) {
            adapter.resume();
        }
    }

    @Override
    public void dispose() {
        for (AdmobAdapter adapter : adapters) {
            adapter.destroy();
        }
    }

    public static class Builder {
        public final AdsManager manager;

        public Builder(Activity activity, RelativeLayout layout) {
            manager = new AdsManager(activity);
        }

        public void addAdapter(Array<AdsType> types, AdmobAdapter adapter) {
            manager.adapters.add(adapter);
            // The true argument compares by identity, which is enough for enum constants.
            if (types.contains(AdsType.INTERSTITIAL, true)) {
                manager.interstitialAdapters.add(adapter);
            }
            if (types.contains(AdsType.BANNER, true) && GameConstants.adsEnabled) {
                // showBanner does nothing unless the adapter's banner was already set up by the
                // time it runs.
                manager.activity.runOnUiThread(adapter::showBanner);
            }
        }
    }
}
