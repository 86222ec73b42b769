/*
 * Only onAdClosed does work; the load and failure events just reach the base class.
 */
package com.pririrel.karatetraininginbrief.home;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.pririrel.karatetraininginbrief.MainApplication;
import com.pririrel.karatetraininginbrief.VideoListActivity;
import com.pririrel.karatetraininginbrief.d.CategoryPair;
import com.pririrel.karatetraininginbrief.e.AppConfig;

/**
 * Interstitial listener for the first item of a CategoryPair; once the ad is dismissed, it opens
 * VideoListActivity for that item.
 */
class ImageAdListener extends AdListener {
    final CategoryPair item;
    final CategoryClickHandler owner;


    ImageAdListener(CategoryClickHandler categoryClickHandler, CategoryPair item) {
        owner = categoryClickHandler;
        this.item = item;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // When the fragment is not resumed nothing happens: the ad keeps this listener and no
        // screen opens.
        if (owner.task.fragment.resumed) {
            // The listener is dropped and the old ad and request are nulled before
            // loadInterstitial runs.
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().adRequest = null;
            MainApplication.getInstance().loadInterstitial();

            // The category reaches VideoListActivity only through these static fields, so they are
            // set before the intent starts.
            AppConfig.categoryTitle = item.first.getTitle();
            AppConfig.categoryImage = item.first.getImage();
            Intent intent = new Intent(owner.task.fragment.getActivity(), VideoListActivity.class);
            owner.task.fragment.startActivity(intent);
        }
    }
}
