/*
 * Serves RemoteSettings from a map that GameConfig.buildSettingsMap builds once per instance; a
 * key missing from the map gives null.
 */
package com.galtara.services;

import android.content.Context;

import com.selvanor.main.GameConfig;

import java.util.Map;

/** Remote settings as the app ships them: the defaults of GameConfig.buildSettingsMap. */
public class RemoteSettingsProvider extends RemoteSettings {
    private final Map<String, Object> settings = GameConfig.buildSettingsMap();

    public RemoteSettingsProvider(Context context) {
    }

    @Override
    protected Object get(String key) {
        return settings.get(key);
    }
}
