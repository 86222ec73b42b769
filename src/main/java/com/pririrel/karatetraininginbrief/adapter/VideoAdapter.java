/*
 * Binds a mixed list of ads and videos to a RecyclerView, choosing the row type from the position
 * alone. Every position divisible by five is bound as a Native Express ad and cast to
 * NativeExpressAdView, so the list must hold ad views there and VideoItem entries everywhere else.
 * Video rows load their thumbnail through Universal Image Loader and show their favorite state
 * from FavoriteStore. Taps go through ItemClickListener to a PositionListener. Favorite toggles
 * reach onFavoriteToggled through VideoFavoriteClickListener, which first copies the item's fields
 * into shared AppConfig statics that the method then reads.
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
import com.pririrel.karatetraininginbrief.e.AppConfig;
import com.pririrel.karatetraininginbrief.database.FavoriteStore;
import com.pririrel.karatetraininginbrief.d.VideoItem;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private PositionListener listener;
    private DisplayImageOptions displayOptions;
    /**
     * Database helper for favorites, created per adapter from the given context.
     */
    private FavoriteStore favorites;
    private List<Object> items;

    public VideoAdapter(Context context, List<Object> items){
        this.items = items;
        this.context = context;
        this.favorites = new FavoriteStore(context);

        // Shared by every thumbnail load. It shows a loading drawable, caches in memory and on
        // disk, subsamples large images, clears the target first and decodes as RGB_565, which
        // takes half the memory of ARGB_8888.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.progress_animation)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .resetViewBeforeLoading()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    /**
     * Called by ItemClickListener; while no listener is set, taps are simply dropped.
     */
    void notifyPositionSelected(int position) {
        if (listener != null){
            listener.onPositionSelected(position);
        }
    }

    /**
     * Checks the box when FavoriteStore returns at least one row for the title and clears it when
     * there are none; the loop only repeats the same value once per matching row. If the query
     * throws, the box keeps whatever state it had.
     */
    private void restoreCheckState(CheckBox checkBox, String title) {
        try{
            Cursor cursor = favorites.queryByName(title);
            if(cursor.moveToFirst()){
                do{
                    checkBox.setChecked(true);
                }while(cursor.moveToNext());
            }else{
                checkBox.setChecked(false);
            }
            cursor.close();
        }catch (Exception e){
        }
    }

    /**
     * Reads the item fields that VideoFavoriteClickListener left in AppConfig just before this call,
     * so that order must hold.
     */
    public void onFavoriteToggled(CheckBox checkBox) {
        // A CheckBox toggles itself before its click listener runs. So the state read here is the
        // new one: checked inserts the favorite, unchecked deletes it by title.
        if(checkBox.isChecked()){
            Log.e("else is->","Name =>"+AppConfig.videoTitle);
            Log.e("else is->","Link =>"+AppConfig.videoLink);
            Log.e("else is->","Url =>"+AppConfig.videoThumbnailUrl);
            Log.e("else is->","Id =>"+AppConfig.videoId);
            favorites.insertFavorite(AppConfig.videoTitle, AppConfig.videoLink, AppConfig.videoThumbnailUrl,AppConfig.videoId);
        }else{
            favorites.deleteFavorite(AppConfig.videoTitle);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setListener(PositionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0, 5 and 10 give type 1 (ad), and positions 1 to 4 give type 0 (video
        // row).
        if (position % 5 == 0){
            return 1;
        }else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // Keeps this holder out of the reuse pool, so after scrolling off it is not rebound to
        // another position.
        viewHolder.setIsRecyclable(false);
        int viewType = getItemViewType(position);

        switch (viewType){
            // Any type other than 0 is handled as an ad row, matching the default branch in
            // onCreateViewHolder.
            default :
                AdCardViewHolder adCardViewHolder = (AdCardViewHolder) viewHolder;
                NativeExpressAdView adView = (NativeExpressAdView) items.get(position);
                ViewGroup adCardView = (ViewGroup) adCardViewHolder.itemView;

                // The card may still hold a view from an earlier bind, so it is emptied before the
                // new ad goes in.
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }
                // A view can have only one parent, so addView would throw IllegalStateException
                // while the ad is still attached elsewhere.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                // Position 0 is always an ad slot; its ad view is still added to the card but
                // stays hidden.
                if(position == 0)
                    adView.setVisibility(View.GONE);
                adCardView.addView(adView);
                break;

            case 0 :
                final ListRowHolder holder = (ListRowHolder) viewHolder;
                final VideoItem videoItem = (VideoItem) items.get(position);

                // A quarter of the screen height, so 1920 px gives 480.
                int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.25);

                // Only the height is forced; the width comes from the row layout.
                holder.thumbnail.getLayoutParams().height = height;

                // The listener, not the loader, puts the finished bitmap into the thumbnail and
                // hides the progress bar.
                ImageLoader.getInstance().loadImage(videoItem.getThumbnailUrl(), displayOptions, new ImageLoadListener(this, holder));
                holder.title.setText(videoItem.getTitle());
                // Restores the stored favorite state on every bind.
                restoreCheckState(holder.favoriteCheck, videoItem.getTitle());
                holder.favoriteCheck.setOnClickListener(new VideoFavoriteClickListener(this, videoItem, holder));
                // The position is captured now and later passed unchanged to the PositionListener.
                holder.itemView.setOnClickListener(new ItemClickListener(this, position));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                // Inflated without attaching to the parent, since RecyclerView attaches row views
                // itself.
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row, viewGroup, false);
                viewHolder = new ListRowHolder(this,v);

                break;

            // Every other type gets an ad container, which onBindViewHolder empties and fills.
            default:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.native_express_ad_container, viewGroup, false);
                viewHolder = new AdCardViewHolder(this,v);

                break;
        }

        return viewHolder;
    }
}
