/*
 * Click handler that opens the app link of the item at a fixed position in SplashAdapter's list.
 * It does this by starting a view intent on the adapter's context, with that link parsed as a URI.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenLinkListener implements View.OnClickListener {
    final SplashAdapter adapter;
    final int position;

    OpenLinkListener(SplashAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.items.get(position).getAppLink())));
    }
}
