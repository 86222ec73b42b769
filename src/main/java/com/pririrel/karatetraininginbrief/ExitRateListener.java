package com.pririrel.karatetraininginbrief;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The exit dialog's rate link: opens this app's store page.
 */
class ExitRateListener implements View.OnClickListener {
    final SplashActivity activity;

    ExitRateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The market: scheme needs a store app to handle it. Without one, startActivity throws
            // ActivityNotFoundException and the tap only logs it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store app on the device.
            e.printStackTrace();
        }
    }
}
