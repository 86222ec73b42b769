/*
 * Click handler that passes each tap on its view to YoutubePlayerActivity's togglePlayback and
 * keeps no state of its own.
 */
package com.pririrel.karatetraininginbrief;

import android.view.View;

class PlayerClickListener implements View.OnClickListener {
    final YoutubePlayerActivity activity;

    PlayerClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.togglePlayback();
    }
}
