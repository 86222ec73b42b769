/*
 * Posted through the category list, so it runs later on the UI thread, once the list's views can
 * have a measured width. It walks the ad slots at every fifth position from adStartIndex. Each
 * Native Express ad gets a size as wide as the ad card's inner width in dp and 150 dp tall, plus
 * the ad unit ID from resources, and then the load chain is started from index 0. A
 * NullPointerException in one slot only skips that slot's setup.
 */
package com.pririrel.karatetraininginbrief.home;

import android.support.v7.widget.CardView;
import android.util.Log;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.pririrel.karatetraininginbrief.R;

class AdSizeRunnable implements Runnable {
    final HomeFragment fragment;

    AdSizeRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.density = fragment.getResources().getDisplayMetrics().density;

        // Loop through the list of ads, updating them with appropriate width.
        for (int index = fragment.adStartIndex; index < fragment.items.size(); index += 5) {
            NativeExpressAdView ad = (NativeExpressAdView) fragment.items.get(index);

            fragment.adCardView = (CardView) fragment.getActivity().findViewById(R.id.ad_card_view);
            try{
                int adWidth = fragment.adCardView.getWidth() - fragment.adCardView.getPaddingLeft() - fragment.adCardView.getPaddingRight();
                // Converts pixels to dp: an inner width of 1000 px at density 2.5 gives an ad 400
                // dp wide.
                AdSize adSize = new AdSize((int) (adWidth / fragment.density), 150);
                Log.e("TAG", "adSize :" + adSize);
                ad.setAdSize(adSize);
                ad.setAdUnitId(fragment.getActivity().getResources().getString(R.string.native_ads));

                if (ad.getAdSize() != null) {
                    fragment.loadAdAt(0);
                }
            }catch (NullPointerException e){

            }

        }
    }
}
