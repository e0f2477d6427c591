/*
 * Adds no behaviour to AdmobAdapter: the only constructor passes the name, activity and layout
 * straight up, so just the type differs.
 */
package com.galtara.services.ads.admob;

import android.app.Activity;
import android.widget.RelativeLayout;

/** An AdmobAdapter under its own provider name, for video interstitials. */
public class AdmobVideoAdapter extends AdmobAdapter {
    public AdmobVideoAdapter(String name, Activity activity, RelativeLayout layout) {
        super(name, activity, layout);
    }
}
