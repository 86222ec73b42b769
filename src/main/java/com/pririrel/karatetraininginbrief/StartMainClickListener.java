/*
 * Opens MainActivity on click; the splash activity is not finished, so it stays on the back stack.
 */
package com.pririrel.karatetraininginbrief;

import android.content.Intent;
import android.view.View;

class StartMainClickListener implements View.OnClickListener {
    final SplashActivity activity;

    StartMainClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
