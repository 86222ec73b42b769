/*
 * Holds an ad row for CategoryAdapter. The adapter adds the ad to the root itemView, and cardView
 * holds the view found under ad_card_view, or null if the layout lacks it.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pririrel.karatetraininginbrief.R;

public class NativeAdViewHolder extends  RecyclerView.ViewHolder{

    final CategoryAdapter adapter;
    CardView cardView;

    NativeAdViewHolder(final CategoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        cardView = (CardView) view.findViewById(R.id.ad_card_view);
    }
}
