/*
 * Waits for the interstitial that follows a video tap to close, then opens YoutubePlayerActivity
 * for that video. It first detaches itself and swaps the spent interstitial in MainApplication for
 * a freshly loading one. It then copies the video's id, title, description, thumbnail URL and link
 * into static fields of AppConfig and ApiKeys. The Intent carries no extras, so these static
 * fields are the only video data this code hands to the player.
 */
package com.pririrel.karatetraininginbrief;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.pririrel.karatetraininginbrief.d.VideoItem;
import com.pririrel.karatetraininginbrief.e.ApiKeys;
import com.pririrel.karatetraininginbrief.e.AppConfig;

class VideoAdListener extends AdListener {
    final VideoItemClickListener parent;
    final VideoItem video;

    VideoAdListener(VideoItemClickListener videoItemClickListener, VideoItem videoItem) {
        this.parent = videoItemClickListener;
        this.video = videoItem;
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
        // When the activity's canPlay flag is false, closing the ad neither reloads the
        // interstitial nor starts the player.
        if (parent.task.activity.canPlay) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().adRequest = null;
            MainApplication.getInstance().loadInterstitial();
            AppConfig.isOffline = true;
            ApiKeys.playerVideoId = video.getVideoId();
            AppConfig.videoThumbnailUrl = video.getThumbnailUrl();
            AppConfig.videoId = video.getVideoId();
            AppConfig.videoTitle = video.getTitle();
            AppConfig.videoDescription = video.getDescription();
            AppConfig.playerVideoLink = video.getLink();
            Intent intent = new Intent(parent.task.activity.getApplicationContext(), YoutubePlayerActivity.class);
            parent.task.activity.startActivity(intent);
        }
    }
}
