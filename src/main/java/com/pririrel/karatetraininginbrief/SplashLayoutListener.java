/*
 * Waits for the splash layout to be measured. On API 16 and above it unregisters itself so it runs
 * once, saves half of adList's measured height as "item_size" (800 px gives 400), starts
 * AdDataTask and shows adDataView; older versions only call loadSplashAds.
 */
package com.pririrel.karatetraininginbrief;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

class SplashLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final SplashActivity activity;

    SplashLayoutListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.adList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            activity.prefsStore.saveInt(activity, "item_size", activity.adList.getMeasuredHeight() / 2);

            new AdDataTask(activity).execute();
            activity.adDataView.setVisibility(View.VISIBLE);
        } else {
            activity.loadSplashAds();
        }
    }
}
