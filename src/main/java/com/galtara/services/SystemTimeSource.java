/*
 * TimeSource backed by the system wall clock, in milliseconds since the epoch.
 */
package com.galtara.services;

public class SystemTimeSource extends TimeSource {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
