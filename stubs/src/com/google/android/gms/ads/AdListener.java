// Stand-in for the Mobile Ads SDK's ad listener (no ad service is reached): it hears an ad loaded,
// closed, or failed to load with an error code.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdOpened and onAdLeftApplication.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
