package com.pririrel.karatetraininginbrief;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.pririrel.karatetraininginbrief.d.VideoItem;
import com.pririrel.karatetraininginbrief.e.ApiKeys;
import com.pririrel.karatetraininginbrief.e.AppConfig;

/**
 * Interstitial listener that starts the player for one video once the ad is closed.
 */
class InterstitialPlayListener extends AdListener {
    final SearchItemClickListener clickListener;
    final VideoItem video;

    InterstitialPlayListener(SearchItemClickListener clickListener, VideoItem video) {
        this.clickListener = clickListener;
        this.video = video;
    }


    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }


    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // The player is started only while the search screen is resumed; otherwise the tap is
        // dropped.
        if (clickListener.task.activity.resumed) {
            // The listener is detached and the interstitial and its adRequest cleared before a new
            // load, so this callback cannot run again for the used ad.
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

            Intent intent = new Intent(clickListener.task.activity, YoutubePlayerActivity.class);
            clickListener.task.activity.startActivity(intent);
        }
    }
}
