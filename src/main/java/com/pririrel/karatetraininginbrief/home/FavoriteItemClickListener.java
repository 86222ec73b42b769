/*
 * Routes taps on favorite rows: a tap on the row's checkbox goes to the fragment's remove
 * confirmation, and any other tap stores the video's title, link and id in static fields and opens
 * YoutubePlayerActivity.
 */
package com.pririrel.karatetraininginbrief.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.pririrel.karatetraininginbrief.R;
import com.pririrel.karatetraininginbrief.YoutubePlayerActivity;
import com.pririrel.karatetraininginbrief.adapter.ItemClickCallback;
import com.pririrel.karatetraininginbrief.d.VideoItem;
import com.pririrel.karatetraininginbrief.e.ApiKeys;
import com.pririrel.karatetraininginbrief.e.AppConfig;

class FavoriteItemClickListener implements ItemClickCallback {
    final FavoriteFragment owner;


    FavoriteItemClickListener(FavoriteFragment favoriteFragment) {
        owner = favoriteFragment;
    }


    @Override
    public void onItemClick(int p, View v) {
        // Position p indexes the fragment's mixed items list and must hold a VideoItem here, or
        // the cast throws.
        VideoItem item = (VideoItem) owner.items.get(p);
        if (v.getId() == R.id.cb_fav_row) {
            Log.e("TAG", "iv_category_image :" + p);
            owner.confirmRemove((CheckBox) v,
                    item.getTitle(), p);
        } else {
            AppConfig.videoTitle = item.getTitle();
            AppConfig.videoLink = item
                    .getLink();
            ApiKeys.playerVideoId = item.getVideoId();
            Intent intent = new Intent(
                    owner.getActivity(),
                    YoutubePlayerActivity.class);
            // The statics are set before startActivity so they are in place when the player
            // starts.
            owner.startActivity(intent);
        }

    }
}
