/*
 * Click handler on a video row's favorite box. It copies the bound item's thumbnail URL, title,
 * link and video ID into AppConfig statics, then calls VideoAdapter.onFavoriteToggled, which reads
 * them back. The copy must come first, or the adapter would store the previous item's fields.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.view.View;

import com.pririrel.karatetraininginbrief.e.AppConfig;
import com.pririrel.karatetraininginbrief.d.VideoItem;

class VideoFavoriteClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final VideoItem item;
    final ListRowHolder holder;

    VideoFavoriteClickListener(VideoAdapter adapter, VideoItem item, ListRowHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AppConfig.videoThumbnailUrl = item.getThumbnailUrl();
        AppConfig.videoTitle = item.getTitle();
        AppConfig.videoLink = item.getLink();
        AppConfig.videoId = item.getVideoId();
        adapter.onFavoriteToggled(holder.favoriteCheck);
    }
}
