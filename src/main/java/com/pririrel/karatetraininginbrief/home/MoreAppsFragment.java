/*
 * Shows the more-apps screen: a banner ad, a scrolling container that LoadMoreAppsTask fills with
 * app rows, and a retry button for when there is no network. onCreateView wires the views,
 * switches MainActivity's toolbar to the more-apps action view, and starts the task only if the
 * network is up; otherwise it shows the retry button, whose RetryClickListener repeats that check.
 * The package-private fields are read and written by the task and the retry listener, including
 * the progress dialog the task creates and dismisses.
 */
package com.pririrel.karatetraininginbrief.home;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pririrel.karatetraininginbrief.MainActivity;
import com.pririrel.karatetraininginbrief.NetworkUtils;
import com.pririrel.karatetraininginbrief.R;

public class MoreAppsFragment extends Fragment {

    /**
     * Parent for the app rows; LoadMoreAppsTask clears and refills it.
     */
    LinearLayout container;
    ScrollView scrollView;
    /**
     * Set by LoadMoreAppsTask in onPreExecute; null until the first task starts.
     */
    ProgressDialog progressDialog;
    Button retryButton;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_more_app, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            AdRequest adRequest;
            // Each addTestDevice(...) call adds one hex identifier to the request builder.
            adRequest = new AdRequest.Builder()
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
            mAdView.loadAd(adRequest);
        } else {
            // Without network the banner is hidden and never requested.
            mAdView.setVisibility(View.GONE);
        }
        scrollView = (ScrollView) rootView.findViewById(R.id.sv_data);
        retryButton = (Button) rootView.findViewById(R.id.btn_retry);
        // this.container is needed because the container parameter shadows the field.
        this.container = (LinearLayout) rootView.findViewById(R.id.ll_app_view);
        ((MainActivity) getActivity()).deleteAllButton.setVisibility(View.GONE);
        ((MainActivity) getActivity()).favoritesActionView.setVisibility(View.GONE);
        ((MainActivity) getActivity()).moreAppsActionView.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 10 pixels to the right of the action view.
        params.setMargins(0, 0, 10, 0);
        ((MainActivity) getActivity()).moreAppsActionView.setLayoutParams(params);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // A new task is made for each run because an AsyncTask instance can execute only once.
            new LoadMoreAppsTask(this).execute();
        } else {
            scrollView.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
        }
        // Attached in both branches so a later tap can retry after the network returns.
        retryButton.setOnClickListener(new RetryClickListener(this));
        return rootView;
    }
}
