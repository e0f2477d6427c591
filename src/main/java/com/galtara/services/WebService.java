/*
 * Static holder for the platform's web service; the class declares no methods.
 */
package com.galtara.services;

public abstract class WebService {
    public static WebService instance;
}
