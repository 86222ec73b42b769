/*
 * Drawer list click handler for MainActivity. The tapped position is written to the shared static
 * AppConfig.drawerPosition and then passed to the activity's selectItem.
 */
package com.pririrel.karatetraininginbrief;

import android.view.View;
import android.widget.AdapterView;

import com.pririrel.karatetraininginbrief.e.AppConfig;

class MainItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view,
                            int position, long id) {
        // Stored before selectItem so code reading AppConfig.drawerPosition sees the new position.
        AppConfig.drawerPosition = position;
        activity.selectItem(position);
    }
}
