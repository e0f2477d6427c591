/*
 * Holds built-in defaults for ad intervals, cross-promotion tags, and ad and analytics ids, and
 * packs them into a map keyed by setting names. GameActivity tests some ad id fields directly,
 * while the values it hands to adapters come through RemoteSettings.
 */
package com.selvanor.main;

import com.galtara.bubbles.SettingKeys;

import java.util.HashMap;
import java.util.Map;

public final class GameConfig {

    /**
     * Intervals are in milliseconds: 120000 is 2 minutes, 600000 is 10 minutes, and 1000000 is
     * about 16.7 minutes.
     */
    public static Long adsIntervalMs = 120000L;
    public static Long adsVideoIntervalMs = 600000L;
    public static String interstitialLogicJson = "";
    public static Long crossPromotionGameStartIntervalMs = 1000000L;
    public static String crossPromotionGameStartTag = "default";
    public static String crossPromotionAppStartTag = "none";
    public static String crossPromotionAppExitTag = "default";
    public static String crossPromotionAppResumeTag = "none";
    public static String oneTimeEventLogger = "";
    public static String admobBannerId = "ca-app-pub-0000000000000000/1111111111";
    public static String admobInterstitialId = "ca-app-pub-0000000000000000/2222222222";
    public static String admobIntVideoId = "ca-app-pub-0000000000000000/2222222222";
    public static String vungleAppId = "";
    public static String analyticsTrackingId = "UA-000000000-0";

    /**
     * Each call builds a new HashMap, so callers can change it without affecting each other. Key
     * suffixes such as _LONG, _STRING and _JSON match the type of the stored value, and five keys
     * come from SettingKeys constants.
     */
    public static Map<String, Object> buildSettingsMap() {
        Map<String, Object> map = new HashMap<>();

        map.put("ADS_INTERVAL_KEY_LONG", adsIntervalMs);
        map.put("ADS_VIDEO_INTERVAL_KEY_LONG", adsVideoIntervalMs);
        map.put("ADS_INTERSTITIAL_LOGIC_KEY_JSON", interstitialLogicJson);
        map.put("CROSSPROMOTION_GAME_START_TAG_KEY_STRING", crossPromotionGameStartTag);
        map.put("CROSSPROMOTION_APP_START_TAG_KEY_STRING", crossPromotionAppStartTag);
        map.put("CROSSPROMOTION_APP_EXIT_TAG_KEY_STRING", crossPromotionAppExitTag);
        map.put("CROSSPROMOTION_GAME_START_INTERVAL_KEY_LONG", crossPromotionGameStartIntervalMs);
        map.put(SettingKeys.ADMOB_BANNER_ID, admobBannerId);
        map.put("ONE_TIME_EVENT_LOGGER_KEY_STRING", oneTimeEventLogger);
        map.put("CROSSPROMOTION_APP_RESUME_TAG_KEY_STRING", crossPromotionAppResumeTag);
        map.put(SettingKeys.ADMOB_INTERSTITIAL_ID, admobInterstitialId);
        map.put(SettingKeys.ADMOB_INTERSTITIAL_VIDEO_ID, admobIntVideoId);
        map.put(SettingKeys.ADMOB_VUNGLE_APP_ID, vungleAppId);
        map.put(SettingKeys.ANALYTICS_TRACKING_ID, analyticsTrackingId);

        return map;
    }
}
