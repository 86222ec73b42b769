/*
 * Feeds a RecyclerView whose list mixes CategoryPair rows with NativeExpressAdView objects.
 * getItemViewType picks a type from the list size and the position, onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder casts the item at that position to the same kind.
 * Category rows show up to two thumbnails through the shared ImageLoader, and image taps reach the
 * listener through dispatchItemClick. Ad rows move the ad view into the row's container. The
 * caller must call setListener to receive clicks.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.NativeExpressAdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.pririrel.karatetraininginbrief.R;
import com.pririrel.karatetraininginbrief.d.CategoryPair;

import java.util.ArrayList;

/**
 * Items hold either CategoryPair rows or NativeExpressAdView objects; getItemViewType must match
 * the list layout or the casts in onBindViewHolder fail.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list by reference, so later
     * changes the caller makes are seen on the next bind without copying.
     */
    private ArrayList<Object> items = new ArrayList<>();
    private CategoryClickCallback listener;
    private Context context;
    private DisplayImageOptions imageOptions;
    /**
     * store context + item collection
     */
    public CategoryAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
        // Every thumbnail load shares these options: a progress drawable while loading, memory and
        // disk caching, integer-factor downsampling and RGB_565 bitmaps, which take 2 bytes per
        // pixel instead of the 4 of ARGB_8888.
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
    final void dispatchItemClick(final int position, final View view) {
        if (listener != null) {
            listener.onItemClick(position,view);
        }
    }

    public void setListener(CategoryClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // every fifth position is an ad once there are more than 8 items
    @Override
    public int getItemViewType(int position) {
        // Example: with 10 items, positions 0 and 5 return 1 and every other position returns 0.
        // With 8 or fewer items every position returns 0, so such lists must hold only
        // CategoryPair objects.
        if (items.size() > 8 && position % 5 == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // This keeps the holder out of the recycled pool, so a side hidden with GONE below is
        // never reused for a different pair, because nothing sets it back to VISIBLE.
        holder.setIsRecyclable(false);
        switch (getItemViewType(position)) {
            case 0:
                final CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
                CategoryPair model = (CategoryPair) items.get(position);

                // Both tiles get 22% of the screen height. For example, a screen 1920 px tall
                // gives (int) 422.4 = 422 px.
                int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.22);
                viewHolder.imageLeft.getLayoutParams().height = height;

                int height1 = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.22);
                viewHolder.imageRight.getLayoutParams().height = height1;

                // Either side of a pair may be null; that side loads no image and its whole layout
                // is hidden.
                if (null != model.first){
                    ImageLoader.getInstance().displayImage(model.first.getThumbImage(), viewHolder.imageLeft,imageOptions);
                }else {
                    Log.e("TAG","else");
                    viewHolder.leftLayout.setVisibility(View.GONE);
                }
                if (null != model.second){
                    ImageLoader.getInstance().displayImage(model.second.getThumbImage(), viewHolder.imageRight,imageOptions);
                }else {
                    Log.e("TAG","else1");
                    viewHolder.rightLayout.setVisibility(View.GONE);
                }



                // Both listeners report the same row position, and only the view argument
                // (imageLeft or imageRight) tells the callback which tile was tapped.
                viewHolder.imageLeft.setOnClickListener(new CategoryFirstClickListener(this,position));
                viewHolder.imageRight.setOnClickListener(new CategorySecondClickListener(this,position));

                // Names are set only for sides that are present; a hidden side keeps whatever text
                // its layout had.
                if (null != model.first){
                    viewHolder.nameLeft.setText(model.first.getName());
                }
                if (null != model.second){
                    viewHolder.nameRight.setText(model.second.getName());
                }
                break;
            default:
                // The holder's root view is the container for the ad. An Android View can have
                // only one parent, so the ad is detached from any earlier parent before addView,
                // which would otherwise throw IllegalStateException.
                NativeAdViewHolder adViewHolder = (NativeAdViewHolder) holder;
                NativeExpressAdView nativeExpressAdView = (NativeExpressAdView) items.get(position);
                ViewGroup adCardView = (ViewGroup) adViewHolder.itemView;
                // This clears an ad left over from an earlier bind of the same container.
                if(adCardView.getChildCount() > 0){
                    adCardView.removeAllViews();
                }
                if(nativeExpressAdView.getParent() != null){
                    ((ViewGroup)nativeExpressAdView.getParent()).removeView(nativeExpressAdView);
                }
                // Position 0 is an ad whenever the list has more than 8 items, so the ad there is
                // added but hidden and the list never opens on a visible ad.
                if(position == 0){
                    nativeExpressAdView.setVisibility(View.GONE);
                }
                adCardView.addView(nativeExpressAdView);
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
                View view0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category, parent, false);
                // create a new view holder
                holder = new CategoryViewHolder(this,view0);
                break;
            default:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_express_ad_container, parent, false);
                holder = new NativeAdViewHolder(this,view);
        }
        return holder;
    }
}
