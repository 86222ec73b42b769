// Stand-in for the Mobile Ads SDK's ad listener (no ad service is reached): a() is "loaded",
// c() is "closed", onAdFailedToLoad gets the error code.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void c() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
