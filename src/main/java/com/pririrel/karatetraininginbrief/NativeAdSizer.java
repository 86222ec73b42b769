/*
 * Sizes the native express ad views stored in VideoListActivity's videoList and then starts
 * loading ads. Starting at adStartIndex, it takes each fifth entry as an ad view and reads the
 * width of the on-screen R.id.ad_card_view. That width, minus padding, is converted from pixels to
 * density-independent units and used with a height of 150. It must run after the card has been
 * laid out, because getWidth returns 0 before layout.
 */
package com.pririrel.karatetraininginbrief;

import android.support.v7.widget.CardView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

class NativeAdSizer implements Runnable {
    final VideoListActivity activity;

    NativeAdSizer(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.density = activity.getResources().getDisplayMetrics().density;
        // ad views sit at every fifth position of the list
        for (int i = activity.adStartIndex; i < activity.videoList.size(); i += 5) {
            NativeExpressAdView adView = (NativeExpressAdView) activity.videoList.get(i);
            // findViewById returns null when the card is not in the layout. The resulting
            // NullPointerException is caught, and that ad position is left unsized.
            activity.adCardView = (CardView) activity.findViewById(R.id.ad_card_view);
            try {
                int adWidth = activity.adCardView.getWidth() - activity.adCardView.getPaddingLeft()
                        - activity.adCardView.getPaddingRight();
                // For example, a 1080-pixel card with 16 pixels of padding on each side at density
                // 3.0 gives (1080 - 32) / 3 = 349 units wide.
                AdSize adSize = new AdSize((int) (adWidth / activity.density), 150);
                adView.setAdSize(adSize);
                adView.setAdUnitId(activity.getApplicationContext().getResources().getString(R.string.native_ads));
                if (adView.getAdSize() != null) {
                    activity.loadAdAt(0);
                }
            }catch (NullPointerException n){}
        }
    }
}
