/*
 * Delivers named events with a payload to a single listener. send() queues events in order while
 * no listener is set, and listen() replaces the listener and replays the queue to it. Both methods
 * are synchronized, so an event sent from another thread during a replay waits until the queue is
 * drained, which keeps the order.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.utils.Array;

/**
 * Events from the platform to the game. An event sent while nobody listens is kept and handed to
 * the next listener.
 */
public final class GameEvents {
    private static Listener listener;
    /**
     * Each entry is {name, payload}.
     */
    private static final Array<Object[]> pending = new Array<>();

    public interface Listener {
        void onEvent(String name, Object payload);
    }

    public static class Message {
        public final String title;
        public final String body;

        public Message(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }

    public static synchronized void send(String name, Object payload) {
        if (listener == null) {
            pending.add(new Object[]{name, payload});
        } else {
            listener.onEvent(name, payload);
        }
    }

    public static synchronized void listen(Listener newListener) {
        // The previous listener, if any, receives nothing further.
        listener = newListener;
        for (Object[] event : pending) {
            newListener.onEvent((String) event[0], event[1]);
        }
        pending.clear();
    }
}
