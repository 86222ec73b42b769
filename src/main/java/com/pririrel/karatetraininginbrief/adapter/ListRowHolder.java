/*
 * Caches the views of one video row for VideoAdapter, looking each up once when the holder is
 * created.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pririrel.karatetraininginbrief.R;

/**
 * Same fields and layout ids as FavoriteRowHolder, but bound to VideoAdapter.
 */
public class ListRowHolder extends RecyclerView.ViewHolder{

    final VideoAdapter adapter;

    ImageView thumbnail;
    ImageView secondaryThumbnail;
    TextView title;
    CheckBox favoriteCheck;
    ProgressBar progressBar;

    public ListRowHolder(final VideoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // A field is null if the inflated layout lacks its id, and any later call on that field
        // throws NullPointerException.
        thumbnail = (ImageView) view.findViewById(R.id.iv_row_img);
        title = (TextView) view.findViewById(R.id.tv_title);
        favoriteCheck = (CheckBox) view.findViewById(R.id.cb_fav_row);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        secondaryThumbnail = (ImageView) view.findViewById(R.id.iv_row_img1);
    }
}
