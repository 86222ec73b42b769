/*
 * Opens the player for a tapped search result, showing an interstitial first when one is ready.
 * The chosen VideoItem's details are copied into static fields of AppConfig and ApiKeys, either
 * here or, after the ad closes, by InterstitialPlayListener.
 */
package com.pririrel.karatetraininginbrief;

import android.content.Intent;
import android.util.Log;

import com.pririrel.karatetraininginbrief.adapter.PositionListener;
import com.pririrel.karatetraininginbrief.d.VideoItem;
import com.pririrel.karatetraininginbrief.e.ApiKeys;
import com.pririrel.karatetraininginbrief.e.AppConfig;

class SearchItemClickListener implements PositionListener {
    final VideoSearchTask task;

    SearchItemClickListener(VideoSearchTask task) {
        this.task = task;
    }


    @Override
    public void onPositionSelected(int position) {
        Log.e("Yaeye!", "setEventListener");
        // With an empty list the tap is ignored.
        if (task.activity.items.size() != 0) {
            VideoItem videoItem = (VideoItem) task.activity.items.get(position);
            // With no interstitial loaded, the player opens immediately; otherwise the ad shows and
            // the listener below opens the player once it closes.
            if (!MainApplication.getInstance().showInterstitial()) {
                AppConfig.isOffline = true;
                ApiKeys.playerVideoId = videoItem.getVideoId();
                AppConfig.videoThumbnailUrl = videoItem.getThumbnailUrl();
                AppConfig.videoId = videoItem.getVideoId();

                AppConfig.videoTitle = videoItem.getTitle();
                AppConfig.videoDescription = videoItem.getDescription();
                AppConfig.playerVideoLink = videoItem.getLink();
                // The intent carries no extras, so the fields set just above are the only data
                // handed to the player.
                Intent intent = new Intent(task.activity, YoutubePlayerActivity.class);
                task.activity.startActivity(intent);
            } else {

                // Attached only after showInterstitial returned true; the new listener keeps this
                // one to reach the activity through task.
                MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialPlayListener(this, videoItem));

            }
        }

    }
}
