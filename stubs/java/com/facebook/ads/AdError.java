package com.facebook.ads;

/** Stand-in for the Audience Network SDK's AdError (stubs/, not the real SDK). */
public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
