package com.pririrel.karatetraininginbrief;

import android.content.DialogInterface;

import com.pririrel.karatetraininginbrief.e.AppConfig;

/**
 * Removes the current video from favorites, then leaves the player.
 */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final YoutubePlayerActivity activity;

    ConfirmDialogListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // AppConfig.videoTitle holds the video title that was stored when the player opened.
        activity.favoriteStore.deleteFavorite(AppConfig.videoTitle);
        activity.exitPlayer();
    }
}
