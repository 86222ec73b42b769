// Stand-in for the YouTube Android Player API's player view: a placeholder showing the video id
// and whether it plays. An id that is not 11 letters, digits, '-' or '_' is reported unplayable.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.regex.Pattern;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private static final Pattern VIDEO_ID = Pattern.compile("[A-Za-z0-9_-]{11}");
    private final TextView screen;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new TextView(context);
        screen.setGravity(Gravity.CENTER);
        screen.setBackgroundColor(Color.BLACK);
        screen.setTextColor(Color.WHITE);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (200 * getResources().getDisplayMetrics().density)));
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The developer key is ignored and initialization always succeeds with a new
                // player and wasRestored false, unlike the real API, which can report
                // onInitializationFailure.
                listener.onInitializationSuccess(YouTubePlayerView.this, new Player(), false);
            }
        });
    }

    private final class Player implements YouTubePlayer {
        private String videoId;
        private boolean playable;
        private boolean playing;
        private YouTubePlayer.OnFullscreenListener fullscreenListener;
        private YouTubePlayer.PlayerStateChangeListener stateListener;

        private void show() {
            screen.setText((playing ? "Playing " : "Paused ") + videoId);
        }

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            playable = videoId != null && VIDEO_ID.matcher(videoId).matches();
            playing = playable;
            if (playable) {
                show();
            } else {
                screen.setText("Cannot play " + videoId);
                if (stateListener != null) {
                    stateListener.onError(ErrorReason.NOT_PLAYABLE);
                }
            }
        }

        @Override
        public void play() {
            playing = playable;
            show();
        }

        @Override
        public void pause() {
            playing = false;
            show();
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            // Only the listener is told; unlike the real player, the view itself never switches to
            // fullscreen.
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreen(fullscreen);
            }
        }

        @Override
        public void setOnFullscreenListener(YouTubePlayer.OnFullscreenListener listener) {
            fullscreenListener = listener;
        }

        @Override
        public void setPlayerStateChangeListener(YouTubePlayer.PlayerStateChangeListener listener) {
            stateListener = listener;
        }
    }
}
