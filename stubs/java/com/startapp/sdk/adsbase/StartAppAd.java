package com.startapp.sdk.adsbase;

import android.content.Context;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import standin.StandIn;

/** Stand-in for the StartApp SDK's full-screen ads (stubs/, not the real SDK). */
public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    /**
     * Only records the call; the StartApp SDK would show its exit ad here, and this stub shows
     * nothing.
     */
    public static void onBackPressed(Context context) {
        StandIn.calls.add("startapp exit ad");
    }

    public static void disableSplash() {
        StandIn.calls.add("startapp splash disabled");
    }

    public void loadAd(AdEventListener listener) {
        StandIn.load("startapp", "interstitial", () -> listener.onReceiveAd(this), () -> {
            setErrorMessage("No fill");
            listener.onFailedToReceiveAd(this);
        });
    }

    public boolean showAd() {
        StandIn.calls.add("startapp interstitial shown");
        return true;
    }
}
