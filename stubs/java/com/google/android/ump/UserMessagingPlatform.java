package com.google.android.ump;

import android.content.Context;
import standin.StandIn;

/** Stand-in for the User Messaging Platform's entry point (stubs/, not the real SDK). */
public class UserMessagingPlatform {
    /**
     * Gives a new object with UNKNOWN status each call; the real SDK keeps status.
     */
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        StandIn.load("consent", "form", () -> onSuccess.onConsentFormLoadSuccess(new ConsentForm()),
                () -> onFailure.onConsentFormLoadFailure(new FormError("No network")));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
