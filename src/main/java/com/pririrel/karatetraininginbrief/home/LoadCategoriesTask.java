/*
 * Background load of HomeFragment's category list. doInBackground fetches JSON from
 * ApiUrls.apiBaseUrl, stores its key and each entry's app ID in AppConfig, and splits the data
 * entries into left and right columns. It then moves this app's own entry to the top of its column
 * and pairs the columns row by row into the fragment's items. onPostExecute then runs on the UI
 * thread: it closes the progress dialog, shows the retry on failure, installs a new
 * CategoryAdapter, and chooses the banner or inline ads by row count. The response field, not the
 * return value, tells the UI step whether the load failed.
 */
package com.pririrel.karatetraininginbrief.home;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.pririrel.karatetraininginbrief.adapter.CategoryAdapter;
import com.pririrel.karatetraininginbrief.e.ApiUrls;
import com.pririrel.karatetraininginbrief.e.AppConfig;
import com.pririrel.karatetraininginbrief.d.CategoryItem;
import com.pririrel.karatetraininginbrief.d.CategoryPair;
import com.pririrel.karatetraininginbrief.f.HttpFetcher;

import java.net.URL;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadCategoriesTask extends AsyncTask<String, Void, String> {
    final HomeFragment fragment;
    /**
     * Raw server reply. Any exception sets it to the empty string, which updateCategoryList takes
     * as a failed load.
     */
    String response;

    LoadCategoriesTask(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Clears all three lists first, so a retry does not stack rows on top of the previous load.
     */
    protected String fetchCategories(String... params) {
        fragment.items.clear();
        fragment.leftItems.clear();
        fragment.rightItems.clear();

        try {
            String myurl = ApiUrls.apiBaseUrl;
            // Spaces are percent-encoded by hand because the URL constructor does not escape them.
            myurl = myurl.replaceAll(" ", "%20");
            URL url = new URL(myurl);

            response = HttpFetcher.fetchUrl(url);
            Log.e("TAG","response :"+response);

            // A null reply skips parsing and leaves all three lists empty.
            if(response != null){

                JSONObject jsonObject = new JSONObject(response.toString());

                String key = jsonObject.getString("key");
                Log.e("TAG","Key = >"+key);
                // Stores the reply's key in AppConfig.apiKey.
                AppConfig.apiKey = jsonObject.getString("key");

                JSONArray jsonArray = jsonObject.getJSONArray("data");
                Log.e("TAG","length =>"+jsonArray.length());

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject explrObject = jsonArray.getJSONObject(i);
                    String image = explrObject.getString("image");
                    String category = explrObject.getString("name");
                    String port_id = explrObject.getString("title");
                    // Overwritten for every entry, so AppConfig.ownAppId ends up holding the last
                    // entry's app_id.
                    AppConfig.ownAppId = explrObject.getString("app_id");

                    CategoryItem categoryItem = new CategoryItem(category,port_id,image);

                    // Items alternate between the left and the right column
                    if (i % 2 == 0) {
                        // A title equal to AppConfig.appName marks this app's own entry; "list"
                        // records it in the left column, and "list1" in the right.
                        if(AppConfig.appName.equals(port_id))
                        {
                            AppConfig.ownEntryColumn = "list";
                            AppConfig.ownEntryTitle = port_id;
                        }
                        // Example: five entries give left = entries 0, 2 and 4, and right =
                        // entries 1 and 3.
                        fragment.leftItems.add(categoryItem);
                    } else {
                        if(AppConfig.appName.equals(port_id))
                        {
                            AppConfig.ownEntryColumn = "list1";
                            AppConfig.ownEntryTitle = port_id;
                        }
                        fragment.rightItems.add(categoryItem);
                    }
                }

                // Moves this app's own entry to the top of its column; ownEntryColumn records which
                // column it was in.
                if(AppConfig.ownEntryColumn.equals("list")) {
                    Log.e("TAG","if :"+AppConfig.ownEntryTitle);
                    // Swaps each matching title into slot 0. With one match, the own entry comes
                    // first and the old first item takes its place, so [A, B, Own] becomes [Own,
                    // B, A].
                    for (int i = 0; i < fragment.leftItems.size(); ++i) {
                        if (fragment.leftItems.get(i).getTitle().equals(AppConfig.ownEntryTitle)) {
                            Collections.swap(fragment.leftItems, 0, i);
                        }
                    }
                } else {
                    Log.e("TAG","else :"+AppConfig.ownEntryTitle);
                    // Same move to the top for the right column.
                    for (int i = 0; i < fragment.rightItems.size(); ++i) {
                        if (fragment.rightItems.get(i).getTitle().equals(AppConfig.ownEntryTitle)) {
                            Collections.swap(fragment.rightItems, 0, i);
                        }
                    }
                }

                // The longer column sets the number of rows, and the shorter side's missing cell
                // stays null. Alternation gives left the same count as right or one more; five
                // entries give 3 and 2, so 3 pairs, with the last second null.
                if((fragment.leftItems.size() - fragment.rightItems.size()) >= 0){
                    for (int i = 0; i < fragment.leftItems.size(); i++) {
                        CategoryPair item = new CategoryPair();
                        item.first = fragment.leftItems.get(i);
                        if((fragment.rightItems.size() - 1) >= i) item.second = fragment.rightItems.get(i);

                        fragment.items.add(item);
                    }
                }else{
                    for (int i = 0; i < fragment.rightItems.size(); i++) {
                        CategoryPair item = new CategoryPair();
                        if((fragment.leftItems.size() - 1) >= i) item.first = fragment.leftItems.get(i);
                        item.second = fragment.rightItems.get(i);

                        fragment.items.add(item);
                    }
                }
            }

        } catch (JSONException e) {
            // Every path returns null, so the caller relies on the response field: a reply that
            // can't be read, or a failed fetch, counts as empty and shows the retry.
            response = "";
            return null;
        } catch (Exception e) {
            response = "";
            return null;
        }

        return null;
    }

    /**
     * Touches views, so it must run on the UI thread; onPostExecute is its only caller here.
     */
    protected void updateCategoryList(String response) {
        super.onPostExecute(response);

        // The dialog may be missing or already closed, so it is checked before dismissing.
        if (null != fragment.progressDialog && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }

        // The retry is shown, yet the steps below still install an adapter over whatever the lists
        // hold.
        if(this.response.equals("")){
            fragment.showRetry();
        }

        // A new adapter on each load, bound to the same items list this task filled.
        fragment.adapter = new CategoryAdapter(fragment.getActivity(), fragment.items);
        fragment.categoryList.setAdapter(fragment.adapter);
        fragment.adapter.notifyDataSetChanged();

        // Eight rows or fewer show the bottom banner. Longer lists hide it and get inline native
        // ads every fifth slot, so 9 pairs get ads at 0, 5 and 10.
        if(fragment.items.size() <= 8){
            fragment.adView.setVisibility(View.VISIBLE);
        }else{
            fragment.adView.setVisibility(View.GONE);
            fragment.insertAdPlaceholders();
            fragment.scheduleAdSizing();
        }

        fragment.categoryList.invalidate();
        // insertAdPlaceholders changes items after the adapter was set, so the adapter is told
        // again that the data changed.
        fragment.adapter.notifyDataSetChanged();
        fragment.adapter.notifyItemRangeChanged(0,fragment.leftItems.size());
        fragment.adapter.notifyItemRangeChanged(0,fragment.rightItems.size());

        // Set last, on the adapter created above; CategoryClickHandler reaches the fragment
        // through this task.
        fragment.adapter.setListener(new CategoryClickHandler(this));

    }

    @Override
    protected String doInBackground(String... params) {
        // Runs off the UI thread; the returned value is handed to onPostExecute.
        return fetchCategories(params);
    }

    @Override
    protected void onPostExecute(String result) {
        updateCategoryList(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown indeterminate and not cancelable, so the user waits until updateCategoryList
        // dismisses it.
        fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), "", "Loading...", true, false);
    }
}
