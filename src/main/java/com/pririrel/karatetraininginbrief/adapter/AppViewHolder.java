/*
 * Holds the views of one row in SplashAdapter's list: an icon image, an app name label and a
 * progress bar. They are looked up once from the row layout, so the image callbacks can switch
 * them without searching again.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pririrel.karatetraininginbrief.R;

public class AppViewHolder extends RecyclerView.ViewHolder {
    final SplashAdapter adapter;
    ImageView icon;
    TextView appName;
    ProgressBar progressBar;

    public AppViewHolder(SplashAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;

        icon = (ImageView) v.findViewById(R.id.iv_ad_image);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        appName = (TextView) v.findViewById(R.id.tv_app_name);
    }
}
