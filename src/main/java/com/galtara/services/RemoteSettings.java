/*
 * Static lookups go to the instance set by init(); getString casts whatever the implementation
 * stores under the key.
 */
package com.galtara.services;

/** Settings that may be changed from afar, by key. */
public abstract class RemoteSettings {
    public static RemoteSettings instance;

    public static void init(RemoteSettings settings) {
        instance = settings;
    }

    public static String getString(String key) {
        return (String) instance.get(key);
    }

    protected abstract Object get(String key);
}
