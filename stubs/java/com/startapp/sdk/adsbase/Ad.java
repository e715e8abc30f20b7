package com.startapp.sdk.adsbase;

/** Stand-in for the StartApp SDK's Ad (stubs/, not the real SDK). */
public class Ad {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    protected void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
