/*
 * Each fullscreen callback overwrites a static AppConfig field, so any code in the app reads
 * whatever the player reported last, true or false.
 */
package com.pririrel.karatetraininginbrief;

import com.google.android.youtube.player.YouTubePlayer;
import com.pririrel.karatetraininginbrief.e.AppConfig;

/**
 * Mirrors the player's fullscreen state into AppConfig.isFullscreen.
 */
class PlayerStateListener implements YouTubePlayer.OnFullscreenListener {
    final YoutubePlayerActivity activity;

    PlayerStateListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFullscreen(boolean fullscreen) {
        AppConfig.isFullscreen = fullscreen;
    }
}
