/*
 * Chains native ad loading on the category screen. When the ad at one position loads or fails,
 * this listener asks CategoryActivity to load the ad five positions further on. A failure
 * therefore does not stop later ads from being requested.
 */
package com.pririrel.karatetraininginbrief;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class CategoryAdListener extends AdListener {
    final CategoryActivity activity;
    final int position;

    CategoryAdListener(CategoryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.loadAdAt(position + 5);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.e("MainActivity",
                "The previous Native Express ad failed to load. Attempting to load the next Native Express ad in the items list."
        );
        activity.loadAdAt(position + 5);
    }
}
