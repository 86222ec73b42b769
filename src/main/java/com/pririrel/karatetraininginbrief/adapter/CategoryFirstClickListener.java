/*
 * Handles clicks on the left image of a category row by forwarding the position captured at bind
 * time and the clicked view to the adapter.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.view.View;

class CategoryFirstClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final int position;

    CategoryFirstClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.dispatchItemClick(position, v);
    }
}
