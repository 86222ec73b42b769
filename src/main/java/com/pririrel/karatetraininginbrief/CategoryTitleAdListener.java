/*
 * Waits for the interstitial that follows a tap on a row's second item to close, then opens
 * VideoListActivity for that right-hand category. Before navigating, it detaches itself from
 * MainApplication's interstitial, clears the ad and its request, and starts loading a new one. The
 * title and image then go into AppConfig, the shared place VideoListActivity is opened with. The
 * loaded and failed callbacks only defer to AdListener.
 */
package com.pririrel.karatetraininginbrief;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.pririrel.karatetraininginbrief.d.CategoryPair;
import com.pririrel.karatetraininginbrief.e.AppConfig;

class CategoryTitleAdListener extends AdListener {
    final CategoryItemClickListener parent;
    final CategoryPair item;

    CategoryTitleAdListener(CategoryItemClickListener categoryItemClickListener, CategoryPair categoryRow) {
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
        // When the activity's canOpen flag is false, closing the ad neither reloads the
        // interstitial nor opens the list.
        if (parent.task.activity.canOpen) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().adRequest = null;
            MainApplication.getInstance().loadInterstitial();

            Log.e("TAG", "title ==>" + item.second.getTitle());
            AppConfig.categoryTitle = item.second.getTitle();
            AppConfig.categoryImage = item.second.getImage();
            AppConfig.isOffline = true;
            Intent intent = new Intent(parent.task.activity, VideoListActivity.class);
            parent.task.activity.startActivity(intent);
        }
    }
}
