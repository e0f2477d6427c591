/*
 * Static holder for the platform UI, through which BubblesGame shows event messages.
 */
package com.galtara.services;

/** Platform user interface that the game asks for. */
public abstract class UiService {
    public static UiService instance;

    public abstract void showMessage(String title, String body);
}
