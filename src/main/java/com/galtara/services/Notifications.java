/*
 * Static holder for the platform's notification service; the class declares no methods.
 */
package com.galtara.services;

public abstract class Notifications {
    public static Notifications instance;
}
