/*
 * Retries the splash work on click: with a connection it runs AdDataTask again, and without one it
 * falls back to loadSplashAds.
 */
package com.pririrel.karatetraininginbrief;

import android.util.Log;
import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final SplashActivity activity;

    RetryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isOnline(activity)) {
            Log.e("retry", "Net");
            new AdDataTask(activity).execute();
        } else {
            Log.e("retry", "No Net");
            activity.loadSplashAds();
        }
    }
}
