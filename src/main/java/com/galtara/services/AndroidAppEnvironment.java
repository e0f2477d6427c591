/*
 * Answers both questions from Android at each call, so attaching a debugger or changing the log
 * level takes effect without a restart.
 */
package com.galtara.services;

import android.os.Debug;
import android.util.Log;

/** Debug means a debugger is attached; debug logging is switched on for the app's log tag. */
public class AndroidAppEnvironment extends AppEnvironment {
    @Override
    protected boolean debug() {
        return Debug.isDebuggerConnected();
    }

    @Override
    protected boolean debugLogging() {
        return Log.isLoggable("magic.forest.bubbles", Log.DEBUG);
    }
}
