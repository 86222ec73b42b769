// Stand-in for the Mobile Ads SDK's interstitial (no ad service is reached): it loads when the
// device is online; show() opens AdActivity, and closing that screen calls the listener's onAdClosed().
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;

public final class InterstitialAd {
    static InterstitialAd showing;
    private final Context context;
    private AdListener listener;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // No unit id fails quietly here; the SDK throws IllegalStateException.
        loaded = adUnitId != null && BaseAdView.isOnline(context);
        BaseAdView.report(listener, loaded);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        showing = this;
        context.startActivity(new Intent(context, AdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Called by AdActivity once the placeholder is gone. */
    static void closed() {
        InterstitialAd ad = showing;
        showing = null;
        if (ad != null && ad.listener != null) {
            ad.listener.onAdClosed();
        }
    }
}
