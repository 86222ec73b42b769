/*
 * Handles a tap on VideoListActivity's list through the adapter's PositionListener callback. If
 * MainApplication shows no interstitial, it fills the AppConfig and ApiKeys video fields and
 * starts YoutubePlayerActivity at once. Otherwise it attaches a VideoAdListener that does the same
 * when the ad closes. Either way the player gets the video only through those static fields.
 */
package com.pririrel.karatetraininginbrief;

import android.content.Intent;
import android.util.Log;

import com.pririrel.karatetraininginbrief.adapter.PositionListener;
import com.pririrel.karatetraininginbrief.d.VideoItem;
import com.pririrel.karatetraininginbrief.e.ApiKeys;
import com.pririrel.karatetraininginbrief.e.AppConfig;

class VideoItemClickListener implements PositionListener {
    final VideoListTask task;

    VideoItemClickListener(VideoListTask task) {
        this.task = task;
    }

    @Override
    public void onPositionSelected(int position) {
        Log.e("Yaeye!", "setEventListener");
        // A tap on an empty list is ignored.
        if (task.activity.videoList.size() != 0) {
            VideoItem videoItem = (VideoItem) task.activity.videoList.get(position);
            // A true return means the ad is on screen, so the player opens later from
            // VideoAdListener.onAdClosed instead of here.
            if (!MainApplication.getInstance().showInterstitial()) {
                AppConfig.isOffline = true;
                ApiKeys.playerVideoId = videoItem.getVideoId();
                AppConfig.videoThumbnailUrl = videoItem.getThumbnailUrl();
                AppConfig.videoId = videoItem.getVideoId();
                AppConfig.videoTitle = videoItem.getTitle();
                AppConfig.videoDescription = videoItem.getDescription();
                AppConfig.playerVideoLink = videoItem.getLink();
                Intent intent = new Intent(task.activity.getApplicationContext(), YoutubePlayerActivity.class);
                task.activity.startActivity(intent);
            } else {
                MainApplication.getInstance().interstitialAd.setAdListener(new VideoAdListener(this, videoItem));
            }
        }
    }
}
