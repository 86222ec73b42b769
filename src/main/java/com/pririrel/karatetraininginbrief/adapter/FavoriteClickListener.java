/*
 * Handles taps on a video row's favorite checkbox. It copies the bound VideoItem's thumbnail URL,
 * title, link and id into static AppConfig fields, then reports the row position and view through
 * the adapter.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.view.View;

import com.pririrel.karatetraininginbrief.d.VideoItem;
import com.pririrel.karatetraininginbrief.e.AppConfig;

class FavoriteClickListener implements View.OnClickListener {
    final ItemAdapter adapter;
    final int position;
    final VideoItem item;

    FavoriteClickListener(ItemAdapter adapter, VideoItem item, int position) {
        this.adapter = adapter;
        this.item=item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The fields are written before dispatching, so a listener that reads AppConfig during the
        // callback sees this item.
        AppConfig.videoThumbnailUrl=item.getThumbnailUrl();
        AppConfig.videoTitle=item.getTitle();
        AppConfig.videoLink=item.getLink();
        AppConfig.videoId=item.getVideoId();
        adapter.dispatchItemClick(position,v);
    }
}
