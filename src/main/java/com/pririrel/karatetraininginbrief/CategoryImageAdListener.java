/*
 * Waits for the interstitial that follows a tap on a category image to close, then opens
 * VideoListActivity for the left-hand item of that row. Before navigating, it detaches itself,
 * drops the spent interstitial and its request from MainApplication, and starts loading a new one
 * so that a later tap can show an ad. The loaded and failed callbacks only defer to AdListener.
 */
package com.pririrel.karatetraininginbrief;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.pririrel.karatetraininginbrief.d.CategoryPair;
import com.pririrel.karatetraininginbrief.e.AppConfig;

class CategoryImageAdListener extends AdListener {
    final CategoryItemClickListener parent;
    final CategoryPair item;

    CategoryImageAdListener(CategoryItemClickListener categoryItemClickListener, CategoryPair categoryRow) {
        this.parent = categoryItemClickListener;
        this.item = categoryRow;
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
        // If the activity's canOpen flag is false, closing the ad neither reloads the interstitial
        // nor opens the list.
        if (parent.task.activity.canOpen) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().adRequest = null;
            MainApplication.getInstance().loadInterstitial();
            AppConfig.categoryTitle = item.first.getTitle();
            AppConfig.categoryImage = item.first.getImage();
            AppConfig.isOffline = true;
            Intent intent = new Intent(parent.task.activity, VideoListActivity.class);
            parent.task.activity.startActivity(intent);
        }
    }
}
