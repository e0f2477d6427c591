/*
 * Android PurchaseService whose lifecycle hooks do nothing. Its BillingHelper claims only activity
 * results that carry REQUEST_CODE.
 */
package com.galtara.services;

import android.app.Activity;
import android.content.Intent;

import com.badlogic.gdx.LifecycleListener;

/** In-app purchases. There is no store here, so nothing is ever bought. */
public class PurchaseServiceImpl extends PurchaseService implements LifecycleListener {
    public final BillingHelper billingHelper = new BillingHelper();

    public PurchaseServiceImpl(Activity activity) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    /** Owns the purchase flow's request code; any other result is not its own. */
    public static class BillingHelper {
        public static final int REQUEST_CODE = 10001;

        /**
         * True only for REQUEST_CODE; resultCode and data are never read.
         */
        public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
            return requestCode == REQUEST_CODE;
        }
    }
}
