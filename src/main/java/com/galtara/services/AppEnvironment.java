/*
 * The static isDebug and isDebugLogging delegate to the platform instance, which must be set
 * before either is called.
 */
package com.galtara.services;

/** What the game may ask of the build it runs in. */
public abstract class AppEnvironment {
    public static AppEnvironment instance;

    public static boolean isDebug() {
        return instance.debug();
    }

    public static boolean isDebugLogging() {
        return instance.debugLogging();
    }

    protected abstract boolean debug();

    protected abstract boolean debugLogging();
}
