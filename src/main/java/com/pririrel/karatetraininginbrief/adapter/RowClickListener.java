/*
 * Handles row taps for ItemAdapter by forwarding the bind-time position and the tapped view to the
 * listener; unlike FavoriteClickListener, it writes nothing to AppConfig.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.view.View;

class RowClickListener implements View.OnClickListener {
    final ItemAdapter adapter;
    final int position;

    RowClickListener(ItemAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.dispatchItemClick(position,v);
    }
}
