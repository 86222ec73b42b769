/*
 * Close button for the player screen: it sets AppConfig.playerClosed before finishing the
 * activity, so the flag is already set when the activity goes away.
 */
package com.pririrel.karatetraininginbrief;

import android.view.View;

import com.pririrel.karatetraininginbrief.e.AppConfig;

class CloseClickListener implements View.OnClickListener {
    final YoutubePlayerActivity activity;

    CloseClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConfig.playerClosed = true;
        activity.finish();
    }
}
