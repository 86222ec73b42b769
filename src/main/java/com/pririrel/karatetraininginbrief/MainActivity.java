/*
 * Builds the main screen with a toolbar, a three-row drawer and a content frame into which one
 * fragment is swapped at a time. Every change of screen, whether from the drawer, the favorite
 * button or the back button, goes through selectItem. That method resets the toolbar actions to
 * one state, records the position in AppConfig.drawerPosition and then refreshes the drawer list.
 * Only after that does it replace the fragment.
 */
package com.pririrel.karatetraininginbrief;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pririrel.karatetraininginbrief.adapter.DrawerAdapter;
import com.pririrel.karatetraininginbrief.e.AppConfig;
import com.pririrel.karatetraininginbrief.home.FavoriteFragment;
import com.pririrel.karatetraininginbrief.home.HomeFragment;
import com.pririrel.karatetraininginbrief.home.MoreAppsFragment;
import com.pririrel.karatetraininginbrief.model.DrawerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: a toolbar, a drawer with Home, My Favorite and More Apps, and the chosen screen
 * below. The toolbar's actions are shown or hidden by the screen that is on.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView toolbarTitle;
    /**
     * Public, so other classes can change their visibility; selectItem hides all of them except
     * backButton on every change of screen.
     */
    public View shareButton, favoriteButton, backButton, favoritesActionView, deleteAllButton, moreAppsActionView;
    View contentView;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private DrawerAdapter drawerAdapter;
    /**
     * The order fixes the positions that selectItem branches on: 0 is Home, 1 is My Favorite, and
     * anything higher is More Apps.
     */
    private final List<DrawerItem> drawerItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The support action bar's own title is blanked because the title is shown in toolbarTitle
        // instead.
        getSupportActionBar().setTitle("");
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        shareButton = findViewById(R.id.tv_share);
        favoriteButton = findViewById(R.id.tv_favorite);
        backButton = findViewById(R.id.tv_back);
        favoritesActionView = findViewById(R.id.ll_favorite_action);
        deleteAllButton = findViewById(R.id.tv_delete_all);
        moreAppsActionView = findViewById(R.id.tv_more_apps_action);
        contentView = findViewById(R.id.ll_content);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.lv_drawer);

        drawerItems.add(new DrawerItem("Home", R.drawable.ic_home));
        drawerItems.add(new DrawerItem("My Favorite", R.drawable.ic_favorite));
        drawerItems.add(new DrawerItem("More Apps", R.drawable.ic_more_apps));
        drawerAdapter = new DrawerAdapter(this, R.layout.drawer_list_item, drawerItems);
        drawerList.setAdapter(drawerAdapter);
        drawerList.setOnItemClickListener(new MainItemClickListener(this));

        // syncState is called after the listener is added, so the navigation icon starts in the
        // drawer's current state.
        DrawerToggle toggle = new DrawerToggle(this, this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // Set after the toggle is built, so this listener replaces any navigation click listener
        // the toggle put on the toolbar.
        toolbar.setNavigationOnClickListener(new MainActionListener(this));

        findViewById(R.id.tv_search).setOnClickListener(new SearchClickListener(this));
        shareButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // The screen always opens on Home.
        selectItem(0);
    }

    void openDrawer() {
        drawerLayout.openDrawer(drawerList);
    }

    /** Shows the drawer's screen at position; Home first restores this app's own identity. */
    void selectItem(int position) {
        drawerLayout.closeDrawer(drawerList);
        // Stored before notifyDataSetChanged, so the redrawn drawer rows see the new position.
        AppConfig.drawerPosition = position;
        drawerAdapter.notifyDataSetChanged();
        // The position must be 0 to 2; any other value makes get throw IndexOutOfBoundsException
        // before anything else changes.
        toolbarTitle.setText(drawerItems.get(position).getName());
        shareButton.setVisibility(View.GONE);
        favoriteButton.setVisibility(View.GONE);
        // Back stays visible on every screen, Home included, where it simply reselects Home.
        backButton.setVisibility(View.VISIBLE);
        favoritesActionView.setVisibility(View.GONE);
        moreAppsActionView.setVisibility(View.GONE);
        Fragment fragment;
        if (position == 0) {
            AppConfig.resetAppInfo();
            fragment = new HomeFragment();
        } else if (position == 1) {
            fragment = new FavoriteFragment();
        } else {
            fragment = new MoreAppsFragment();
        }
        // replace without addToBackStack, so the system back key leaves the activity rather than
        // returning to the previous fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    @Override
    public void onClick(View view) {
        if (view == shareButton) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Shares only the store link in AppConfig.playStoreUrl, as plain text through the
            // system chooser.
            intent.putExtra(Intent.EXTRA_TEXT, AppConfig.playStoreUrl);
            startActivity(Intent.createChooser(intent, "Share"));
        } else if (view == favoriteButton) {
            // Does the same as choosing My Favorite in the drawer.
            selectItem(1);
        } else if (view == backButton) {
            selectItem(0);
        }
    }
}
