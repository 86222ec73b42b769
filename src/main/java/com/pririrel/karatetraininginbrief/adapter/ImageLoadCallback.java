/*
 * Picasso callback that hides the row's progress bar and shows the app name once an image loads.
 * Unlike IconSizeCallback it leaves the icon's size alone, and a failure changes nothing.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.view.View;

import com.squareup.picasso.Callback;

class ImageLoadCallback implements Callback {
    final SplashAdapter adapter;
    final AppViewHolder holder;

    ImageLoadCallback(SplashAdapter adapter, AppViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {

        holder.progressBar.setVisibility(View.GONE);
        holder.appName.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
    }
}
