/*
 * Key strings for looking up ad unit and analytics tracking ids through RemoteSettings; each value
 * must match a key in the settings map.
 */
package com.galtara.bubbles;

/** Names of the remote settings that GameActivity reads; GameConfig gives their defaults. */
public final class SettingKeys {
    public static final String ADMOB_BANNER_ID = "ADMOB_BANNER_ID_KEY_STRING";
    public static final String ADMOB_INTERSTITIAL_ID = "ADMOB_INTERSTITIAL_ID_KEY_STRING";
    public static final String ADMOB_INTERSTITIAL_VIDEO_ID = "ADMOB_INTERSTITIAL_VIDEO_ID_KEY_STRING";
    public static final String ADMOB_VUNGLE_APP_ID = "ADMOB_VUNGLE_APP_ID_KEY_STRING";
    public static final String ANALYTICS_TRACKING_ID = "ANALYTICS_TRACKING_ID_KEY_STRING";
}
