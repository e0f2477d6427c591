/*
 * Callers such as NotificationsImpl read the time from the static instance.
 */
package com.galtara.services;

/** The current time, replaceable where a fixed clock is wanted. */
public abstract class TimeSource {
    public static TimeSource instance;

    public abstract long currentTimeMillis();
}
