/*
 * Universal Image Loader listener for one video row. When loading completes, it swaps the progress
 * bar for the secondary thumbnail and shows the bitmap.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadListener extends SimpleImageLoadingListener {
    final VideoAdapter adapter;
    final ListRowHolder holder;

    ImageLoadListener(VideoAdapter adapter, ListRowHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {

        holder.progressBar.setVisibility(View.GONE);
        holder.secondaryThumbnail.setVisibility(View.VISIBLE);
        // Needed because VideoAdapter calls loadImage, which only hands back the bitmap and binds
        // it to no view.
        holder.thumbnail.setImageBitmap(loadedImage);
    }
}
