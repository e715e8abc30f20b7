package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's LoadAdError (stubs/, not the real SDK). */
public class LoadAdError {
    public static final int NO_FILL = 3;
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
