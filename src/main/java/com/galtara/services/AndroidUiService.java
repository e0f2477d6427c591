/*
 * Implements UiService with an alert dialog whose OK button only closes it; the dialog is posted
 * to the UI thread, so any thread may call showMessage().
 */
package com.galtara.services;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows messages in a dialog, on the UI thread. */
public class AndroidUiService extends UiService {
    private final Activity activity;

    public AndroidUiService(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showMessage(String title, String body) {
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity).setTitle(title).setMessage(body)
                .setPositiveButton(android.R.string.ok, null).show());
    }
}
