/*
 * A plain holder for one drawer row's views, which DrawerAdapter.getView stores as the row's tag.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class DrawerViewHolder{
    ImageView iconView;
    TextView nameView;
    LinearLayout container;
}
