package com.google.android.gms.ads;

import android.content.Context;
import standin.StandIn;

/** Stand-in for the Google Mobile Ads SDK's entry point (stubs/, not the real SDK). */
public class MobileAds {
    public static void initialize(Context context) {
        StandIn.calls.add("admob init");
    }
}
