/*
 * Empties the search field when clicked; the list, the items and the paging state are left as they
 * are.
 */
package com.pririrel.karatetraininginbrief;

import android.view.View;

class ClearSearchListener implements View.OnClickListener {
    final SearchActivity activity;


    ClearSearchListener(SearchActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.searchField.setText("");
    }
}
