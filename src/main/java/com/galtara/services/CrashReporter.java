/*
 * Holds one static Handler; callers such as AdvertisingIdProvider pass failures to it directly.
 */
package com.galtara.services;

/** Crash reporting: the platform sets the handler that sends messages and exceptions on. */
public final class CrashReporter {
    public static Handler instance;

    public interface Handler {
        void log(String message);

        void logException(Throwable e);
    }
}
