/*
 * Handles a tap on one row of the more-apps list: it copies that row's Play Store link, API base
 * URL, name and description into static config fields, then opens CategoryActivity through the
 * fragment that owns the task. The next screen receives this data only through those shared
 * statics, so they must all be set before the intent starts.
 */
package com.pririrel.karatetraininginbrief.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.pririrel.karatetraininginbrief.CategoryActivity;
import com.pririrel.karatetraininginbrief.e.ApiUrls;
import com.pririrel.karatetraininginbrief.e.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

class AppClickListener implements View.OnClickListener {
    final JSONObject app;
    final String apiUrl;
    final TextView descView;
    final TextView nameView;
    final LoadMoreAppsTask owner;


    AppClickListener(LoadMoreAppsTask owner, JSONObject app, String apiUrl, TextView nameView, TextView descView) {
        this.owner = owner;
        this.app = app;
        this.apiUrl = apiUrl;
        this.nameView = nameView;
        this.descView = descView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Log.e("Tag", "Id:=" + id);
        AppConfig.statusMessage = "";
        if (id == view.getId()) {
            try {
                // If the row lacks package_name, the stack trace is printed and playStoreUrl keeps
                // whatever value it held before.
                AppConfig.playStoreUrl = "https://play.google.com/store/apps/details?id=" + app.getString("package_name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiUrls.apiBaseUrl = apiUrl;

            AppConfig.appTitle = nameView.getText().toString();
            AppConfig.displayTitle = descView.getText().toString();

            Intent intent = new Intent(owner.owner.getActivity(), CategoryActivity.class);
            owner.owner.startActivity(intent);

        }
    }
}
