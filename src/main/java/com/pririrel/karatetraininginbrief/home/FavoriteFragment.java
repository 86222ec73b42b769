/*
 * Shows the stored favorite videos in a RecyclerView and mixes native ad slots into the list when
 * there are enough entries. onCreateView only wires views and the toolbar; onResume calls
 * loadFavorites, which rebuilds the items list from a fresh cursor and hands it to a new
 * ItemAdapter. The listeners and FavoriteAdSizeRunnable in this package reach straight into its
 * package-private fields, so items, cursor, dbHelper and the views are shared state. Ad loading is
 * a chain: the runnable sizes the slots, loadAdAt requests one, and NextAdListener moves five
 * positions on.
 */
package com.pririrel.karatetraininginbrief.home;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pririrel.karatetraininginbrief.MainActivity;
import com.pririrel.karatetraininginbrief.NetworkUtils;
import com.pririrel.karatetraininginbrief.R;
import com.pririrel.karatetraininginbrief.database.FavoriteStore;
import com.pririrel.karatetraininginbrief.adapter.ItemAdapter;
import com.pririrel.karatetraininginbrief.d.VideoItem;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment {
    /**
     * Banner ad, shown only when the list is empty or has three or fewer videos.
     */
    AdView adView;
    CardView adCard;
    TextView emptyView;
    float density;
    /**
     * First ad slot; insertAds and FavoriteAdSizeRunnable both step from here by 5, so they must
     * agree.
     */
    int adStartIndex = 0;
    /**
     * Holds VideoItem rows and NativeExpressAdView slots side by side; its positions are the ones
     * the adapter and the click listener use.
     */
    ArrayList<Object> items = new ArrayList<Object>();
    RecyclerView recyclerView;
    FavoriteStore dbHelper;
    private LinearLayoutManager layoutManager;
    private ItemAdapter adapter;
    private String name, link, thumbUrl, videoId;
    private FirebaseAnalytics mFirebaseAnalytics;
    Cursor cursor;

    // Puts a native ad placeholder at every fifth position of the list.
    private void insertAds() {
        // The bound is re-read after each insert, so the list grows ahead of i: with 4 videos an
        // ad goes in at 0 (size 5), then at 5, which equals the size and appends (size 6), and i =
        // 10 ends the loop.
        for (int i = adStartIndex; i <= items.size(); i += 5) {
            try {
                NativeExpressAdView item = new NativeExpressAdView(getActivity());
                items.add(i, item);
            } catch (NullPointerException e) {

            }
        }

    }

    private void postAdSizing() {
        // The runnable runs after loadFavorites has returned, so the adapter is already attached
        // by then.
        recyclerView.post(new FavoriteAdSizeRunnable(this));
    }

    void loadAdAt(final int index) {
        // An index past the end quietly ends the chain that NextAdListener drives.
        if (index < items.size()) {
            final Object item = items.get(index);
            if (item instanceof NativeExpressAdView) {
                final NativeExpressAdView adView = (NativeExpressAdView) item;
                // The listener is attached even when no size is set, but then no load happens and
                // the chain stops here.
                adView.setAdListener(new NextAdListener(this, index));
                // Only ads whose size has already been set by FavoriteAdSizeRunnable are requested.
                if (adView.getAdSize() != null) {
                    Log.e("TAG", "ads_load");
                    adView.loadAd(new AdRequest.Builder().build());
                } else {
                    Log.e("TAG", "****** not_load ******");
                }
            } else {
                // Reaching a non-ad item means the ad slots and the five-step spacing are out of
                // line.
                throw new ClassCastException(
                        "Expected item at index " + index + " to be a Native Express ad.");
            }
        }
    }


    void restoreFavoriteCheck(final CheckBox checkBox, String title) {
        try {
            // Any row for this title means it is still a favorite; any exception is ignored and
            // leaves the box as it is.
            Cursor cursor = dbHelper.queryByName(title);
            if (cursor.moveToFirst()) {
                do {
                    checkBox.setChecked(true);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {

        }
    }

    void confirmRemove(CheckBox checkBox, String title, int position) {
        // Only an uncheck, which is the user asking to remove, opens the dialog; ticking the box
        // shows nothing.
        if (!checkBox.isChecked()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Are you sure you want to Remove from Favorite List ?").setCancelable(false)
                    .setPositiveButton("Yes", new RemoveFavoriteListener(this, title))
                    .setNegativeButton("No", new CancelRemoveListener(this, checkBox, title));
            builder.create().show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_favorite, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        adView = (AdView) view.findViewById(R.id.adView);
        // The banner is requested here but hidden at once; loadFavorites later decides whether it
        // shows.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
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
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.GONE);
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_fav);
        emptyView = (TextView) view.findViewById(R.id.tv_msg);
        ((MainActivity) getActivity()).toolbarTitle.setText("My Favorite");
        ((MainActivity) getActivity()).favoritesActionView.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).moreAppsActionView.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 5, 0, 0);
        recyclerView.setLayoutParams(params);
        recyclerView.setLayoutManager(layoutManager);
        density = getActivity().getResources().getDisplayMetrics().density;
        ((MainActivity) getActivity()).deleteAllButton.setOnClickListener(new DeleteAllClickListener(this));
        return view;
    }


    public void loadFavorites() {
        // Clearing first stops a reload from appending to the old rows and ad slots.
        items.clear();
        // The last load's cursor is released; the new one stays open for DeleteAllClickListener.
        if (cursor != null) cursor.close();
        dbHelper = new FavoriteStore(getActivity());
        cursor = dbHelper.queryAll();

        // moveToFirst fails on an empty cursor, so both checks catch the same case.
        if (!cursor.moveToFirst() || cursor.getCount() == 0) {
            this.recyclerView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
            this.adView.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).deleteAllButton.setVisibility(View.GONE);
        } else {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
            ((MainActivity) getActivity()).deleteAllButton.setVisibility(View.VISIBLE);
            if (cursor.moveToFirst()) {
                do {
                    // Column order is name, link, thumb URL, video id, as returned by queryAll.
                    name = cursor.getString(0);
                    link = cursor.getString(1);
                    thumbUrl = cursor.getString(2);
                    videoId = cursor.getString(3);
                    Log.e("TAG", "name :" + name);
                    Log.e("TAG", "link :" + link);
                    Log.e("TAG", "thumb_url :" + thumbUrl);
                    Log.e("TAG", "id :" + videoId);
                    VideoItem item1 = new VideoItem(thumbUrl, name, videoId, link, "");
                    items.add(item1);
                } while (cursor.moveToNext());
            }
            Log.e("TAG", "list_object.size() :" + items.size());
            // More than three videos get native ads instead of the banner; with exactly 3 the
            // banner stays and no slots are inserted.
            if (items.size() > 3) {
                this.adView.setVisibility(View.GONE);
                // insertAds must run before postAdSizing, since the runnable casts the items found
                // at the ad positions.
                insertAds();
                postAdSizing();
            } else {
                this.adView.setVisibility(View.VISIBLE);
            }
            adapter = new ItemAdapter(getActivity(), items);
            this.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The listener is set after setAdapter; clicks map adapter positions back into items.
            adapter.setListener(new FavoriteItemClickListener(this));
        }
    }

    /**
     * The list reloads each time the fragment returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadFavorites();
    }
}
