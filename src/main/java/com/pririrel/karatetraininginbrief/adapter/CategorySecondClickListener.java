/*
 * Handles clicks on the right image of a category row by forwarding the position captured at bind
 * time and the clicked view to the adapter.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.view.View;

class CategorySecondClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final int position;

    CategorySecondClickListener(CategoryAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.dispatchItemClick(position, v);
    }
}
