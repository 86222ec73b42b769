/*
 * Fetches the list of other apps in the background and builds one row per app in the more-apps
 * fragment's container. onPreExecute shows a blocking progress dialog, doInBackground downloads
 * the JSON into the response field, and onPostExecute parses it on the UI thread, where views may
 * be touched. The body travels through that field rather than the task's result, which stays null.
 * Each visible row gets an AppClickListener that carries the row's data onward.
 */
package com.pririrel.karatetraininginbrief.home;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.pririrel.karatetraininginbrief.R;
import com.pririrel.karatetraininginbrief.e.AppConfig;
import com.pririrel.karatetraininginbrief.f.HttpFetcher;

import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadMoreAppsTask extends AsyncTask<String, Void, String> {
    /**
     * Raw response body; it stays null when the download throws.
     */
    String response;

    final MoreAppsFragment owner;


    LoadMoreAppsTask(MoreAppsFragment moreAppsFragment) {
        owner = moreAppsFragment;
    }

    protected String fetchMoreApps(String... args) {
        try {
            // Spaces in the address are escaped as %20 before it is parsed.
            URL url = new URL("https://admin.appcatalog.example/art_work/api/moreApp/16".replaceAll(" ", "%20"));
            response = HttpFetcher.fetchUrl(url);
            Log.e("TAG", "response :" + response);
        } catch (Exception e) {
        }

        return null;
    }

    protected void populateApps(String result) {
        super.onPostExecute(result);
        // The dialog is dismissed first, so it closes even when parsing then fails.
        if (owner.progressDialog != null)
            owner.progressDialog.dismiss();
        try {

            // A null response throws here; the catch below prints it and the container keeps its
            // earlier rows.
            Log.e("Tag", ""
                    + response.toString());
            JSONObject jsonObject = new JSONObject(
                    response.toString());
            JSONArray jArray = jsonObject.getJSONArray("data");

            // Old rows are cleared only after the data array is read, so a malformed reply leaves
            // the previous list on screen.
            owner.container.removeAllViews();
            for (int i = 0; i < jArray.length(); i++) {
                Log.e("JsonArray", "" + jArray.get(i));
                JSONObject row_object = jArray.getJSONObject(i);

                Log.e("row_object", "" + row_object);


                String icon = row_object.getString("icon");
                Log.e("row_object", "icon =>" + icon);
                final String api = row_object.getString("api");
                // getString throws when package_name is missing, which ends the loop and leaves
                // the later rows out.
                row_object.getString("package_name");
                final String id = row_object.getString("app_id");
                LayoutInflater inflater = owner.getActivity().getLayoutInflater();
                View layout = inflater.inflate(
                        R.layout.more_app_rowview, null);

                final ImageView iv = (ImageView) layout
                        .findViewById(R.id.app_image);

                final TextView tvName = (TextView) layout
                        .findViewById(R.id.app_name);
                final TextView tvDescription = (TextView) layout
                        .findViewById(R.id.tv_decription);

                // The icon side is 18% of AppConfig.screenWidth; for example, 600 gives
                // (int)(0.18*600) = 108 pixels.
                iv.getLayoutParams().height = (int) (0.18 * (AppConfig.screenWidth));
                iv.getLayoutParams().width = (int) (0.18 * (AppConfig.screenWidth));
                layout.setId(i);
                // The running app itself is not listed
                if (AppConfig.ownAppId.equals(id)) {
                    // The hidden row is still added to the container below.
                    layout.setVisibility(View.GONE);
                } else {

                    Picasso.with(owner.getActivity())
                            .load(icon)
                            .placeholder(R.drawable.progress_animation).into(iv);
                    tvName.setText(row_object
                            .getString("name"));
                    tvDescription.setText(row_object
                            .getString("short_description"));
                    layout.setOnClickListener(new AppClickListener(this, row_object,
                            api, tvName, tvDescription));
                }

                owner.container.addView(layout);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    protected String doInBackground(String... args) {
        return fetchMoreApps(args);
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Indeterminate and not cancelable, so the user waits until populateApps dismisses it.
        owner.progressDialog = ProgressDialog.show(owner.getActivity(), "",
                "Loading...", true, false);
    }

    @Override
    protected void onPostExecute(String result) {
        populateApps(result);
    }
}
