/*
 * Static holder for the platform's ad implementation, which the game uses to show interstitials.
 */
package com.galtara.services;

/** Advertising as the game sees it. */
public abstract class Ads {
    public static Ads instance;

    public enum AdsType {
        BANNER, INTERSTITIAL
    }

    public abstract void showInterstitial();
}
