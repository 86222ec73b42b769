/*
 * Drawer toggle for MainActivity's toolbar that slides the activity's contentView sideways while
 * the drawer moves. The open and close callbacks have empty bodies and do not call super, so
 * ActionBarDrawerToggle's own handling of those two events is skipped.
 */
package com.pririrel.karatetraininginbrief;

import android.app.Activity;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
    final MainActivity activity;

    DrawerToggle(MainActivity activity, Activity host, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
        super(host, drawerLayout, toolbar, openDescription, closeDescription);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
        // shift the main content along with the opening drawer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The offset is the drawer width times the slide fraction. For example, a 300-pixel
            // drawer at 0.5 moves the content 150 pixels. setTranslationX only exists from
            // Honeycomb on, hence the version check.
            activity.contentView.setTranslationX(drawerView.getWidth() * slideOffset);
        }
    }
}
