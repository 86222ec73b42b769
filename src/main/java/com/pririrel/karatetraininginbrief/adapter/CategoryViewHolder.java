/*
 * Caches the views of one row_category row, which shows two category tiles side by side, so
 * CategoryAdapter binds without repeated lookups. Each tile has an image and a name, and the
 * enclosing RelativeLayouts let the adapter hide a side whose pair entry is null.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririrel.karatetraininginbrief.R;

public class CategoryViewHolder extends RecyclerView.ViewHolder{

    final CategoryAdapter adapter;

    ImageView imageLeft;
    TextView nameLeft;

    ImageView imageRight;
    TextView nameRight;

    RelativeLayout rightLayout,leftLayout;

    public CategoryViewHolder(final CategoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        imageLeft = (ImageView) view.findViewById(R.id.iv_category_image);
        nameLeft = (TextView) view.findViewById(R.id.tv_category_name);
        // The ids ending in 1 belong to the right-hand tile.
        imageRight = (ImageView) view.findViewById(R.id.iv_category_image1);
        nameRight = (TextView) view.findViewById(R.id.tv_category_name1);
        rightLayout = (RelativeLayout) view.findViewById(R.id.rv_right);
        leftLayout = (RelativeLayout) view.findViewById(R.id.rv_left);
    }
}
