/*
 * Handles taps on a two-item category row. A tap on R.id.iv_category_image picks the row's first
 * item, and a tap on any other view picks the second. If MainApplication shows no interstitial,
 * the chosen title goes into AppConfig and VideoListActivity opens at once. Otherwise navigation
 * is deferred to an ad listener attached to the interstitial, and that listener opens the list
 * when the ad closes.
 */
package com.pririrel.karatetraininginbrief;

import android.content.Intent;
import android.view.View;

import com.pririrel.karatetraininginbrief.adapter.CategoryClickCallback;
import com.pririrel.karatetraininginbrief.d.CategoryPair;
import com.pririrel.karatetraininginbrief.e.AppConfig;

class CategoryItemClickListener implements CategoryClickCallback {
    final CategoryLoadTask task;

    CategoryItemClickListener(CategoryLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(int position, View view) {
        // The position indexes the activity's categoryRows, which CategoryLoadTask fills with one
        // CategoryPair per row.
        CategoryPair categoryRow = (CategoryPair) task.activity.categoryRows.get(position);
        if (view.getId() == R.id.iv_category_image) {
            // This immediate path sets only AppConfig.categoryTitle. The deferred path in
            // CategoryImageAdListener also sets categoryImage.
            if (!MainApplication.getInstance().showInterstitial()) {
                AppConfig.categoryTitle = categoryRow.first.getTitle();
                AppConfig.isOffline = true;
                Intent intent = new Intent(task.activity, VideoListActivity.class);
                task.activity.startActivity(intent);
            } else {
                // A true return means the ad is on screen, so this listener replaces any earlier
                // one and navigation waits for onAdClosed.
                MainApplication.getInstance().interstitialAd.setAdListener(new CategoryImageAdListener(this, categoryRow));
            }
        } else {
            if (!MainApplication.getInstance().showInterstitial()) {
                AppConfig.categoryTitle = categoryRow.second.getTitle();
                AppConfig.isOffline = true;
                Intent intent = new Intent(task.activity, VideoListActivity.class);
                task.activity.startActivity(intent);
            } else {
                MainApplication.getInstance().interstitialAd.setAdListener(new CategoryTitleAdListener(this, categoryRow));
            }
        }
    }
}
