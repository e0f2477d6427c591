/*
 * Static holder for the platform's purchase service; the class declares no methods.
 */
package com.galtara.services;

public abstract class PurchaseService {
    public static PurchaseService instance;
}
