package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's LoadAdError (stubs/, not the real SDK). */
public class LoadAdError {
    public static final int NO_FILL = 3;
    private final int code;

    public LoadAdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
