/*
 * Forwards the Share button to the ShareHandler in the static field, which must be set before
 * share().
 */
package com.galtara.bubbles;

/** The game's Share button calls share(); the platform sets the handler that does it. */
public final class Sharing {
    public static ShareHandler handler;

    public interface ShareHandler {
        void share();
    }

    public static void share() {
        handler.share();
    }
}
