/*
 * Wraps one ad row inflated for a VideoAdapter, keeping the owning adapter and the CardView found
 * under ad_card_view so that binding code can reach the card directly.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pririrel.karatetraininginbrief.R;

/**
 * Holds the ad container card for VideoAdapter rows.
 */
public class AdCardViewHolder extends RecyclerView.ViewHolder{
    final VideoAdapter adapter;
    CardView cardView;

    AdCardViewHolder(final VideoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        cardView = (CardView) view.findViewById(R.id.ad_card_view);
    }
}
