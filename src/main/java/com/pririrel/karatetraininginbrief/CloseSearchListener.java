/*
 * Closes the search screen by finishing SearchActivity on click; no search state is saved or
 * cleared here.
 */
package com.pririrel.karatetraininginbrief;

import android.view.View;

class CloseSearchListener implements View.OnClickListener {
    final SearchActivity activity;


    CloseSearchListener(SearchActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
