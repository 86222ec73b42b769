/*
 * Holds an ItemAdapter ad row; the adapter uses this holder's root view as the container for the
 * ad.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class AdRowHolder extends  RecyclerView.ViewHolder{

    final ItemAdapter adapter;

    AdRowHolder(final ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
