package com.google.android.ump;

import android.app.Activity;
import standin.StandIn;

/**
 * Stand-in for the User Messaging Platform's consent information (stubs/, not the real SDK). An
 * update fails, as offline, unless a test fills "consent"; then consent is required and a form is
 * available.
 */
public class ConsentInformation {
    /**
     * Starts UNKNOWN in every instance; the real SDK keeps the last status across calls and
     * launches.
     */
    private int consentStatus = ConsentStatus.UNKNOWN;
    private boolean consentFormAvailable;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        StandIn.load("consent", "info update", () -> {
            consentStatus = ConsentStatus.REQUIRED;
            consentFormAvailable = true;
            onSuccess.onConsentInfoUpdateSuccess();
        }, () -> onFailure.onConsentInfoUpdateFailure(new FormError("No network")));
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return consentFormAvailable;
    }

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
