/*
 * Picasso completion callback for an AppViewHolder's icon. On success it swaps the progress bar
 * for the app name and resizes the icon to the ad_icon_size dimension. A failed load changes
 * nothing, so the progress bar stays visible.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.view.View;

import com.squareup.picasso.Callback;
import com.pririrel.karatetraininginbrief.R;

class IconSizeCallback implements Callback {
    final SplashAdapter adapter;
    final AppViewHolder holder;

    IconSizeCallback(SplashAdapter adapter, AppViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {

        holder.progressBar.setVisibility(View.GONE);
        holder.appName.setVisibility(View.VISIBLE);

        // getDimension already gives pixels for this screen's density.
        holder.icon.getLayoutParams().height = (int)adapter.context.getResources().getDimension(R.dimen.ad_icon_size);
        // The width gets the same value as the height, so the icon ends up square.
        holder.icon.getLayoutParams().width = (int)adapter.context.getResources().getDimension(R.dimen.ad_icon_size);
    }

    @Override
    public void onError() {
    }
}
