/*
 * Finishes a thumbnail load started by ItemAdapter: it hides the progress bar, shows the second
 * image and puts the bitmap into the main thumbnail. Only success is overridden, so on failure or
 * cancel the parent's empty callbacks leave the spinner in place.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class RowImageLoadListener extends SimpleImageLoadingListener {
    final ItemAdapter adapter;
    final FavoriteRowHolder holder;

    RowImageLoadListener(final ItemAdapter adapter, final FavoriteRowHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        holder.progressBar.setVisibility(View.GONE);
        holder.secondaryThumbnail.setVisibility(View.VISIBLE);
        holder.thumbnail.setImageBitmap(loadedImage);
    }
}
