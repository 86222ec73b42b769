/*
 * Chains native ad loading through the list: whether the ad at adIndex loads or fails, the
 * activity is asked to load the ad five entries later, so index 0 leads to 5, then 10.
 */
package com.pririrel.karatetraininginbrief;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
    final SearchActivity activity;
    final int adIndex;

    AdLoadListener(SearchActivity activity, int adIndex) {
        this.activity = activity;
        this.adIndex = adIndex;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.loadAdAt(adIndex + 5);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("MainActivity",
                "The previous Native Express ad failed to load. Attempting to load the next Native Express ad in the items list.");
        activity.loadAdAt(adIndex + 5);
    }
}
