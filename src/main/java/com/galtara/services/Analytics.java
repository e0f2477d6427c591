/*
 * Gives the game one static entry point for events; logEvent forwards to the instance, whose log()
 * does the sending.
 */
package com.galtara.services;

/** Game analytics. Events are dropped while no instance is set, as for installs left out of sampling. */
public abstract class Analytics {
    public static Analytics instance;

    public static void logEvent(String category, String action) {
        if (instance != null) {
            instance.log(category, action);
        }
    }

    protected abstract void log(String category, String action);
}
