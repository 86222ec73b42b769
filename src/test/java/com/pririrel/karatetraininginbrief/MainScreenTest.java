/*
 * Exercises the main screen's drawer, toolbar actions and home category grid, then follows a
 * category through the interstitial into its video list and on to the player. Each test starts the
 * main screen fresh through AppRun's helpers and checks both the views and the static AppConfig
 * fields that the activities set as they hand off to each other. An interstitial appears as an
 * AdActivity, which must be closed and then backed out of before the next screen can be followed.
 * animate steps the main looper in 16 ms frames so that drawer slides finish before any positions
 * are read.
 */
package com.pririrel.karatetraininginbrief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.NativeExpressAdView;
import com.pririrel.karatetraininginbrief.database.FavoriteStore;
import com.pririrel.karatetraininginbrief.e.AppConfig;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;

/** The main screen, home's categories, a category's videos and the player. */
public class MainScreenTest extends AppRun {

    /** Runs the frames of a view's animation, as drawing the screen would. */
    private static void animate(View view) {
        // 60 frames of 16 ms give 960 ms of simulated time per call. computeScroll advances the
        // scroll-driven slide on each frame, as a draw pass would, because idling the looper alone
        // does not move it.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.computeScroll();
        }
        // Runs whatever the last frame posted.
        settle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerSwitchesScreensAndToolbarActionsWork() {
        MainActivity main = startMain();
        assertEquals("Karate Training", main.toolbarTitle.getText().toString());
        ListView drawer = (ListView) main.findViewById(R.id.lv_drawer);
        View content = main.findViewById(R.id.ll_content);

        press(main, null);
        animate(main.findViewById(R.id.drawer_layout));
        assertEquals(Arrays.asList("Home", "My Favorite", "More Apps"), texts(drawer));
        // The open drawer pushes the content right by the drawer's width, within one pixel.
        assertEquals(drawer.getWidth(), content.getTranslationX(), 1f);

        // Position 1 is My Favorite: selecting it renames the toolbar, marks the row light gray
        // and closes the drawer, so the content slides back to 0.
        drawer.performItemClick(drawer.getChildAt(1), 1, 1);
        animate(main.findViewById(R.id.drawer_layout));
        assertEquals("My Favorite", main.toolbarTitle.getText().toString());
        assertEquals(main.getResources().getColor(R.color.lightgray),
                ((ColorDrawable) drawer.getChildAt(1).getBackground()).getColor());
        assertEquals(0f, content.getTranslationX(), 1f);

        // The back action returns from favorites to home's title.
        click(main, R.id.tv_back);
        assertEquals("Karate Training", main.toolbarTitle.getText().toString());
        click(main, R.id.tv_share);
        // Sharing starts a chooser, so the share intent itself is the chooser's EXTRA_INTENT.
        Intent share = shadowOfApp().getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.karatetraininginbrief",
                share.getStringExtra(Intent.EXTRA_TEXT));
        click(main, R.id.tv_favorite);
        assertEquals("My Favorite", main.toolbarTitle.getText().toString());
        click(main, R.id.tv_search);
        started(SearchActivity.class);
    }

    @Test
    public void homeListsCategoriesInTwoColumnsOwnEntryFirstWithInlineAds() {
        MainActivity main = startMain();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_category);
        // 19 categories make 10 rows; past 8 rows an ad takes every fifth place.
        assertEquals(13, list.getAdapter().getItemCount());
        // Ad slots at 0, 5 and 10 plus the 10 category rows make the 13 positions.
        for (int position : new int[] {0, 5, 10}) {
            assertEquals(1, list.getAdapter().getItemViewType(position));
        }
        // When inline ads are present the bottom banner stays hidden.
        assertFalse(main.findViewById(R.id.adView).isShown());
        View first = row(list, 1);
        assertEquals("Kata", text(first, R.id.tv_category_name));
        assertEquals("Karate Training", text(first, R.id.tv_category_name1));
        assertEquals(Arrays.asList("Ad"), texts(row(list, 5)));
        // 19 categories in 10 rows leave the last row with a single category, so its right half is
        // hidden.
        View last = row(list, 12);
        assertEquals("Footwork", text(last, R.id.tv_category_name));
        assertFalse(last.findViewById(R.id.rv_right).isShown());
    }

    @Test
    public void offlineHomeRetriesAndOpensTheListAtOnceWithoutAnInterstitial() {
        // Starting offline shows retry, and no interstitial gets loaded.
        setOnline(false);
        MainActivity main = startMain();
        assertTrue(main.findViewById(R.id.btn_retry).isShown());
        assertFalse(MainApplication.getInstance().isInterstitialLoaded());

        setOnline(true);
        click(main, R.id.btn_retry);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_category);
        assertTrue(list.isShown());
        // With no interstitial loaded, tapping the second cell of the first row opens the video
        // list at once, with that category's title.
        row(list, 1).findViewById(R.id.iv_category_image1).performClick();
        started(VideoListActivity.class);
        assertEquals("Karate Training", AppConfig.categoryTitle);
    }

    @Test
    public void categoryOpensItsVideosBehindTheInterstitialPagesAndPlays() {
        MainActivity main = startMain();
        RecyclerView categories = (RecyclerView) main.findViewById(R.id.rv_category);
        // The first cell of row 1 is Kata, whose title is stored as "Karate Kata".
        row(categories, 1).findViewById(R.id.iv_category_image).performClick();
        settle();
        // AdActivity reports the close only when it is destroyed, so after pressing Close the test
        // also goes back before it follows the video list.
        press(follow(AdActivity.class), "Close");
        back();
        VideoListActivity videos = follow(VideoListActivity.class);
        assertEquals("Karate Kata", AppConfig.categoryTitle);

        RecyclerView list = (RecyclerView) videos.findViewById(R.id.rv_video);
        // 50 videos plus ad slots at 0, 5, …, 60 give 63 items, the last of them the ad at 60.
        assertEquals(63, list.getAdapter().getItemCount());
        assertTrue(videos.videoList.get(60) instanceof NativeExpressAdView);
        String firstTitle = text(row(list, 1), R.id.tv_title);
        click(videos, R.id.btn_next);
        // Page two holds 8 items, and Previous restores page one with the same first title.
        assertEquals(8, list.getAdapter().getItemCount());
        click(videos, R.id.btn_previous);
        assertEquals(63, list.getAdapter().getItemCount());
        assertEquals(firstTitle, text(row(list, 1), R.id.tv_title));

        FavoriteStore favorites = new FavoriteStore(videos);
        // The checkbox toggles the store: the first click inserts the row and the second deletes
        // it.
        row(list, 1).findViewById(R.id.cb_fav_row).performClick();
        assertEquals(1, favorites.queryByName(firstTitle).getCount());
        row(list, 1).findViewById(R.id.cb_fav_row).performClick();
        assertEquals(0, favorites.queryByName(firstTitle).getCount());

        row(list, 1).performClick();
        settle();
        press(follow(AdActivity.class), "Close");
        back();
        YoutubePlayerActivity player = follow(YoutubePlayerActivity.class);
        assertEquals(firstTitle, AppConfig.videoTitle);
        // The player's second text is its playback status for the chosen video.
        assertTrue(texts(player).get(1).startsWith("Playing "));
    }

    @Test
    public void playerTogglesPlaybackKeepsFullscreenAndCloses() {
        // The player reads its video id from this static field, so it has to be set before launch.
        com.pririrel.karatetraininginbrief.e.ApiKeys.playerVideoId = "wG5uDm9iJfD";
        Activity player = launch(YoutubePlayerActivity.class);
        View screen = player.findViewById(R.id.player_view);
        assertEquals(Arrays.asList("Close", "Playing wG5uDm9iJfD"), texts(player));
        // Each tap on the player view toggles between Playing and Paused.
        screen.performClick();
        assertEquals("Paused wG5uDm9iJfD", texts(screen).get(0));
        screen.performClick();
        assertEquals("Playing wG5uDm9iJfD", texts(screen).get(0));
        // Fullscreen changes are mirrored into AppConfig.isFullscreen.
        AppConfig.youTubePlayer.setFullscreen(true);
        assertTrue(AppConfig.isFullscreen);
        AppConfig.youTubePlayer.setFullscreen(false);
        assertFalse(AppConfig.isFullscreen);
        press(player, "Close");
        assertTrue(player.isFinishing());
    }
}
