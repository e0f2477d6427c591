/*
 * Static holder for the platform's ExternalActions, set through init().
 */
package com.galtara.services;

public abstract class ExternalActions {
    public static ExternalActions instance;

    public static void init(ExternalActions actions) {
        instance = actions;
    }
}
