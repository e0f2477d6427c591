/*
 * Caches one Preferences object and reloads it whenever Gdx.app changes, so every caller shares
 * the instance of the current application.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The game's own preferences, "magic.forest.bubbles". One instance per application, so that what
 * is put through get() is written by flush().
 */
public final class GamePrefs {
    private static Application application;
    private static Preferences preferences;

    public static synchronized Preferences get() {
        // Compared by identity, and the first call always loads because application starts out
        // null.
        if (application != Gdx.app) {
            application = Gdx.app;
            preferences = application.getPreferences("magic.forest.bubbles");
        }
        return preferences;
    }

    /**
     * Reads as 0 when the key was never written.
     */
    public static int getSessionCount() {
        return get().getInteger("SESSION_COUNT");
    }

    public static void flush() {
        get().flush();
    }
}
