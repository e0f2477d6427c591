/*
 * Android ExternalActions that keeps nothing from the activity it is given.
 */
package com.galtara.services;

import android.app.Activity;

public class ExternalActionsImpl extends ExternalActions {
    public ExternalActionsImpl(Activity activity) {
    }
}
