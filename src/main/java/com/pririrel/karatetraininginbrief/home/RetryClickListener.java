/*
 * Retries the more-apps download: with the network up it shows the list area, hides the button and
 * runs a new LoadMoreAppsTask; otherwise the retry state stays.
 */
package com.pririrel.karatetraininginbrief.home;

import android.view.View;

import com.pririrel.karatetraininginbrief.NetworkUtils;

class RetryClickListener implements View.OnClickListener {
    final MoreAppsFragment owner;


    RetryClickListener(MoreAppsFragment moreAppsFragment) {
        owner = moreAppsFragment;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.isNetworkAvailable(owner.getActivity())) {
            owner.scrollView.setVisibility(View.VISIBLE);
            owner.retryButton.setVisibility(View.GONE);
            // A fresh task on each tap, since an AsyncTask instance cannot run twice.
            new LoadMoreAppsTask(owner).execute();
        } else {
            owner.scrollView.setVisibility(View.GONE);
            owner.retryButton.setVisibility(View.VISIBLE);
        }
    }
}
