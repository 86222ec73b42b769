/*
 * Feeds a RecyclerView of videos whose list mixes VideoItem rows with NativeExpressAdView objects,
 * choosing the holder by position in getItemViewType. Video rows load the thumbnail
 * asynchronously, show the title, and check the favorite box when the Favorite table has a row
 * with that title. Row taps and checkbox taps both end in dispatchItemClick, which calls the
 * ItemClickCallback set through setListener; the checkbox path writes the item to AppConfig first.
 * Ad rows move the ad view into the row's container.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.android.gms.ads.NativeExpressAdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.pririrel.karatetraininginbrief.R;
import com.pririrel.karatetraininginbrief.database.FavoriteStore;
import com.pririrel.karatetraininginbrief.d.VideoItem;

import java.util.ArrayList;

/** Custom Adapter class to populate views in RecyclerView 
 * while it renders items to the screen */
public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list, used as it is; an ad object must sit at each position that
     * getItemViewType marks as type 1.
     */
    private ArrayList<Object> items;
    private ItemClickCallback listener;
    private Context context;
    private FavoriteStore favoriteStore;

    private DisplayImageOptions imageOptions;

    /**
     * store context + item collection
     */
    public ItemAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
        // Each adapter creates its own FavoriteStore, and that constructor replaces the static
        // DatabaseHelper that every FavoriteStore shares.
        favoriteStore=new FavoriteStore(context);
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.progress_animation)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .resetViewBeforeLoading()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Forwards an item click to the listener, if one is set.
     */
    final void dispatchItemClick(final int pos, View v) {
        if (listener != null) {
            listener.onItemClick(pos,v);
        }
    }
    /**
     * The box is checked when any Favorite row has this title and cleared when none does; the loop
     * only sets it checked again for each extra match. Any exception leaves the box in its
     * previous state.
     */
    private void bindFavoriteCheck(CheckBox view, String title) {
        try{
            Cursor fav=favoriteStore.queryByName(title);

            if (fav.moveToFirst()) {
                do {
                    view.setChecked(true);
                } while (fav.moveToNext());
            }else {
                view.setChecked(false);
            }
            fav.close();
        } catch (Exception e){
        }
    }

    public void setListener(ItemClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        Log.e("TAG","list1 =>"+items.size());
        return items.size();
    }

    // every fifth position is an ad once there are more than 3 items
    @Override
    public int getItemViewType(int position) {
        // Example: with 12 items, positions 0, 5 and 10 are ads. With 3 or fewer items every
        // position is a video row.
        if (items.size()>3){
            if (position%5==0){
                return 1;
            }
            return 0;
        }
        Log.e("TAG","list =>"+items.size());
        return  0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder is kept out of the recycled pool, so a thumbnail load that is still pending
        // for it cannot land on a row rebound to another video.
        holder.setIsRecyclable(false);
        switch (getItemViewType(position)) {
            case 0:
                final FavoriteRowHolder viewHolder = (FavoriteRowHolder) holder;

                VideoItem item= (VideoItem) items.get(position);
                // The thumbnail gets 25% of the screen height; a screen 1920 px tall gives 480 px.
                int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.25);
                viewHolder.thumbnail.getLayoutParams().height = height;

                // The listener sets the bitmap when loading finishes.
                ImageLoader.getInstance().loadImage(item.getThumbnailUrl(), imageOptions,new RowImageLoadListener(this,viewHolder));

                viewHolder.title.setText(item.getTitle());
                // Favorite state is read from the database on every bind, so it reflects inserts
                // and deletes made since the last bind.
                bindFavoriteCheck(viewHolder.favoriteCheck, item.getTitle());
                // Positions are captured at bind time; because the holder is not recycled, each
                // listener keeps reporting its own row's position.
                viewHolder.favoriteCheck.setOnClickListener(new FavoriteClickListener(this,item,position));
                viewHolder.itemView.setOnClickListener(new RowClickListener(this,position));
                break;
            default:
                AdRowHolder adViewHolder = (AdRowHolder) holder;
                NativeExpressAdView nativeExpressAdView = (NativeExpressAdView) items.get(position);
                ViewGroup adCardView = (ViewGroup) adViewHolder.itemView;
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }
                if (nativeExpressAdView.getParent() != null) {
                    ((ViewGroup) nativeExpressAdView.getParent()).removeView(nativeExpressAdView);
                }
                // Position 0 is an ad whenever the list has more than 3 items, so hiding that ad
                // keeps the list from opening on a visible ad.
                if (position == 0) {
                    nativeExpressAdView.setVisibility(View.GONE);
                }
                adCardView.addView(nativeExpressAdView);
                break;
        }
    }

    /**
     * view type determines which layout to inflate
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder;
        switch (type) {
            case 0:
                // create a new view
                View view0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row, parent, false);
                // create a new view holder
                holder = new FavoriteRowHolder(this,view0);
                break;
            default:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_express_ad_container, parent, false);
                holder = new AdRowHolder(this,view);
        }
        return holder;
    }
}
