package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;
import standin.StandIn;

/** Stand-in for the Unity Ads SDK's banner (stubs/, not the real SDK): a plain view. */
public class BannerView extends RelativeLayout {
    private final String placementId;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * A filled load adds a plain TextView holding the shared headline, not a Unity banner
     * creative, and a failure passes an empty BannerErrorInfo.
     */
    public void load() {
        StandIn.load("unity", "banner " + placementId, () -> {
            TextView text = new TextView(getContext());
            text.setText(StandIn.headline);
            addView(text);
            listener.onBannerLoaded(this);
        }, () -> listener.onBannerFailedToLoad(this, new BannerErrorInfo()));
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
