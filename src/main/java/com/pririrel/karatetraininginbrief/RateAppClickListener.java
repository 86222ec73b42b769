/*
 * Opens one of three store pages per click, chosen by a counter kept in prefsStore under
 * AppConfig.rateCounterKey, and advances that counter so the next click opens the next page: 0,
 * then 1, then 2, then back to 0. The dialog is dismissed before any page opens.
 */
package com.pririrel.karatetraininginbrief;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.pririrel.karatetraininginbrief.e.AppConfig;

class RateAppClickListener implements View.OnClickListener {
    final SplashActivity activity;
    final Dialog dialog;

    RateAppClickListener(SplashActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Rotates through the store pages on each click
        int flag = activity.prefsStore.getInt(activity.getApplicationContext(), AppConfig.rateCounterKey);

        // Counter 0 opens an https page through ACTION_VIEW, then stores 1 so the next click takes
        // the market-search branch.
        if (flag == 0) {
            Log.e("flag", "----->" + flag);
            dialog.cancel();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio+One"));
            activity.startActivity(intent);
            activity.prefsStore.saveInt(activity.getApplicationContext(), AppConfig.rateCounterKey, 1);
        } else if (flag == 1) {
            Log.e("flag", "----->" + flag);
            dialog.cancel();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://search?q=pub:Example%20Studio%20Two"));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No store app on the device: the next page is still saved.
                e.printStackTrace();
            }
            activity.prefsStore.saveInt(activity.getApplicationContext(), AppConfig.rateCounterKey, 2);
        } else {
            Log.e("flag", "----->" + flag);
            dialog.cancel();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://search?q=pub:Example%20Studio%20Three"));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No store app on the device: the next page is still saved.
                e.printStackTrace();
            }
            activity.prefsStore.saveInt(activity.getApplicationContext(), AppConfig.rateCounterKey, 0);
        }
    }
}
