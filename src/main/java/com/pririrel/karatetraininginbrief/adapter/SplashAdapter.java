/*
 * Shows a list of AdModel entries, each as a row with a name and an icon that Picasso loads. Row
 * height comes from the stored "item_size" preference, or 20% of the screen height when none is
 * stored. When the network is unavailable the icon is served only from Picasso's cache, and each
 * icon tap goes to OpenLinkListener with the row position.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.pririrel.karatetraininginbrief.NetworkUtils;
import com.pririrel.karatetraininginbrief.R;
import com.pririrel.karatetraininginbrief.d.AdModel;
import com.pririrel.karatetraininginbrief.e.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class SplashAdapter extends RecyclerView.Adapter {

    Context context;
    List<AdModel> items = new ArrayList<>();
    PrefsHelper settings;

    public SplashAdapter(Context context, List<AdModel> items) {
        this.context = context;
        this.items = items;
        settings = new PrefsHelper();
    }

    // converts dp to pixels for the given context
    float dpToPx(Context context, float valueInDp) {
        // densityDpi / 160 gives pixels per dp. For example, 16 dp at 480 dpi gives 3.0 * 16 = 48
        // px.
        return context.getResources().getDisplayMetrics().densityDpi / 160.0F * valueInDp;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row uses one layout, so each holder created here is an AppViewHolder.
        bindRow((AppViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createRowHolder(parent, type);
    }

    public AppViewHolder createRowHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.splash_row_ad_data, parent, false);
        return new AppViewHolder(this,view);
    }

    public void bindRow(AppViewHolder holder , int position ) {
        // The holder is kept out of the recycled pool, so a Picasso callback still pending for it
        // cannot reach a row rebound to another entry.
        holder.setIsRecyclable(false);

        // A stored value of 0 means no height is set; getInt returns 0 when the key is missing.
        int storedHeight = settings.getInt(context, "item_size");

        // Example: with nothing stored, a screen 1280 px tall gives rows of (int) 256.0 = 256 px.
        if(storedHeight==0) {
            int height = (int) (context.getResources().getDisplayMetrics().heightPixels*0.20);
            holder.itemView.getLayoutParams().height = height;
        }else {
            holder.itemView.getLayoutParams().height = storedHeight;
        }

        holder.appName.setText(items.get(position).getName());

        // When online, Picasso may fetch from the network and IconSizeCallback runs after the
        // load. When offline, NetworkPolicy.OFFLINE limits the load to cached images and
        // ImageLoadCallback runs instead.
        if (NetworkUtils.isNetworkAvailable(context)){
            Picasso.with(context)
                    .load(items.get(position).getThumbImage())
                    .into(holder.icon, new IconSizeCallback(this, holder));
        }else{
            Picasso.with(context)
                    .load(items.get(position).getThumbImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(holder.icon, new ImageLoadCallback(this, holder));
        }

        // The listener receives this adapter and the bind-time position.
        holder.icon.setOnClickListener(new OpenLinkListener(this,position));
    }
}
