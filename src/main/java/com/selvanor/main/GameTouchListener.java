/*
 * Forwards every touch on the view it is set on to libGDX's AndroidInput and returns that input's
 * answer, so libGDX alone decides whether the event is consumed.
 */
package com.selvanor.main;

import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidInput;

/** Hands each touch on the game view to libGDX's input. */
public class GameTouchListener implements View.OnTouchListener {
    private final AndroidInput input;

    public GameTouchListener(AndroidInput input) {
        this.input = input;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return input.onTouch(view, event);
    }
}
