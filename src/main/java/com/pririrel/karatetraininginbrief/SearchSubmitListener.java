/*
 * Starts a new video search when the keyboard's search action fires. It hides the keyboard, then
 * with non-empty text and a connection it resets the list and paging state on SearchActivity,
 * writes the full request URL to AppConfig.searchQuery and runs VideoSearchTask, which reads that
 * field. Offline it shows the retry button instead; empty text only shows a toast.
 */
package com.pririrel.karatetraininginbrief;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.pririrel.karatetraininginbrief.e.ApiUrls;
import com.pririrel.karatetraininginbrief.e.AppConfig;

class SearchSubmitListener implements TextView.OnEditorActionListener {

    final SearchActivity activity;


    SearchSubmitListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            if (!activity.searchField.getText().toString().equals("")) {
                if (NetworkUtils.isOnline(activity)) {
                    // VideoSearchTask appends its results to items, so the old results are cleared
                    // first.
                    activity.items.clear();
                    activity.videoList.setVisibility(View.INVISIBLE);

                    activity.topView.setVisibility(View.GONE);
                    activity.bottomView.setVisibility(View.GONE);

                    activity.previousButton.setEnabled(false);
                    activity.previousButtonBottom.setEnabled(false);

                    // Every new search restarts at page one, so the label reads "Page : 01", and
                    // drops the last search's page tokens.
                    AppConfig.pageNumber = 1;
                    activity.nextPageToken = "";
                    activity.prevPageToken = "";

                    activity.pageTextTop.setText("Page : 0" + AppConfig.pageNumber);
                    activity.pageTextBottom.setText("Page : 0" + AppConfig.pageNumber);

                    Log.e("TAG", "url =>" + ApiUrls.searchUrlPrefix + activity.searchField.getText().toString() + ApiUrls.typeVideoParam + AppConfig.apiKey + ApiUrls.orderParam + activity.sortOrder);
                    // Only this stored URL encodes the query with Uri.encode; the logged URL above
                    // shows the raw text. For example "mae geri" is stored as "mae%20geri".
                    AppConfig.searchQuery = ApiUrls.searchUrlPrefix + Uri.encode(activity.searchField.getText().toString()) + ApiUrls.typeVideoParam + AppConfig.apiKey + ApiUrls.orderParam + activity.sortOrder;

                    new VideoSearchTask(activity).execute();
                } else {
                    Log.e("TAG", "else");
                    activity.videoList.setVisibility(View.GONE);
                    activity.retryButton.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(activity, "Enter text first", Toast.LENGTH_SHORT).show();
            }

            // Returning true marks the search action as handled; any other action returns false
            // and gets the default editor behaviour.
            return true;
        }
        return false;
    }
}
