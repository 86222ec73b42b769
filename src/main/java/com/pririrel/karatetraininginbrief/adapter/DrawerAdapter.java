/*
 * Builds the rows of a navigation drawer list from DrawerItem objects, using ArrayAdapter's
 * convertView reuse with a holder stored as each view's tag. Each row shows an icon and a name.
 * The row's colors depend on the shared AppConfig.drawerPosition, which getView reads each time a
 * row is drawn, so the highlight moves only when rows are redrawn.
 */
package com.pririrel.karatetraininginbrief.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririrel.karatetraininginbrief.R;
import com.pririrel.karatetraininginbrief.model.DrawerItem;
import com.pririrel.karatetraininginbrief.e.AppConfig;

import java.util.List;

public class DrawerAdapter extends ArrayAdapter<DrawerItem>{
    Context context;
    List<DrawerItem> items;
    int layoutResId;

    public DrawerAdapter(Context context, int layoutResourceId, List<DrawerItem> items) {
        super(context, layoutResourceId, items);
        this.context = context;
        this.items=items;
        this.layoutResId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        DrawerViewHolder drawerHolder;

        if(view == null){
            // The context is cast to Activity to get its inflater, so the constructor must be
            // given an Activity; any other Context throws ClassCastException when the first row is
            // created.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            drawerHolder = new DrawerViewHolder();

            view = inflater.inflate(layoutResId, parent, false);
            drawerHolder.nameView = (TextView)view.findViewById(R.id.drawer_itemName);
            drawerHolder.iconView = (ImageView)view.findViewById(R.id.drawer_icon);
            drawerHolder.container = (LinearLayout)view.findViewById(R.id.ll_main_drawer);

            // Storing the holder as the tag lets reused convertViews skip findViewById. The else
            // branch relies on every view passed back to it having been created here.
            view.setTag(drawerHolder);
        }else{
            drawerHolder = (DrawerViewHolder)view.getTag();

        }

        DrawerItem dItem = items.get(position);

        // The icon resource id is resolved on every bind; an id that doesn't exist throws
        // Resources.NotFoundException.
        drawerHolder.iconView.setImageDrawable(view.getResources().getDrawable(dItem.getIconRes()));
        drawerHolder.nameView.setText(dItem.getName());

        // AppConfig.drawerPosition is used as the highlighted position; only that row gets the
        // selected colors.
        if(AppConfig.drawerPosition==position){
            drawerHolder.container.setBackgroundColor(context.getResources().getColor(R.color.lightgray));
            drawerHolder.nameView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else {
            drawerHolder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
            drawerHolder.nameView.setTextColor(context.getResources().getColor(R.color.light_Grey));
        }

        return view;
    }
}
