/*
 * Runs a paged video search and shows the results. The search icon, the retry button and the
 * paired next and previous buttons each build AppConfig.searchQuery from the field text, sortOrder
 * and a page token, then start a VideoSearchTask. The current page lives in the shared static
 * AppConfig.pageNumber and is mirrored in two labels. insertAds and scheduleLayout mix native ad
 * views into the same items list, and loadAdAt attaches a listener to one ad and requests it. When
 * the player has closed, onResume re-reads favourite state for the rows on screen from
 * FavoriteStore.
 */
package com.pririrel.karatetraininginbrief;

import android.app.ProgressDialog;
import android.app.Service;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pririrel.karatetraininginbrief.database.FavoriteStore;
import com.pririrel.karatetraininginbrief.adapter.VideoAdapter;
import com.pririrel.karatetraininginbrief.d.VideoItem;
import com.pririrel.karatetraininginbrief.e.PrefsHelper;
import com.pririrel.karatetraininginbrief.e.ApiUrls;
import com.pririrel.karatetraininginbrief.e.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shows the entries of items. Every search branch in onClick hides it before starting a task,
     * and only the retry branch makes it visible again.
     */
    RecyclerView videoList;
    Button retryButton;
    EditText searchField;
    CardView adCardView;
    private ImageView backIcon;
    ProgressDialog progressDialog;
    /**
     * Paging controls come in two copies, one per bar. Each copy has its own branch in onClick
     * doing the same work, so a change to one branch has to be repeated in its twin.
     */
    LinearLayout previousButton, previousButtonBottom, bottomView, topView;
    private LinearLayout nextButton, nextButtonBottom;
    LinearLayout scrollContainer;
    private NestedScrollView scrollView;
    TextView pageTextBottom, pageTextTop;
    protected Handler handler;
    private android.support.v7.widget.Toolbar toolbar;
    VideoAdapter adapter;
    VideoItem currentVideo;
    /**
     * Becomes true at the first onResume and is not cleared anywhere in this class.
     */
    boolean resumed;
    AdView adView;
    /**
     * Holds both search results and native ad views of type NativeExpressAdView, so code reading
     * this list must expect either type at any index.
     */
    List<Object> items = new ArrayList<>();
    /**
     * Page tokens consumed by the next and previous buttons. They start empty, and each new search
     * empties them, so paging before a search has filled them sends an empty token.
     */
    String nextPageToken = "";
    String prevPageToken = "";
    private LinearLayoutManager layoutManager;
    /**
     * First index at which insertAds places an ad view. From there it steps by five.
     */
    int adStartIndex = 0;
    private Button cancelButton;
    private Button searchButton;
    private ImageView searchIcon;

    private CheckBox favoriteCheckBox;
    private FavoriteStore favoriteDb;
    /**
     * Appended after the order parameter in every query this class builds. It starts as
     * "relevance".
     */
    String sortOrder = "relevance";
    float density;
    private PrefsHelper prefsStore;
    private FirebaseAnalytics analytics;

    /**
     * Checks the box when the favourite store returns at least one row for the name and unchecks
     * it when there are none. The loop sets true for every row, so one match is enough. Any
     * exception is swallowed and leaves the box as it was.
     */
    private void updateFavoriteCheck(CheckBox checkBox, String video_name) {
        try {
            Cursor fav_tracks = favoriteDb.queryByName(video_name);

            if (fav_tracks.moveToFirst()) {
                do {
                    Log.e("VIDEO_NAME", "name =>" + video_name);
                    checkBox.setChecked(true);
                } while (fav_tracks.moveToNext());
            } else {
                checkBox.setChecked(false);
            }
            // Closed on the normal path once the rows have been read.
            fav_tracks.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * A position at or past the end of items is ignored without error. A non-ad object at the
     * position throws instead, so callers must pass only indices that insertAds filled.
     */
    void loadAdAt(int position) {
        if (position < items.size()) {
            Object item = items.get(position);
            if (!(item instanceof NativeExpressAdView)) {
                throw new ClassCastException("Expected item at index " + position
                        + " to be a Native Express ad.");
            }
            final NativeExpressAdView adView = (NativeExpressAdView) item;

            // The listener is told the position it serves, so each ad view gets its own listener.
            adView.setAdListener(new AdLoadListener(this, position));

            // The load is requested only after an ad size has been set on the view. Without one,
            // the call only logs and the view stays empty.
            if (adView.getAdSize() != null) {
                // Load the Native Express ad.
                Log.e("TAG", "ads_load");
                adView.loadAd(new AdRequest.Builder()
                        .build());
            } else {
                Log.e("TAG", "****** not_load ******");

            }
        }
    }

    /**
     * Failure state: the retry button replaces the list and both page bars and the scroll
     * container collapse. The list is made INVISIBLE and keeps its layout space, while the other
     * views are GONE and take none.
     */
    final void hideResults() {
        videoList.setVisibility(View.INVISIBLE);
        retryButton.setVisibility(View.VISIBLE);
        topView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);

        scrollContainer.setVisibility(View.GONE);
    }

    /**
     * Ads go in at adStartIndex and then every fifth index. Each insertion shifts later items, so
     * the step counts ads as well as results. For 10 results with adStartIndex 0, ads go in at 0,
     * 5 and 10, giving 13 items.
     */
    final void insertAds() {
        Log.e("size of updated list", "======> " + items.size());

        Log.e("size of native_count", "======> " + adStartIndex);
        // Put a native ad view at every fifth position, starting at adStartIndex.
        for (int i = adStartIndex; i <= items.size(); i += 5) {

            // A new view is made for each slot. No size or ad unit is set here, so loadAdAt skips
            // these views until a size has been set on them.
            final NativeExpressAdView adView = new NativeExpressAdView(SearchActivity.this);
            items.add(i, adView);
        }
    }

    /**
     * Posting to the list defers the ad sizing until the RecyclerView has laid out, so the card
     * width is known; AdPlacementRunnable then starts loading the ads.
     */
    final void scheduleLayout() {
        videoList.post(new AdPlacementRunnable(this));
    }

    /**
     * Picks the branch by comparing the clicked view to each stored control. A view that matches
     * none of them does nothing.
     */
    @Override
    public void onClick(View view) {
        // Retry runs no empty-text check and clears items even when offline.
        if (view == retryButton) {
            items.clear();
            if (NetworkUtils.isOnline(SearchActivity.this)) {

                retryButton.setVisibility(View.GONE);
                videoList.setVisibility(View.VISIBLE);
                scrollContainer.setVisibility(View.GONE);
                // Hides the soft keyboard using the clicked view's window token.
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Service.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                AppConfig.pageNumber = 1;

                // The "0" is fixed text, so page 1 reads "Page : 01".
                pageTextTop.setText("Page : 0" + AppConfig.pageNumber);
                pageTextBottom.setText("Page : 0" + AppConfig.pageNumber);

                // A first-page query uses the searchUrlPrefix layout with no page token, and the
                // last search's tokens are dropped.
                nextPageToken = "";
                prevPageToken = "";
                AppConfig.searchQuery = ApiUrls.searchUrlPrefix + Uri.encode(searchField.getText().toString()) + ApiUrls.typeVideoParam + AppConfig.apiKey + ApiUrls.orderParam + sortOrder;
                new VideoSearchTask(this).execute();
            } else {
                videoList.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
            }

        } else if (view == searchIcon) {

            // Only an exactly empty field is refused, so text made only of spaces still starts a
            // search.
            if (!searchField.getText().toString().equals("")) {
                if (NetworkUtils.isOnline(SearchActivity.this)) {
                    items.clear();
                    videoList.setVisibility(View.GONE);
                    topView.setVisibility(View.GONE);
                    bottomView.setVisibility(View.GONE);
                    // The first page has no earlier page, so the top previous button is turned off
                    // here. The next branches turn both previous buttons back on.
                    previousButton.setEnabled(false);
                    AppConfig.pageNumber = 1;
                    pageTextTop.setText("Page : 0" + AppConfig.pageNumber);
                    pageTextBottom.setText("Page : 0" + AppConfig.pageNumber);
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Service.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    nextPageToken = "";
                    prevPageToken = "";
                    AppConfig.searchQuery = ApiUrls.searchUrlPrefix + Uri.encode(searchField.getText().toString()) + ApiUrls.typeVideoParam + AppConfig.apiKey + ApiUrls.orderParam + sortOrder;
                    new VideoSearchTask(this).execute();

                } else {
                    videoList.setVisibility(View.GONE);
                    retryButton.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(getApplicationContext(), "Enter text first", Toast.LENGTH_SHORT).show();
            }

        } else if (view == nextButton) {
            // Items are cleared before the text check, so an empty field shows the toast and
            // leaves the list empty.
            items.clear();
            if (!searchField.getText().toString().equals("")) {
                if (NetworkUtils.isOnline(SearchActivity.this)) {

                    previousButton.setEnabled(true);
                    previousButtonBottom.setEnabled(true);

                    videoList.setVisibility(View.GONE);
                    topView.setVisibility(View.GONE);
                    bottomView.setVisibility(View.GONE);

                    // The counter moves before the task runs and the label is updated right after
                    // it starts, so the label shows the requested page, not a loaded one.
                    AppConfig.pageNumber = AppConfig.pageNumber + 1;
                    // Paged queries use the "Default" constants and end with the stored token. The
                    // token is whatever the last search task left in nextPageToken.
                    AppConfig.searchQuery = ApiUrls.searchUrlPrefixDefault + Uri.encode(searchField.getText().toString()) + ApiUrls.typeVideoParamDefault + AppConfig.apiKey + ApiUrls.orderParamDefault + sortOrder + ApiUrls.pageTokenParam + nextPageToken;
                    new VideoSearchTask(this).execute();
                    // Pages below ten get a "0" pad: 9 shows "Page : 09", while 10 takes the else
                    // branch and shows "Page :10", with no space after the colon.
                    if (AppConfig.pageNumber < 10) {
                        pageTextTop.setText("Page : 0" + AppConfig.pageNumber);
                        pageTextBottom.setText("Page : 0" + AppConfig.pageNumber);
                    } else {
                        pageTextTop.setText("Page :" + AppConfig.pageNumber);
                        pageTextBottom.setText("Page :" + AppConfig.pageNumber);
                    }
                } else {
                    videoList.setVisibility(View.GONE);
                    retryButton.setVisibility(View.VISIBLE);
                }

            } else {
                Toast.makeText(SearchActivity.this, "Enter text first", Toast.LENGTH_SHORT).show();
            }
        } else if (view == previousButton) {
            // At page 1 the button does nothing: items are not cleared and no request is sent.
            if (AppConfig.pageNumber != 1) {
                items.clear();
                if (NetworkUtils.isOnline(SearchActivity.this)) {

                    videoList.setVisibility(View.GONE);
                    topView.setVisibility(View.GONE);
                    bottomView.setVisibility(View.GONE);
                    // The counter decrements only after the page-1 guard and the online check both
                    // pass.
                    AppConfig.pageNumber = AppConfig.pageNumber - 1;
                    // Steps back using prevPageToken, the token for the page before the current
                    // one.
                    AppConfig.searchQuery = ApiUrls.searchUrlPrefixDefault + Uri.encode(searchField.getText().toString()) + ApiUrls.typeVideoParamDefault + AppConfig.apiKey + ApiUrls.orderParamDefault + sortOrder + ApiUrls.pageTokenParam + prevPageToken;
                    new VideoSearchTask(this).execute();
                    if (AppConfig.pageNumber < 10) {
                        pageTextTop.setText("Page : 0" + AppConfig.pageNumber);
                        pageTextBottom.setText("Page : 0" + AppConfig.pageNumber);
                    } else {
                        pageTextTop.setText("Page :" + AppConfig.pageNumber);
                        pageTextBottom.setText("Page :" + AppConfig.pageNumber);
                    }
                } else {
                    videoList.setVisibility(View.GONE);
                    retryButton.setVisibility(View.VISIBLE);
                }
            }

        } else if (view == nextButtonBottom) {
            items.clear();
            if (!searchField.getText().toString().equals("")) {
                if (NetworkUtils.isOnline(SearchActivity.this)) {
                    previousButton.setEnabled(true);
                    previousButtonBottom.setEnabled(true);
                    videoList.setVisibility(View.GONE);
                    topView.setVisibility(View.GONE);
                    bottomView.setVisibility(View.GONE);
                    AppConfig.pageNumber = AppConfig.pageNumber + 1;
                    AppConfig.searchQuery = ApiUrls.searchUrlPrefixDefault + Uri.encode(searchField.getText().toString()) + ApiUrls.typeVideoParamDefault + AppConfig.apiKey + ApiUrls.orderParamDefault + sortOrder + ApiUrls.pageTokenParam + nextPageToken;
                    new VideoSearchTask(this).execute();
                    if (AppConfig.pageNumber < 10) {
                        pageTextTop.setText("Page : 0" + AppConfig.pageNumber);
                        pageTextBottom.setText("Page : 0" + AppConfig.pageNumber);
                    } else {
                        pageTextTop.setText("Page :" + AppConfig.pageNumber);
                        pageTextBottom.setText("Page :" + AppConfig.pageNumber);
                    }
                } else {
                    videoList.setVisibility(View.GONE);
                    retryButton.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(SearchActivity.this, "Enter text first", Toast.LENGTH_SHORT).show();
            }

        } else if (view == previousButtonBottom) {
            if (AppConfig.pageNumber != 1) {
                items.clear();
                if (NetworkUtils.isOnline(SearchActivity.this)) {
                    videoList.setVisibility(View.GONE);
                    topView.setVisibility(View.GONE);
                    bottomView.setVisibility(View.GONE);
                    AppConfig.pageNumber = AppConfig.pageNumber - 1;
                    AppConfig.searchQuery = ApiUrls.searchUrlPrefixDefault + Uri.encode(searchField.getText().toString()) + ApiUrls.typeVideoParamDefault + AppConfig.apiKey + ApiUrls.orderParamDefault + sortOrder + ApiUrls.pageTokenParam + prevPageToken;
                    new VideoSearchTask(this).execute();
                    if (AppConfig.pageNumber < 10) {
                        pageTextTop.setText("Page : 0" + AppConfig.pageNumber);
                        pageTextBottom.setText("Page : 0" + AppConfig.pageNumber);
                    } else {
                        pageTextTop.setText("Page :" + AppConfig.pageNumber);
                        pageTextBottom.setText("Page :" + AppConfig.pageNumber);
                    }
                } else {
                    videoList.setVisibility(View.GONE);
                    retryButton.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Inflates the layout, loads the banner, binds every view and listener, and resets the page
     * counter. Nothing is fetched until the user searches.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        analytics = FirebaseAnalytics.getInstance(this);
        adView= (AdView) findViewById(R.id.adView);
        // The banner is requested only when online. Offline it is hidden, and it is not requested
        // again later in this class.
        if (NetworkUtils.isOnline(this)) {
            // addTestDevice marks the listed devices to receive test ads instead of live ones.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("67AB57C48914D48B9DD9A648596B730D")
                    .addTestDevice("035E6572B83684F82474A01781822A90")
                    .addTestDevice("7472D79DCB3FA89D6A7E81E8531804DA")
                    .addTestDevice("7D5FB84766BE51CBE0F8B96D74269FFA")
                    .addTestDevice("E6ACDE7FDE2DF15F7066A12DAC87B269")
                    .addTestDevice("86D815AAA17A988295AAEDD44C233C36")
                    .addTestDevice("EC03551956129E69D2C90166A005ECBE")
                    .addTestDevice("790037035108AEA31323422EBA149D03")
                    .addTestDevice("3ADD92C114D38ABA7E97088B4A82E8C9")
                    .addTestDevice("F2B4EAEBEDA0CE123501EFE2EF81101C")
                    .addTestDevice("69D1CE6BBCF6C47D165F299D63683220")
                    .addTestDevice("EC2076EE7F44D56594D251B96C936EB3")
                    .addTestDevice("AE105BD184749361A85E57D77C60BA43")
                    .addTestDevice("73D65CA5FDC1BBF213A0888857C3BFDC")
                    .addTestDevice("EC2076EE7F44D56594D251B96C936EB3")
                    .addTestDevice("8A9F02BC1EDB4C5EBE1D0C21ADC07C48")
                    .build();
            adView.loadAd(adRequest);
        }else {
            adView.setVisibility(View.GONE);
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Blank title, so the toolbar shows only its own views.
        getSupportActionBar().setTitle("");
        handler = new Handler();
        prefsStore = new PrefsHelper();
        favoriteDb = new FavoriteStore(this);

        videoList = (RecyclerView) findViewById(R.id.rv_video);
        retryButton = (Button) findViewById(R.id.btn_retry);
        searchField = (EditText) findViewById(R.id.et_searchable);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        searchButton = (Button) findViewById(R.id.btn_search);
        searchIcon = (ImageView) findViewById(R.id.iv_search);
        nextButton = (LinearLayout) findViewById(R.id.btn_next);
        previousButton = (LinearLayout) findViewById(R.id.btn_previous);
        nextButtonBottom = (LinearLayout) findViewById(R.id.btn_next1);
        previousButtonBottom = (LinearLayout) findViewById(R.id.btn_previous1);
        topView = (LinearLayout) findViewById(R.id.ll_top_view);
        bottomView = (LinearLayout) findViewById(R.id.ll_bottom_view);
        pageTextTop = (TextView) findViewById(R.id.tv_page);
        pageTextBottom = (TextView) findViewById(R.id.tv_page1);
        scrollContainer = (LinearLayout) findViewById(R.id.ll_scrollview);
        scrollView = (NestedScrollView) findViewById(R.id.nv_view);
        // The labels take their number from AppConfig.startPage, not from the pageNumber just set.
        AppConfig.pageNumber = 1;
        pageTextTop.setText("Page : 0" + AppConfig.startPage);
        pageTextBottom.setText("Page : 0" + AppConfig.startPage);
        retryButton.setOnClickListener(this);
        videoList.setHasFixedSize(true);
        searchIcon.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButtonBottom.setOnClickListener(this);
        previousButtonBottom.setOnClickListener(this);
        // Both page bars and the scroll container start collapsed.
        topView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        scrollContainer.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false);
        videoList.setLayoutManager(layoutManager);
        videoList.setNestedScrollingEnabled(false);
        // Each listener gets the activity so it can reach its fields.
        searchField.setOnEditorActionListener(new SearchSubmitListener(this));
        cancelButton.setOnClickListener(new ClearSearchListener(this));
        backIcon.setOnClickListener(new CloseSearchListener(this));
    }

    /**
     * Asks the application to load an interstitial whenever none is loaded, then refreshes
     * favourites once for each time the player closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("TAG", "****** onResume ******");
        resumed = true;

        if(!MainApplication.getInstance().isInterstitialLoaded()){
            MainApplication.getInstance().loadInterstitial();
        }

        if(AppConfig.playerClosed){
            // The flag is cleared before the refresh, so the work runs once per close.
            AppConfig.playerClosed=false;
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            // Covers only the rows on screen, because rows bound later read their state when they
            // are bound.
            for(int i=first;i<=last;i++) {
                try {
                    // Positions without a bound holder return null, and ad rows hold no video. The
                    // exception is caught so the loop moves on to the next row.
                    RecyclerView.ViewHolder holder1= videoList.findViewHolderForAdapterPosition(i);
                    View v= holder1.itemView;
                    favoriteCheckBox = (CheckBox) v.findViewById(R.id.cb_fav_row);
                    // Each visible row is checked against its own video's title.
                    updateFavoriteCheck(favoriteCheckBox, ((VideoItem) items.get(i)).getTitle());

                } catch (NullPointerException | ClassCastException ignored) {
                }
            }

            // adapter stays null until something assigns it; the catch covers a resume before
            // that.
            try{
                adapter.notifyDataSetChanged();
            }catch (NullPointerException ignored){

            }
        }
    }
}
