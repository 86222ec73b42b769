/*
 * Only onAdClosed adds behavior beyond the base AdListener, and it acts only while the owning
 * fragment is resumed.
 */
package com.pririrel.karatetraininginbrief.home;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.pririrel.karatetraininginbrief.MainApplication;
import com.pririrel.karatetraininginbrief.VideoListActivity;
import com.pririrel.karatetraininginbrief.d.CategoryPair;
import com.pririrel.karatetraininginbrief.e.AppConfig;

/**
 * Same flow as ImageAdListener, but for the pair's second item.
 */
class TitleAdListener extends AdListener {
    final CategoryPair item;
    final CategoryClickHandler owner;


    TitleAdListener(CategoryClickHandler categoryClickHandler, CategoryPair item) {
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
        // If the fragment is not resumed when the ad closes, the interstitial keeps this listener
        // and no screen opens.
        if (owner.task.fragment.resumed) {
            // The closed ad is detached and dropped, and loadInterstitial is called only after the
            // old ad and request are nulled.
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().adRequest = null;
            MainApplication.getInstance().loadInterstitial();
            Log.e("TAG", "title ==>" + item.second.getTitle());
            // VideoListActivity gets the category only through these statics, so they must be set
            // before startActivity.
            AppConfig.categoryTitle = item.second.getTitle();
            AppConfig.categoryImage = item.second.getImage();
            Intent intent = new Intent(owner.task.fragment.getActivity(), VideoListActivity.class);
            owner.task.fragment.startActivity(intent);

        }
    }
}
