package com.facebook.ads;

import android.content.Context;
import standin.StandIn;

/** Stand-in for the Audience Network SDK's entry point (stubs/, not the real SDK). */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
        StandIn.calls.add("facebook init");
    }
}
