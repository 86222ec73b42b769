/*
 * Runs one video search off the UI thread and shows the results on SearchActivity. A progress
 * dialog opens first; loadVideos then fetches the URL in AppConfig.searchQuery, records the page
 * tokens and appends one VideoItem per result to activity.items, keeping the raw reply in
 * response. showResults dismisses the dialog and parses that reply again to choose between
 * hideResults, a not-found toast, or showing the list with a new adapter, ads and an item click
 * listener. Results are appended, so a fresh search clears items before execute.
 */
package com.pririrel.karatetraininginbrief;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.pririrel.karatetraininginbrief.adapter.VideoAdapter;
import com.pririrel.karatetraininginbrief.d.VideoItem;
import com.pririrel.karatetraininginbrief.e.AppConfig;
import com.pririrel.karatetraininginbrief.f.HttpFetcher;

import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VideoSearchTask extends AsyncTask<String, Void, String> {
    /**
     * Raw reply passed from loadVideos to showResults; set to "" when fetching or parsing fails,
     * which showResults treats as the hideResults case.
     */
    String response;
    final SearchActivity activity;

    VideoSearchTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... strings) {
        return loadVideos(strings);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Indeterminate and not cancelable, so the dialog stays until showResults dismisses it.
        activity.progressDialog = ProgressDialog.show(activity, "", "Loading...", true, false);
    }

    /**
     * Runs on the UI thread with the value doInBackground returned, which is always null, so
     * showResults reads the response field rather than its argument.
     */
    protected void onPostExecute(String response) {
        showResults(response);
    }

    protected String loadVideos(String... params) {
        try {
            // For example "mae geri" becomes "mae%20geri"; a query already encoded with Uri.encode
            // has no spaces left and passes unchanged.
            String query = AppConfig.searchQuery.replaceAll(" ", "%20");  // Format for URL usage.
            URL url = new URL(query);
            response = HttpFetcher.fetchUrl(url);

            Log.e("TAG", "response :" + response);

            try {

                // Single quotes are stripped from the whole reply before parsing, so titles and
                // descriptions lose their apostrophes too.
                JSONObject resposeJSONObject = new JSONObject(response.toString().replace("'", ""));

                JSONObject pageInfoJSONObject = resposeJSONObject.getJSONObject("pageInfo");

                if (pageInfoJSONObject.getString("totalResults").equals(0)) {
                    activity.hideResults();
                } else {
                    Log.e("TAG", "else =>");

                    // The last page has no nextPageToken; the old value is kept then.
                    if (resposeJSONObject.has("nextPageToken")) {
                        activity.nextPageToken = resposeJSONObject.getString("nextPageToken");
                    }


                    // The first page of a search has no prevPageToken, so the "" set by
                    // SearchSubmitListener stays.
                    if (resposeJSONObject.has("prevPageToken")) {
                        activity.prevPageToken = resposeJSONObject.getString("prevPageToken");
                    }


                    JSONArray jsonItems = resposeJSONObject.getJSONArray("items");
                    for (int i = 0; i < jsonItems.length(); i++) {
                        Log.e("TAG", "ok");

                        JSONObject jsonItem = jsonItems.getJSONObject(i);

                        JSONObject videoJSONObject = jsonItem.getJSONObject("id");

                        JSONObject videoSnippetJSONObject = jsonItem.getJSONObject("snippet");

                        JSONObject jsonThumbnail = videoSnippetJSONObject.getJSONObject("thumbnails").getJSONObject("medium");

                        // The watch link is built from the same videoId that is stored as videoID
                        // below.
                        String videoURL = "https://www.youtube.com/watch?v=" + videoJSONObject.getString("videoId");

                        String videoID = videoJSONObject.getString("videoId");

                        String videoTitle = videoSnippetJSONObject.getString("title");

                        String videoDesc = videoSnippetJSONObject.getString("description");

                        String videoThumbURL = jsonThumbnail.getString("url");


                        // currentVideo ends up holding the last result of the page.
                        activity.currentVideo = new VideoItem(videoThumbURL, videoTitle, videoID, videoURL, videoDesc);
                        activity.items.add(activity.currentVideo);

                    }
                }
            } catch (JSONException ignored) {
                // A reply that can't be read shows the retry too.
                response = "";
            }


        } catch (Exception ignored) {
            // A failed fetch counts as an empty reply, as HttpFetcher's own failures do.
            response = "";
        }

        // Results reach the UI through activity.items and the response field, not through this
        // return value.
        return null;
    }

    protected void showResults(String response) {
        super.onPostExecute(response);
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // An empty response, from a failed fetch too, shows the retry.
        if (this.response.equals("")) {
            activity.hideResults();
        } else {

            try {
                JSONObject resposeJSONObject = new JSONObject(this.response.toString().replace("'", ""));

                JSONObject pageInfoJSONObject = resposeJSONObject.getJSONObject("pageInfo");

                // Here totalResults is compared with the string "0"; a match shows a not-found
                // toast and the list is not shown.
                if (pageInfoJSONObject.getString("totalResults").equals("0")) {
                    Toast.makeText(activity, "Videos not found!!", Toast.LENGTH_SHORT).show();
                } else {

                    Log.e("TAG", "list =>" + activity.items.size());

                    activity.adView.setVisibility(View.GONE);


                    activity.videoList.setVisibility(View.VISIBLE);


                    activity.topView.setVisibility(View.VISIBLE);
                    activity.bottomView.setVisibility(View.VISIBLE);

                    activity.scrollContainer.setVisibility(View.VISIBLE);


                    Log.e("Yaeye!", "1");


                    // A new adapter is built over items on every successful search, and the click
                    // listener is set on it below.
                    activity.adapter = new VideoAdapter(activity, activity.items);

                    activity.videoList.setAdapter(activity.adapter);


                    Log.e("Yaeye!", "2");
                    activity.adapter.notifyDataSetChanged();
                    Log.e("Yaeye!", "3");

                    // insertAds and scheduleLayout run after the adapter is attached; the
                    // notifications after them refresh every row from 0 to items.size() - 1.
                    activity.insertAds();
                    activity.scheduleLayout();


                    Log.e("Yaeye!", "4");

                    activity.videoList.invalidate();
                    activity.adapter.notifyDataSetChanged();


                    activity.adapter.notifyItemRangeChanged(0, activity.items.size());

                    Log.e("Yaeye!", "5");
                    // item click listener
                    activity.adapter.setListener(new SearchItemClickListener(this));

                }
            } catch (JSONException ignored) {
            }


            // The keyboard is hidden again only when a non-empty reply arrived.
            InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.searchField.getWindowToken(), 0);


        }


    }
}
