package com.pririrel.karatetraininginbrief.adapter;

import android.view.View;

/**
 * Receives clicks on the items of an ItemAdapter.
 */
public interface ItemClickCallback {
    void onItemClick(final int layoutPosition,View view);
}
