/*
 * Shows the category rows that CategoryLoadTask loads, with a banner ad, native ads mixed into the
 * list, and a retry button in place of the list when offline. The native ad steps must run in
 * order: insertAds puts the ad objects into categoryRows, scheduleLayout sizes them after layout,
 * and loadAdAt loads them one at a time from position 0. scheduleLayout and loadAdAt cast every
 * fifth entry from adStartIndex to NativeExpressAdView, so they rely on insertAds having run on
 * the current list.
 */
package com.pririrel.karatetraininginbrief;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.pririrel.karatetraininginbrief.adapter.CategoryAdapter;
import com.pririrel.karatetraininginbrief.d.CategoryItem;
import com.pririrel.karatetraininginbrief.e.AppConfig;

import java.util.ArrayList;

/**
 * The categories of another app of the catalog (ApiUrls.apiBaseUrl, set by the More Apps list),
 * two to a row, like the home screen.
 */
public class CategoryActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds category rows and NativeExpressAdView entries together; the ad methods find the ads
     * only by index, at adStartIndex and every fifth position after it.
     */
    ArrayList<Object> categoryRows = new ArrayList<>();
    ArrayList<CategoryItem> leftItems = new ArrayList<>();
    ArrayList<CategoryItem> rightItems = new ArrayList<>();
    CategoryAdapter adapter;
    RecyclerView recyclerView;
    View adContainer;
    ProgressDialog progressDialog;
    /**
     * Set true in onResume and false in onPause, so it is true only while the screen is in the
     * foreground.
     */
    boolean canOpen;
    private Button retryButton;
    /**
     * With 0 the first ad is the first row of the list.
     */
    private int adStartIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ((TextView) findViewById(R.id.toolbar_title)).setText(AppConfig.appTitle);
        recyclerView = (RecyclerView) findViewById(R.id.rv_category);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adContainer = findViewById(R.id.ll_adview);
        retryButton = (Button) findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(this);
        // When offline, neither the banner nor the task starts, and the retry button replaces the
        // list.
        if (NetworkUtils.isOnline(this)) {
            ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
            new CategoryLoadTask(this).execute();
        } else {
            hideResults();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        canOpen = true;
        // Requests a new interstitial only when none is ready, so an ad already loaded is kept and
        // not requested again.
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitial();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        canOpen = false;
    }

    @Override
    public void onClick(View view) {
        // If the device is still offline, the tap does nothing and the retry button stays up.
        if (NetworkUtils.isOnline(this)) {
            retryButton.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            new CategoryLoadTask(this).execute();
        }
    }

    final void hideResults() {
        recyclerView.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
    }

    /** Puts an ad at every fifth row, as the home screen does. */
    final void insertAds() {
        // The bound is checked against the growing size, so the loop also covers the end of the
        // list: with 8 rows, ads go in at 0 (size 9), 5 (size 10) and 10 (size 11), then 15 > 11
        // stops it. An empty list still gets one ad at 0.
        for (int i = adStartIndex; i <= categoryRows.size(); i += 5) {
            categoryRows.add(i, new NativeExpressAdView(this));
        }
    }

    /** Sizes the ads to the card width once the list is laid out, then loads them in turn. */
    final void scheduleLayout() {
        // Runs after the pending layout pass, when the card views have real widths.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                float density = getResources().getDisplayMetrics().density;
                for (int i = adStartIndex; i < categoryRows.size(); i += 5) {
                    NativeExpressAdView adView = (NativeExpressAdView) categoryRows.get(i);
                    // The card lookup returns the first matching view, so every ad gets that
                    // card's width; when no ad card is laid out, sizes stay unset.
                    CardView card = (CardView) findViewById(R.id.ad_card_view);
                    if (card != null) {
                        int adWidth = card.getWidth() - card.getPaddingLeft() - card.getPaddingRight();
                        // AdSize takes dp: a 1080 px card with 24 px padding on each side leaves
                        // 1032 px, which at density 3 is 344 dp wide by 150 dp high.
                        adView.setAdSize(new AdSize((int) (adWidth / density), 150));
                        adView.setAdUnitId(getString(R.string.native_ads));
                    }
                }
                // Only the first ad is started here; each later one waits for the listener of the
                // ad before it.
                loadAdAt(0);
            }
        });
    }

    /** Loads the ad at position; its listener goes on five rows later. */
    void loadAdAt(int position) {
        // A position past the end ends the chain of loads.
        if (position < categoryRows.size()) {
            NativeExpressAdView adView = (NativeExpressAdView) categoryRows.get(position);
            adView.setAdListener(new CategoryAdListener(this, position));
            // An ad whose size was never set is not loaded, so nothing triggers its listener and
            // the chain stops there.
            if (adView.getAdSize() != null) {
                adView.loadAd(new AdRequest.Builder().build());
            }
        }
    }
}
