/*
 * Shows one page of the category's videos at a time, with previous and next buttons and a retry
 * button for when the device is offline. loadPage puts the search URL in the static
 * AppConfig.searchQuery and then starts VideoListTask. The page tokens are cleared on each load,
 * and onClick follows a token only when it is non-empty. The ad steps mirror CategoryActivity:
 * insertAds must fill the list before scheduleLayout runs, and loadAdAt(0) starts a chain of
 * loads.
 */
package com.pririrel.karatetraininginbrief;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.pririrel.karatetraininginbrief.adapter.VideoAdapter;
import com.pririrel.karatetraininginbrief.d.VideoItem;
import com.pririrel.karatetraininginbrief.e.ApiUrls;
import com.pririrel.karatetraininginbrief.e.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos of the category named in AppConfig.categoryTitle, a page at a time, with an ad every fifth
 * row.
 */
public class VideoListActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds video rows with a NativeExpressAdView at adStartIndex and at every fifth position
     * after it; loadAdAt casts by that index.
     */
    List<Object> videoList = new ArrayList<>();
    RecyclerView videoListView;
    VideoAdapter videoAdapter;
    VideoItem currentVideo;
    /**
     * An empty string means there is no page in that direction; the fields start as "" rather than
     * null because onClick calls equals on them.
     */
    String nextPageToken = "", prevPageToken = "";
    View previousButton, nextButton;
    NestedScrollView scrollView;
    ProgressDialog progressDialog;
    float density;
    int adStartIndex = 0;
    CardView adCardView;
    /**
     * Set true in onResume and false in onPause, so it is true only while the screen is in the
     * foreground.
     */
    boolean canPlay;
    private Button retryButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ((TextView) findViewById(R.id.toolbar_title)).setText(AppConfig.categoryTitle);
        videoListView = (RecyclerView) findViewById(R.id.rv_video);
        videoListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list does not scroll by itself; the outer NestedScrollView scrolls it along with the
        // rest of the page.
        videoListView.setNestedScrollingEnabled(false);
        scrollView = (NestedScrollView) findViewById(R.id.nv_view);
        previousButton = findViewById(R.id.btn_previous);
        nextButton = findViewById(R.id.btn_next);
        retryButton = (Button) findViewById(R.id.btn_retry);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        // An empty token asks for the first page.
        loadPage("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        canPlay = true;
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitial();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        canPlay = false;
    }

    @Override
    public void onClick(View view) {
        // A button whose token is empty does nothing, so the buttons are inert until a page has
        // set the tokens.
        if (view == nextButton && !nextPageToken.equals("")) {
            loadPage(nextPageToken);
        } else if (view == previousButton && !prevPageToken.equals("")) {
            loadPage(prevPageToken);
        } else if (view == retryButton) {
            // Retry always starts again at the first page, not at the page that failed.
            loadPage("");
        }
    }

    /** Asks for one page of the category's videos; an empty token is the first page. */
    private void loadPage(String pageToken) {
        // Returns before anything is reset, so when offline the old list and tokens are kept.
        if (!NetworkUtils.isOnline(this)) {
            hideResults();
            return;
        }
        retryButton.setVisibility(View.GONE);
        // A new list is assigned rather than the old one cleared, so the old object stays
        // unchanged for anything still holding it.
        videoList = new ArrayList<>();
        // Cleared at once, so a previous or next tap before the new page arrives does nothing.
        nextPageToken = "";
        prevPageToken = "";
        // The query is passed through the static field, not the task's arguments, so it is written
        // just before execute; a later loadPage overwrites it. An empty token adds nothing, and a
        // token T appends pageTokenParam followed by T.
        AppConfig.searchQuery = ApiUrls.searchUrlPrefix + AppConfig.categoryTitle + ApiUrls.typeVideoParam + AppConfig.apiKey
                + ApiUrls.orderParam + "relevance" + (pageToken.equals("") ? "" : ApiUrls.pageTokenParam + pageToken);
        new VideoListTask(this).execute();
    }

    final void hideResults() {
        scrollView.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
    }

    /** Puts an ad at every fifth row, where VideoAdapter expects one. */
    final void insertAds() {
        // The same loop as the category screen: with 8 videos, ads go in at 0, 5 and 10, leaving
        // 11 entries.
        for (int i = adStartIndex; i <= videoList.size(); i += 5) {
            videoList.add(i, new NativeExpressAdView(this));
        }
    }

    final void scheduleLayout() {
        // Posted so the ads are sized only after the list has been laid out.
        videoListView.post(new NativeAdSizer(this));
    }

    /** Loads the ad at position; its listener goes on five rows later. */
    void loadAdAt(int position) {
        // A position past the end of the list ends the chain of ad loads.
        if (position < videoList.size()) {
            NativeExpressAdView adView = (NativeExpressAdView) videoList.get(position);
            adView.setAdListener(new NativeAdListener(this, position));
            // An ad with no size is skipped, so the chain stops at it.
            if (adView.getAdSize() != null) {
                adView.loadAd(new AdRequest.Builder().build());
            }
        }
    }
}
