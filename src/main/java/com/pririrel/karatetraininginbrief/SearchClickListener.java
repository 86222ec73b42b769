package com.pririrel.karatetraininginbrief;

import android.content.Intent;
import android.view.View;

/**
 * Opens the search screen.
 */
class SearchClickListener implements View.OnClickListener {
    final MainActivity activity;

    SearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The application context is used, and the activity starts the search screen.
        Intent intent = new Intent(activity.getApplicationContext(), SearchActivity.class);
        activity.startActivity(intent);
    }
}
