package com.pririrel.karatetraininginbrief.adapter;

import android.view.View;

/**
 * Receives clicks on the items of a CategoryAdapter.
 */
public interface CategoryClickCallback {
    /**
     * The position is the one captured at bind time.
     */
    void onItemClick(final int layoutPosition, View view);
}
