/*
 * Click handler for a video row. It keeps the row's position from bind time and forwards it to the
 * adapter, which passes it on to any registered PositionListener.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.util.Log;
import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final int position;

    ItemClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Log.e("TAG", "position =>"+position);
        adapter.notifyPositionSelected(position);
    }
}
