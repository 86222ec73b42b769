/*
 * Fragment that shows categories in a vertical RecyclerView. It loads them with LoadCategoriesTask
 * when a network is available and shows a retry button otherwise. Its package-visible fields are
 * shared state: the task fills items, leftItems and rightItems and installs the adapter, while
 * AdSizeRunnable and AdLoadListener read items, adStartIndex, density and adCardView. For long
 * lists, native ad views are inserted every fifth slot, sized after the list lays out, then loaded
 * one by one through loadAdAt. Short lists use the bottom banner AdView instead.
 */
package com.pririrel.karatetraininginbrief.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pririrel.karatetraininginbrief.MainActivity;
import com.pririrel.karatetraininginbrief.MainApplication;
import com.pririrel.karatetraininginbrief.NetworkUtils;
import com.pririrel.karatetraininginbrief.R;
import com.pririrel.karatetraininginbrief.adapter.CategoryAdapter;
import com.pririrel.karatetraininginbrief.e.AppConfig;
import com.pririrel.karatetraininginbrief.d.CategoryItem;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements View.OnClickListener{

    /**
     * Replaced by LoadCategoriesTask with a new adapter on every load.
     */
    CategoryAdapter adapter;
    RecyclerView categoryList;
    /**
     * True from onResume until onPause or onStop.
     */
    boolean resumed = false;
    /**
     * Shown by the task's onPreExecute and dismissed when the load finishes.
     */
    ProgressDialog progressDialog;
    private Button retryButton;
    Activity activity;

    AdView adView;
    CardView adCardView;
    /**
     * Screen density, set by AdSizeRunnable and used to turn pixel widths into dp.
     */
    float density;
    /**
     * First ad slot; ads sit at adStartIndex, adStartIndex + 5, and so on.
     */
    int adStartIndex = 0;
    float initialOffset = 0;

    private LinearLayoutManager layoutManager;

    /**
     * Rows of the category list: CategoryPair entries, plus NativeExpressAdView entries once ad
     * slots are inserted.
     */
    ArrayList<Object> items = new ArrayList<Object>();
    /**
     * Holds entries from even indexes of the server's data array; rightItems holds the odd ones.
     */
    ArrayList<CategoryItem> leftItems = new ArrayList<CategoryItem>();
    ArrayList<CategoryItem> rightItems = new ArrayList<CategoryItem>();
    private FirebaseAnalytics analytics;

    // Inserts an ad view at every fifth position of the list
    final void insertAdPlaceholders() {
        // The bound is read again on each pass as the list grows, and <= allows an ad at the very
        // end. Example: 9 pairs become 12 entries, with ads at 0, 5 and 10.
        for (int i = adStartIndex; i <= items.size(); i += 5) {
            try {
                final NativeExpressAdView ad = new NativeExpressAdView(getActivity());
                items.add(i, ad);
            }catch (NullPointerException e){
            }
        }
    }

    /**
     * Deferred through the list's message queue, so sizing reads the ad card's width once the
     * views can have been measured.
     */
    final void scheduleAdSizing() {
        categoryList.post(new AdSizeRunnable(this));
    }

    /**
     * Hides the list and shows the retry button; LoadCategoriesTask calls this when the load
     * produced an empty reply.
     */
    final void showRetry(){
        categoryList.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the ad at index and attaches an AdLoadListener that moves on to index + 5 on
     * success or failure. Any index at or past items.size() ends the chain quietly.
     */
    void loadAdAt(int index) {

        Log.e("TAG", "index :"+index);
        if (index < items.size()) {
            Object item = items.get(index);
            // A non-ad entry at an ad slot means the every-fifth layout is broken, so this throws
            // ClassCastException at once.
            if (!(item instanceof NativeExpressAdView)) {
                throw new ClassCastException("Expected item at index " + index + " to be a Native Express ad.");
            }
            final NativeExpressAdView ad = (NativeExpressAdView) item;
            ad.setAdListener(new AdLoadListener(this, index));

            // An ad without a size is not requested, and with no request no listener callback
            // fires, so the chain stops here.
            if (ad.getAdSize() != null) {

                Log.e("TAG", "ads_load");

                ad.loadAd(new AdRequest.Builder().build());

            }else{
                Log.e("TAG", "****** not_load ******");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        activity = getActivity();

        analytics = FirebaseAnalytics.getInstance(getActivity());

        categoryList = (RecyclerView) rootView.findViewById(R.id.rv_category);
        retryButton = (Button) rootView.findViewById(R.id.btn_retry);

        // Retry clicks come back to this fragment's onClick.
        retryButton.setOnClickListener(this);
        ((MainActivity) getActivity()).toolbarTitle.setText(AppConfig.appTitle);
        ((MainActivity) getActivity()).shareButton.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).favoriteButton.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).backButton.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        categoryList.setLayoutManager(layoutManager);

        // Categories load only with a network; without one, the retry button replaces the list.
        if(NetworkUtils.isNetworkAvailable(getActivity())){
            new LoadCategoriesTask(this).execute(new String[0]);
        }else{
            categoryList.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
        }

        adView = (AdView) rootView.findViewById(R.id.adView);

        // The banner is requested only with a network; the listed IDs are registered as test
        // devices for this request.
        if(NetworkUtils.isNetworkAvailable(getActivity())) {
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
                    .addTestDevice("8A9F02BC1EDB4C5EBE1D0C21ADC07C48")
                    .build();
            adView.loadAd(adRequest);

            // Hidden right after the request; LoadCategoriesTask shows it again when there are
            // eight or fewer rows.
            adView.setVisibility(View.GONE);
        }else {
            adView.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        resumed = true;
        // Requests an interstitial when none is loaded, so one can be shown on a later category
        // tap.
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitial();
        }
    }

    @Override
    public void onClick(View view) {
        if(view == retryButton){

            // Set before the network check, so it holds even when the retry finds no network.
            AppConfig.isOffline = true;

            if(NetworkUtils.isNetworkAvailable(getActivity())){
                retryButton.setVisibility(View.GONE);
                categoryList.setVisibility(View.VISIBLE);
                // A fresh task each time, since one AsyncTask instance can be executed only once.
                new LoadCategoriesTask(this).execute(new String[0]);
            }else{
                categoryList.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
    }
}
