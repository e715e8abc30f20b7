package com.google.android.ump;

import android.app.Activity;
import standin.StandIn;

/** Stand-in for the User Messaging Platform's consent form (stubs/, not the real SDK). */
public class ConsentForm {
    /**
     * The listener is never called here, unlike the real form, which calls it on dismissal.
     */
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        StandIn.calls.add("consent form shown");
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
