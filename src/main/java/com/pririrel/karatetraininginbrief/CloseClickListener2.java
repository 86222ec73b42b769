package com.pririrel.karatetraininginbrief;

import android.view.View;

/**
 * Closes the search screen by finishing its activity.
 */
class CloseClickListener2 implements View.OnClickListener {
    final SearchActivity activity;


    CloseClickListener2(SearchActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
