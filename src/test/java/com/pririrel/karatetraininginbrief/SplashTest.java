/*
 * Launches SplashActivity directly and checks its promoted apps, which come from the network or,
 * offline, from JSON cached in preferences under "splash_ad_data". It also checks the exit dialog
 * that back brings up, and the install of the favorites database on first resume. Cached data with
 * status "1" produces the list, while status "0" shows the no-connection panel. Store links open
 * through ACTION_VIEW intents that the shadow application records, so the tests read their data
 * strings.
 */
package com.pririrel.karatetraininginbrief;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pririrel.karatetraininginbrief.database.FavoriteStore;
import com.pririrel.karatetraininginbrief.e.AppConfig;
import com.pririrel.karatetraininginbrief.e.PrefsHelper;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The splash screen's promoted apps, the exit dialog and the favorites database. */
public class SplashTest extends AppRun {
    /**
     * The order the list is expected to show.
     */
    private static final List<String> PROMOTED = Arrays.asList("Judo Training", "Yoga Basics", "Boxing Workout", "Taekwondo Steps");

    private static boolean shows(SplashActivity splash, int id) {
        return splash.findViewById(id).isShown();
    }

    @Test
    public void promotedAppsShowOnceEachAndOpenTheirLinks() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        RecyclerView list = (RecyclerView) splash.findViewById(R.id.rv_load_ads);
        // Icons load asynchronously, so the rows are read only after they arrive.
        waitFor(() -> iconsLoaded(list));

        assertEquals(PROMOTED, texts(list));
        // A successful fetch is cached with status "1", and the offline retry below reads from
        // that cache.
        assertTrue(new PrefsHelper().getString(splash, "splash_ad_data").contains("\"status\":\"1\""));
        list.getChildAt(0).findViewById(R.id.iv_ad_image).performClick();
        Intent open = shadowOfApp().getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.judotraining", open.getDataString());

        click(splash, R.id.start);
        started(MainActivity.class);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void promotedIconsKeepTheirSizeOnADenseScreen() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        RecyclerView list = (RecyclerView) splash.findViewById(R.id.rv_load_ads);
        waitFor(() -> iconsLoaded(list));
        int size = splash.getResources().getDimensionPixelSize(R.dimen.ad_icon_size);
        assertEquals(size, list.getChildAt(0).findViewById(R.id.iv_ad_image).getLayoutParams().height);
        assertEquals(size, list.getChildAt(0).findViewById(R.id.iv_ad_image).getLayoutParams().width);
    }

    @Test
    public void offlineShowsNoConnectionAndRetryUsesNetworkThenCache() throws Exception {
        setOnline(false);
        SplashActivity splash = launch(SplashActivity.class);
        assertTrue(shows(splash, R.id.ll_no_connection));

        setOnline(true);
        click(splash, R.id.tv_retry_start);
        assertFalse(shows(splash, R.id.ll_no_connection));
        RecyclerView list = (RecyclerView) splash.findViewById(R.id.rv_load_ads);
        waitFor(() -> iconsLoaded(list));
        assertEquals(PROMOTED, texts(list));

        setOnline(false);
        // Clearing appList and retrying offline shows that the four apps come back from the cache.
        splash.appList.clear();
        click(splash, R.id.tv_retry_start);
        assertEquals(4, splash.appList.size());
        assertTrue(shows(splash, R.id.ll_ad_data));
    }

    @Test
    public void cachedStatusZeroShowsNoConnection() {
        // A cached status of "0" with no network leaves only the no-connection panel.
        new PrefsHelper().saveString(app(), "splash_ad_data", "{\"status\":\"0\",\"data\":[]}");
        setOnline(false);
        SplashActivity splash = launch(SplashActivity.class);
        assertTrue(shows(splash, R.id.ll_no_connection));
        assertFalse(shows(splash, R.id.ll_ad_data));
    }

    @Test
    public void backAsksBeforeLeavingAndYesRotatesStorePages() {
        SplashActivity splash = launch(SplashActivity.class);
        // Four Yes answers cycle through three store pages and wrap back to the first on the
        // fourth.
        String[] expected = {"https://play.google.com/store/apps/developer?id=Example+Studio+One",
                "market://search?q=pub:Example%20Studio%20Two", "market://search?q=pub:Example%20Studio%20Three",
                "https://play.google.com/store/apps/developer?id=Example+Studio+One"};
        String[] opened = new String[4];
        for (int i = 0; i < 4; i++) {
            splash.onBackPressed();
            Dialog exit = dialog();
            assertEquals("Would you like to try more?", ((android.widget.TextView) exit.findViewById(R.id.tv_message)).getText().toString());
            exit.findViewById(R.id.tv_yes).performClick();
            // Yes closes the dialog before the store page opens.
            assertFalse(exit.isShowing());
            opened[i] = shadowOfApp().getNextStartedActivity().getDataString();
        }
        assertArrayEquals(expected, opened);

        splash.onBackPressed();
        // Rate opens this package's store details and keeps the dialog up; No then finishes the
        // splash.
        dialog().findViewById(R.id.tv_rate).performClick();
        assertEquals("market://details?id=com.pririrel.karatetraininginbrief", shadowOfApp().getNextStartedActivity().getDataString());
        dialog().findViewById(R.id.tv_no).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storeLinksWithNoStoreAppLeaveTheSplashRunning() {
        SplashActivity splash = launch(SplashActivity.class);
        new PrefsHelper().saveInt(splash, AppConfig.rateCounterKey, 1);
        // Starting an intent that no activity resolves now fails, as on a device without a store
        // app; the splash must still keep running.
        shadowOfApp().checkActivities(true);
        splash.onBackPressed();
        dialog().findViewById(R.id.tv_rate).performClick();
        dialog().findViewById(R.id.tv_yes).performClick();
        assertFalse(dialog().isShowing());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void firstResumeInstallsFavoritesAndLaterResumesKeepThem() {
        SplashActivity splash = launch(SplashActivity.class);
        // The first resume creates the database file with four columns and no rows.
        assertTrue(splash.getDatabasePath("Cartoon.sql").exists());
        FavoriteStore store = new FavoriteStore(splash);
        Cursor rows = store.queryAll();
        assertArrayEquals(new String[] {"name", "link", "thumb_url", "id"}, rows.getColumnNames());
        assertEquals(0, rows.getCount());

        store.insertFavorite("Front kick drill", "https://www.youtube.com/watch?v=abcdefghijk", "thumb", "abcdefghijk");
        // A second launch must not replace the existing database, so the inserted row survives.
        launch(SplashActivity.class);
        assertEquals(1, new FavoriteStore(splash).queryByName("Front kick drill").getCount());
    }
}
