package com.startapp.sdk.ads.nativead;

import android.content.Context;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import java.util.ArrayList;
import standin.StandIn;

/** Stand-in for the StartApp SDK's native ad loader (stubs/, not the real SDK). */
public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        StandIn.load("startapp", "native", () -> {
            for (int i = 0; i < preferences.getAdsNumber(); i++) nativeAds.add(new NativeAdDetails());
            listener.onReceiveAd(this);
        }, () -> {
            setErrorMessage("No fill");
            listener.onFailedToReceiveAd(this);
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
