/*
 * Click handler that opens MainActivity's navigation drawer through the activity's openDrawer.
 */
package com.pririrel.karatetraininginbrief;

import android.view.View;

class MainActionListener implements View.OnClickListener {
    final MainActivity activity;

    MainActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openDrawer();
    }
}
