/*
 * Fetches a list of promoted apps for the splash screen on a background thread and caches the raw
 * reply in the activity's preference store. On the main thread it turns the reply into the
 * activity's ad grid. doInBackground leaves the reply in the response field, and onPostExecute
 * reads it there after AsyncTask hands over to the main thread. An empty reply, including a failed
 * fetch, passes control to the activity's loadSplashAds instead. The task reads and writes
 * SplashActivity's fields directly (appList, adList, adDataView, noConnectionView, adContainer),
 * so those views must exist when it finishes.
 */
package com.pririrel.karatetraininginbrief;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.pririrel.karatetraininginbrief.adapter.SplashAdapter;
import com.pririrel.karatetraininginbrief.d.AdModel;
import com.pririrel.karatetraininginbrief.f.HttpFetcher;

import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

class AdDataTask extends AsyncTask<String, Void, Void> {

    /**
     * Raw reply body, shared between the worker thread that writes it and onPostExecute that reads
     * it.
     */
    String response;
    final SplashActivity activity;
    AdDataTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(String... args) {
        try {
            String urlString = ("https://admin.example/art_work/api/AdvertiseNewApplications/17/com.example.karatetraininginbrief".replaceAll(" ", "%20"));
            URL serverGoogleCloud = new URL(urlString);
            response = HttpFetcher.fetchUrl(serverGoogleCloud);
            // Only a non-empty reply overwrites the cached "splash_ad_data" entry, so an earlier
            // cached copy survives an empty reply.
            if (!response.equals("")) {
                activity.prefsStore.saveString(activity, "splash_ad_data", response.toString());
            }
            Log.e("TAG", "Response==>" + response);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed fetch counts as an empty reply, so the offline fallback runs.
            response = "";
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        try {
            if (!response.equals("")) {

                try {
                    JSONObject mainJsonObj = new JSONObject(response);
                    JSONArray json_Array;
                    // The status must be the string "1". Any other value hides the ad container. A
                    // reply without "status" or "data" throws and is caught below, which leaves
                    // every view as it was.
                    if (mainJsonObj.getString("status").equals("1")) {
                        json_Array = mainJsonObj.getJSONArray("data");
                        // The list is refilled, not appended to: the fetch runs from onCreate and
                        // again after the first layout.
                        activity.appList.clear();
                        for (int i = 0; i < json_Array.length(); i++) {
                            JSONObject childJSONObject = json_Array.getJSONObject(i);
                            // Entries whose package_name equals this app's own package are
                            // skipped, so the app is not listed in its own ad grid.
                            if (!activity.getApplicationContext().getPackageName().equals(childJSONObject.getString("package_name"))) {
                                AdModel item = new AdModel();
                                item.setAppLink(childJSONObject.getString("app_link"));
                                item.setThumbImage(childJSONObject.getString("thumb_image"));
                                item.setName(childJSONObject.getString("name"));
                                activity.appList.add(item);
                            }
                        }
                        // A new adapter is built over the refilled list on each run, so a second
                        // fetch replaces what the first one showed.
                        SplashAdapter adapter = new SplashAdapter(activity, activity.appList);
                        activity.adList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        activity.adDataView.setVisibility(View.VISIBLE);
                        activity.noConnectionView.setVisibility(View.GONE);
                        activity.adContainer.setVisibility(View.VISIBLE);
                    } else {
                        activity.adContainer.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("load data", "Offline");
                activity.loadSplashAds();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
