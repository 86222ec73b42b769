package com.pririrel.karatetraininginbrief;

import android.support.v7.widget.CardView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Sizes and configures ad entries spaced every five items from adStartIndex, then starts loading
 * at index 0.
 */
class AdPlacementRunnable implements Runnable {

    final SearchActivity activity;


    AdPlacementRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Screen density converts the card's pixel width into dp for AdSize.
        activity.density = activity.getResources().getDisplayMetrics().density;

        // Every fifth entry from adStartIndex, up to the list end, must be of the cast type.
        for (int i = activity.adStartIndex; i < activity.items.size(); i += 5) {
            NativeExpressAdView currentAd = (NativeExpressAdView) activity.items.get(i);
            activity.adCardView = (CardView) activity.findViewById(R.id.ad_card_view);
            try {
                // Size each ad to the card's inner width in dp
                int adWidth = activity.adCardView.getWidth() - activity.adCardView.getPaddingLeft() - activity.adCardView.getPaddingRight();
                // Example: a 1080 px inner width at density 3.0 gives a 360 x 150 ad size.
                AdSize adSize = new AdSize((int) (adWidth / activity.density), 150);
                currentAd.setAdSize(adSize);
                currentAd.setAdUnitId(activity.getApplicationContext().getResources().getString(R.string.native_ads));
                if (currentAd.getAdSize() != null) {
                    activity.loadAdAt(0);
                }
            } catch (NullPointerException ignored) {
            }
        }
    }
}
