/*
 * Plays one YouTube video full screen: onCreate starts the player with AppConfig.apiKey, and the
 * success callback stores the player in the static AppConfig.youTubePlayer and loads
 * ApiKeys.playerVideoId. togglePlayback, reached from a tap on the player, works through that
 * static field. On a player error, a dialog asks whether to remove the video from the favorites.
 */
package com.pririrel.karatetraininginbrief;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.pririrel.karatetraininginbrief.database.FavoriteStore;
import com.pririrel.karatetraininginbrief.e.ApiKeys;
import com.pririrel.karatetraininginbrief.e.AppConfig;

/**
 * Plays the chosen video (ApiKeys.playerVideoId holds its id). A tap on the player toggles play and
 * pause; a video that cannot be played offers to drop it from the favorites.
 */
public class YoutubePlayerActivity extends Activity implements YouTubePlayer.OnInitializedListener,
        YouTubePlayer.PlayerStateChangeListener {
    FavoriteStore favoriteStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        favoriteStore = new FavoriteStore(this);
        YouTubePlayerView playerView = (YouTubePlayerView) findViewById(R.id.player_view);
        playerView.setOnClickListener(new PlayerClickListener(this));
        findViewById(R.id.btn_close).setOnClickListener(new CloseClickListener(this));
        // Initialization runs asynchronously, and the result comes back through this activity's
        // OnInitializedListener methods.
        playerView.initialize(AppConfig.apiKey, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // togglePlayback reads the player from this static field, so it depends on this callback
        // having run first.
        AppConfig.youTubePlayer = player;
        player.setOnFullscreenListener(new PlayerStateListener(this));
        player.setPlayerStateChangeListener(this);
        // loadVideo loads the video and starts playing it without a further call.
        player.loadVideo(ApiKeys.playerVideoId);
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason reason) {
        // Not cancelable, so the back key cannot dismiss the dialog and only Yes or No closes it.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage("This video cannot be played. Remove it from your favorites?")
                .setPositiveButton("Yes", new ConfirmDialogListener(this))
                .setNegativeButton("No", new CancelDialogListener(this))
                .show();
    }

    void togglePlayback() {
        if (AppConfig.youTubePlayer.isPlaying()) {
            AppConfig.youTubePlayer.pause();
        } else {
            AppConfig.youTubePlayer.play();
        }
    }

    /** Leaves the player; the list below refreshes its favorite boxes on return. */
    void exitPlayer() {
        // The flag is set before finish, so the screen below can see it when it resumes.
        AppConfig.playerClosed = true;
        finish();
    }
}
