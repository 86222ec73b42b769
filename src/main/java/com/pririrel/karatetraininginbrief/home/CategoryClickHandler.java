/*
 * Handles taps on a category row, whose CategoryPair holds a left item in first and a right item
 * in second. A tap on the category image opens the left item's video list; a tap on any other view
 * opens the right item's list and sets AppConfig.isOffline. Each path first tries to show
 * MainApplication's interstitial. When one is shown, the activity is not started here; instead the
 * item goes to ImageAdListener or TitleAdListener, set as the interstitial's ad listener.
 */
package com.pririrel.karatetraininginbrief.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.pririrel.karatetraininginbrief.MainApplication;
import com.pririrel.karatetraininginbrief.R;
import com.pririrel.karatetraininginbrief.VideoListActivity;
import com.pririrel.karatetraininginbrief.adapter.CategoryClickCallback;
import com.pririrel.karatetraininginbrief.e.AppConfig;
import com.pririrel.karatetraininginbrief.d.CategoryPair;

class CategoryClickHandler implements CategoryClickCallback {
    final LoadCategoriesTask task;

    CategoryClickHandler(LoadCategoriesTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(int position, View view) {
        // The position indexes the fragment's items list, so it must point at a CategoryPair for
        // this cast to succeed.
        final CategoryPair item = (CategoryPair) task.fragment.items.get(position);
        if(view.getId() == R.id.iv_category_image) {

            if (!MainApplication.getInstance().showInterstitial()) {
                AppConfig.categoryTitle = item.first.getTitle();
                AppConfig.categoryImage = item.first.getImage();
                Intent intent = new Intent(task.fragment.getActivity(), VideoListActivity.class);
                task.fragment.startActivity(intent);
            } else {
                MainApplication.getInstance().interstitialAd.setAdListener(new ImageAdListener(this, item));
            }
        }else{

            Log.e("TAG","iv_category_image1 :"+position);

            if (!MainApplication.getInstance().showInterstitial()) {
                AppConfig.categoryTitle = item.second.getTitle();
                AppConfig.isOffline = true;
                Intent intent = new Intent(task.fragment.getActivity(), VideoListActivity.class);
                task.fragment.startActivity(intent);
            } else {
                MainApplication.getInstance().interstitialAd.setAdListener(new TitleAdListener(this, item));
            }
        }
    }
}
