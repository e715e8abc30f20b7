package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;
import standin.StandIn;

/** Stand-in for the StartApp SDK's NativeAdDetails (stubs/, not the real SDK): a plain ad. */
public class NativeAdDetails {
    /**
     * Fixed here: no image, a rating of 0 and always an app.
     */
    public Bitmap getImageBitmap() {
        return null;
    }

    public String getTitle() {
        return StandIn.headline;
    }

    public String getDescription() {
        return null;
    }

    public boolean isApp() {
        return true;
    }

    public float getRating() {
        return 0f;
    }

    public void registerViewForInteraction(View view) {
    }
}
