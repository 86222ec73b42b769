/*
 * Posted to the favorites RecyclerView to run later on the UI thread; it sizes each native ad slot
 * to the ad card's width and starts the ad load chain.
 */
package com.pririrel.karatetraininginbrief.home;

import android.support.v7.widget.CardView;

import com.google.android.gms.ads.AdSize;
import com.pririrel.karatetraininginbrief.R;

class FavoriteAdSizeRunnable implements Runnable {
    final FavoriteFragment owner;


    FavoriteAdSizeRunnable(FavoriteFragment favoriteFragment) {
        owner = favoriteFragment;
    }

    @Override
    public void run() {
        owner.density = owner.getActivity().getResources().getDisplayMetrics().density;
        for (int i = owner.adStartIndex; i < owner.items.size(); i += 5) {
            final com.google.android.gms.ads.NativeExpressAdView adView = (com.google.android.gms.ads.NativeExpressAdView) owner.items.get(i);
            owner.adCard = (CardView) owner.getActivity().findViewById(R.id.ad_card_view);
            try {
                final int adWidth = owner.adCard.getWidth() - owner.adCard.getPaddingLeft() - owner.adCard.getPaddingRight();
                // AdSize takes dp, so pixels are divided by density: a 1080-pixel card with 24
                // pixels of padding on each side at density 3.0 gives (1080-48)/3 = 344 dp wide by
                // 150 dp high.
                AdSize adSize = new AdSize((int) (adWidth / owner.density), 150);
                adView.setAdSize(adSize);
                adView.setAdUnitId(owner.getActivity().getResources().getString(R.string.native_ads));
                if (adView.getAdSize() != null) {
                    owner.loadAdAt(0);
                }
            } catch (NullPointerException e) {

            }
        }
    }
}
