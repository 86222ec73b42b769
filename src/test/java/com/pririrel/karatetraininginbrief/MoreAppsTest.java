/*
 * Opens the drawer's third entry, which fills ll_app_view with one child per catalog app, and
 * follows one app into CategoryActivity. Choosing an app rewrites the shared ApiUrls.apiBaseUrl,
 * and that app's categories and videos load from it. Going back to home must still show this app's
 * own categories. The offline case shows the catalog stays empty until retry is pressed while
 * online.
 */
package com.pririrel.karatetraininginbrief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdActivity;
import com.pririrel.karatetraininginbrief.e.ApiUrls;
import com.pririrel.karatetraininginbrief.e.AppConfig;

import java.util.Arrays;

import org.junit.Test;

/** The catalog of the maker's other apps, and another app's categories and videos. */
public class MoreAppsTest extends AppRun {

    private static LinearLayout moreApps(MainActivity main) {
        ListView drawer = (ListView) main.findViewById(R.id.lv_drawer);
        // Position 2 opens the catalog, and settle lets its load finish before the container is
        // read.
        drawer.performItemClick(drawer.getChildAt(2), 2, 2);
        settle();
        return (LinearLayout) main.findViewById(R.id.ll_app_view);
    }

    @Test
    public void catalogOpensAnotherAppsCategoriesAndHomeComesBack() {
        MainActivity main = startMain();
        LinearLayout apps = moreApps(main);
        assertEquals(3, apps.getChildCount());
        // Of the three children the first is hidden, leaving two visible apps.
        assertEquals(View.GONE, apps.getChildAt(0).getVisibility());
        assertEquals(Arrays.asList("Judo Training", "Throws, breakfalls and groundwork lessons."), texts(apps.getChildAt(1)));

        apps.getChildAt(1).performClick();
        CategoryActivity judo = follow(CategoryActivity.class);
        // Choosing an app points the shared base URL at that app's endpoint, which the category
        // and video requests that follow use.
        assertEquals("https://admin.appvendor.example/art_work/api/YoutubeApplications/41", ApiUrls.apiBaseUrl);
        assertEquals("Judo Training", ((TextView) judo.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView categories = (RecyclerView) judo.findViewById(R.id.rv_category);
        // Five categories make three rows: no inline ads, the banner shows instead.
        assertEquals(3, categories.getAdapter().getItemCount());
        assertTrue(judo.findViewById(R.id.adView).isShown());
        // The last of the three rows holds one category, so its right half is hidden.
        assertFalse(row(categories, 2).findViewById(R.id.rv_right).isShown());

        // This list has no ad slot at position 0, so row 0 is the first category row.
        row(categories, 0).findViewById(R.id.iv_category_image1).performClick();
        settle();
        press(follow(AdActivity.class), "Close");
        back();
        VideoListActivity videos = follow(VideoListActivity.class);
        assertEquals("Judo Breakfalls", AppConfig.categoryTitle);
        assertTrue(((RecyclerView) videos.findViewById(R.id.rv_video)).getAdapter().getItemCount() > 1);

        // Two backs leave the video list and the other app's categories, then the back action
        // leaves the catalog for home.
        back();
        back();
        click(main, R.id.tv_back);
        assertEquals("Karate Training", main.toolbarTitle.getText().toString());
        RecyclerView home = (RecyclerView) main.findViewById(R.id.rv_category);
        // Home still opens with Kata, not with the other app's categories.
        assertEquals("Kata", ((TextView) row(home, 1).findViewById(R.id.tv_category_name)).getText().toString());
    }

    @Test
    public void offlineCatalogRetriesOnceOnline() {
        MainActivity main = startMain();
        setOnline(false);
        LinearLayout apps = moreApps(main);
        assertTrue(main.findViewById(R.id.btn_retry).isShown());
        // Offline, no children are added; the retry while online builds all three.
        assertEquals(0, apps.getChildCount());

        setOnline(true);
        click(main, R.id.btn_retry);
        assertEquals(3, apps.getChildCount());
        assertTrue(apps.isShown());
    }
}
