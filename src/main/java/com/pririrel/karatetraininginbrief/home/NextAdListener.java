/*
 * Drives the native ad chain in FavoriteFragment: whether an ad loads or fails, the slot five
 * positions on is requested next, so one failure does not stop the later ads.
 */
package com.pririrel.karatetraininginbrief.home;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class NextAdListener extends AdListener {
    final int index;
    final FavoriteFragment owner;


    NextAdListener(FavoriteFragment favoriteFragment, int index) {
        owner = favoriteFragment;
        this.index = index;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        owner.loadAdAt(index + 5);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("MainActivity", "The previous Native Express ad failed to load. Attempting to "
                + "load the next Native Express ad in the items list.");
        owner.loadAdAt(index + 5);
    }

}
