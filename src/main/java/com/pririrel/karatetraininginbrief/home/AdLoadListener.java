/*
 * Ad listener that loads the Native Express ads in HomeFragment's list one after another. Whether
 * the ad at its index loads or fails, it asks the fragment to load the ad five positions later.
 * loadAdAt ends the chain once that index passes the list's end.
 */
package com.pririrel.karatetraininginbrief.home;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
    final HomeFragment fragment;
    final int index;

    AdLoadListener(HomeFragment fragment, int index) {
        super();
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        fragment.loadAdAt(index + 5);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("MainActivity",
                "The previous Native Express ad failed to load. Attempting to"
                        + " load the next Native Express ad in the items list.");
        fragment.loadAdAt(index + 5);
    }
}
