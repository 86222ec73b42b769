/*
 * Runs a YouTube Data API search whose full URL sits in AppConfig.searchQuery. The items are
 * parsed into VideoItem objects and appended to VideoListActivity's videoList, and the page tokens
 * are saved on the activity for paging. doInBackground writes these activity fields from the
 * worker thread. onPostExecute runs on the main thread and either hides the results on an empty
 * response or shows the paging buttons and list. In the second case it builds a VideoAdapter,
 * inserts ads, schedules their layout, and finally attaches a VideoItemClickListener.
 */
package com.pririrel.karatetraininginbrief;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.pririrel.karatetraininginbrief.adapter.VideoAdapter;
import com.pririrel.karatetraininginbrief.d.VideoItem;
import com.pririrel.karatetraininginbrief.e.AppConfig;
import com.pririrel.karatetraininginbrief.f.HttpFetcher;

import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VideoListTask extends AsyncTask<String, Void, String> {
    String response;
    final VideoListActivity activity;

    VideoListTask(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... args) {
        try {
            // Spaces are replaced with %20, so a query such as "karate kata" reaches the URL as
            // "karate%20kata".
            String urlString = (AppConfig.searchQuery).replaceAll(" ", "%20");
            URL serverGoogleCloud = new URL(urlString);
            response = HttpFetcher.fetchUrl(serverGoogleCloud);
            Log.e("TAG", "response :" + response);
            if (response != null) {
                // A parse error ends the loop but leaves response non-empty, so the items parsed
                // before it are still shown.
                try {
                    // Single quotes are stripped from the whole body before parsing, so titles and
                    // descriptions lose their apostrophes as well.
                    JSONObject mainJsonObject = new JSONObject(response.toString().replace("'", ""));
                    // The last page has no nextPageToken, and the old value is kept then.
                    if (mainJsonObject.has("nextPageToken"))
                        activity.nextPageToken = mainJsonObject.getString("nextPageToken");
                    if (mainJsonObject.has("prevPageToken"))
                        activity.prevPageToken = mainJsonObject.getString("prevPageToken");
                    JSONArray json_Array = mainJsonObject.getJSONArray("items");
                    for (int i = 0; i < json_Array.length(); i++) {
                        JSONObject childJSONObject = json_Array.getJSONObject(i);
                        JSONObject videoID = childJSONObject.getJSONObject("id");
                        JSONObject snippetobject = childJSONObject.getJSONObject("snippet");
                        JSONObject thmbnils = snippetobject.getJSONObject("thumbnails");
                        JSONObject mediudeobject = thmbnils.getJSONObject("medium");
                        // The watch link and the player's video id both come from the same videoId
                        // field.
                        String videoPath = "https://www.youtube.com/watch?v=" + videoID.getString("videoId");
                        String videId = videoID.getString("videoId");
                        String title = snippetobject.getString("title");
                        String desc = snippetobject.getString("description");
                        String thurl = mediudeobject.getString("url");
                        // This task only appends to videoList and never clears it. currentVideo
                        // ends up holding the last item parsed.
                        activity.currentVideo = new VideoItem(thurl, title, videId, videoPath, desc);
                        activity.videoList.add(activity.currentVideo);
                    }
                } catch (JSONException e) {
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed fetch counts as an empty reply, as HttpFetcher's own failures do.
            response = "";
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = ProgressDialog.show(activity, "", "Loading...", true, false);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        if (response.equals("")) {
            activity.hideResults();
        } else {
            activity.previousButton.setVisibility(View.VISIBLE);
            activity.nextButton.setVisibility(View.VISIBLE);
            activity.videoListView.setVisibility(View.VISIBLE);
            activity.scrollView.setVisibility(View.VISIBLE);
            activity.videoAdapter = new VideoAdapter(activity, activity.videoList);
            activity.videoListView.setAdapter(activity.videoAdapter);
            activity.videoAdapter.notifyDataSetChanged();
            // Ads are inserted after the adapter is set, and the adapter is notified again so that
            // the added entries appear.
            activity.insertAds();
            activity.scheduleLayout();
            activity.videoAdapter.notifyDataSetChanged();
            // Scrolling back to the top makes a freshly loaded page start at its first item.
            activity.scrollView.scrollTo(0, 0);
            // The click listener is attached last, once videoList holds both the videos and the
            // inserted ads.
            activity.videoAdapter.setListener(new VideoItemClickListener(this));
        }
    }
}
