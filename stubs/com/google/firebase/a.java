package com.google.firebase;

import android.content.Context;

/** Stand-in for Firebase's app-id lookup: the google_app_id string resource, "" when the app has none. */
public final class a {
    public static String a(Context context) {
        int id = context.getResources().getIdentifier("google_app_id", "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
