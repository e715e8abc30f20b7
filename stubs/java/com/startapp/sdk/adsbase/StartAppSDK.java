package com.startapp.sdk.adsbase;

import android.content.Context;
import standin.StandIn;

/** Stand-in for the StartApp SDK's entry point (stubs/, not the real SDK). */
public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StandIn.calls.add("startapp init " + appId + " return ads " + returnAdsEnabled);
    }
}
