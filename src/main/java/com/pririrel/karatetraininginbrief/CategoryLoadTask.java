/*
 * Loads the category list from ApiUrls.apiBaseUrl in the background and stores the reply's "key"
 * in AppConfig.apiKey. It then lays the categories out as two-column rows for CategoryActivity's
 * RecyclerView. Items alternate by index between the activity's leftItems and rightItems, and the
 * two lists are then zipped into CategoryPair rows. A progress dialog covers the work from
 * onPreExecute to onPostExecute. An empty response field tells onPostExecute that the load failed.
 * The CategoryItemClickListener attached last reads its rows back through this task's activity
 * field.
 */
package com.pririrel.karatetraininginbrief;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.pririrel.karatetraininginbrief.adapter.CategoryAdapter;
import com.pririrel.karatetraininginbrief.d.CategoryItem;
import com.pririrel.karatetraininginbrief.d.CategoryPair;
import com.pririrel.karatetraininginbrief.e.ApiUrls;
import com.pririrel.karatetraininginbrief.e.AppConfig;
import com.pririrel.karatetraininginbrief.f.HttpFetcher;

import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CategoryLoadTask extends AsyncTask<String, Void, String> {
    String response;
    final CategoryActivity activity;

    CategoryLoadTask(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... args) {
        // All three lists are emptied before the fetch, so running the task again rebuilds the
        // rows instead of appending to them.
        activity.categoryRows.clear();
        activity.leftItems.clear();
        activity.rightItems.clear();
        try {
            String urlString = (ApiUrls.apiBaseUrl.replaceAll(" ", "%20"));
            URL serverGoogleCloud = new URL(urlString);
            response = HttpFetcher.fetchUrl(serverGoogleCloud);
            Log.e("TAG", "response received");
            try {
                JSONObject mainJsonObject = new JSONObject(response.toString());
                Log.e("TAG", "Key received");
                // A missing "key" skips the whole list and shows the retry.
                AppConfig.apiKey = mainJsonObject.getString("key");
                JSONArray json_Array = mainJsonObject.getJSONArray("data");
                for (int i = 0; i < json_Array.length(); i++) {
                    JSONObject childJSONObject = json_Array.getJSONObject(i);
                    String image = childJSONObject.getString("image");
                    String name = childJSONObject.getString("name");
                    String title = childJSONObject.getString("title");
                    Log.e("TAG", "title ==>" + i);
                    CategoryItem item = new CategoryItem(name, title, image);
                    // Even indexes go left and odd ones go right. For example, five items give
                    // left [0, 2, 4] and right [1, 3].
                    if (i % 2 == 0) {
                        activity.leftItems.add(item);
                    } else {
                        activity.rightItems.add(item);
                    }
                }
                // The longer list sets the row count. With left [0, 2, 4] and right [1, 3], three
                // rows are built and the third has no second item.
                if (activity.leftItems.size() - activity.rightItems.size() >= 0) {
                    for (int i = 0; i < activity.leftItems.size(); i++) {
                        CategoryPair category = new CategoryPair();
                        category.first = activity.leftItems.get(i);
                        // A row without a matching right item leaves second unset.
                        if (activity.rightItems.size() - 1 >= i)
                            category.second = activity.rightItems.get(i);
                        activity.categoryRows.add(category);
                    }
                } else {
                    for (int i = 0; i < activity.rightItems.size(); i++) {
                        CategoryPair category = new CategoryPair();
                        if (activity.leftItems.size() - 1 >= i)
                            category.first = activity.leftItems.get(i);
                        category.second = activity.rightItems.get(i);
                        activity.categoryRows.add(category);
                    }
                }
            } catch (JSONException e) {
                // A malformed reply clears response, so onPostExecute treats it as a failure.
                // Items parsed before the error stay in leftItems and rightItems.
                response = "";
            }
        } catch (Exception e) {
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
        // The dialog is dismissed only while it is still showing, which avoids dismissing one that
        // is already gone.
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        // hideResults still falls through to building the adapter.
        if (response.equals("")) {
            activity.hideResults();
        }
        activity.adapter = new CategoryAdapter(activity.getApplicationContext(), activity.categoryRows);
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
        // With eight rows or fewer, the fixed ad container is shown. Longer lists hide it and
        // receive ads inside the list through the activity's insertAds and scheduleLayout.
        if (activity.categoryRows.size() <= 8) {
            activity.adContainer.setVisibility(View.VISIBLE);
        } else {
            activity.adContainer.setVisibility(View.GONE);
            activity.insertAds();
            activity.scheduleLayout();
        }
        activity.recyclerView.invalidate();
        activity.adapter.notifyDataSetChanged();
        activity.adapter.notifyItemRangeChanged(0, activity.leftItems.size());
        activity.adapter.notifyItemRangeChanged(0, activity.rightItems.size());
        // The click listener is attached last, after categoryRows holds its final rows.
        activity.adapter.setListener(new CategoryItemClickListener(this));
    }
}
