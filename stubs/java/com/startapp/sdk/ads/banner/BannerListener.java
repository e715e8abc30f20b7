package com.startapp.sdk.ads.banner;

import android.view.View;

/** Stand-in for the StartApp SDK's BannerListener (stubs/, not the real SDK). */
public interface BannerListener {
    void onReceiveAd(View banner);

    void onFailedToReceiveAd(View banner);

    void onImpression(View banner);

    void onClick(View banner);
}
