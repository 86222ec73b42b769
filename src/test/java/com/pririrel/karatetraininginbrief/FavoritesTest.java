/*
 * Drives the favorites screen from the main screen, with the favorites database seeded before each
 * scenario. startWith launches MainActivity, opens a FavoriteStore on it and inserts title and id
 * pairs; favorites then switches to the favorites tab and returns its RecyclerView, so each test
 * can compare the rows with the store's counts. The store field is shared by the helpers and is
 * set only by startWith, so favorite must not run before it. Removing a favorite goes through a
 * Yes/No dialog, and each answer is checked against both the store and the adapter's size.
 */
package com.pririrel.karatetraininginbrief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pririrel.karatetraininginbrief.database.FavoriteStore;
import com.pririrel.karatetraininginbrief.e.ApiKeys;

import java.util.Arrays;

import org.junit.Test;

/** The favorites screen, and the player's offer to drop a favorite it cannot play. */
public class FavoritesTest extends AppRun {
    /**
     * Null until startWith runs; favorite dereferences it.
     */
    private FavoriteStore store;

    private void favorite(String title, String videoId) {
        // Builds the watch link from the same id it stores, so a row's link and id always agree;
        // every seeded row shares one thumbnail address.
        store.insertFavorite(title, "https://www.youtube.com/watch?v=" + videoId,
                "https://admin.appvendor.example/img/thumb_a.png", videoId);
    }

    /** Opens My Favorite from the main screen's toolbar and returns its list. */
    private RecyclerView favorites(MainActivity main) {
        click(main, R.id.tv_favorite);
        return (RecyclerView) main.findViewById(R.id.rv_fav);
    }

    /**
     * Takes alternating title and id arguments. An odd count makes titlesAndIds[i + 1] throw
     * ArrayIndexOutOfBoundsException on the last title, and no arguments leave the list empty.
     */
    private MainActivity startWith(String... titlesAndIds) {
        MainActivity main = startMain();
        store = new FavoriteStore(main);
        // Steps by two, so ("A", "a1", "B", "b1") inserts A with a1 and then B with b1, in that
        // order.
        for (int i = 0; i < titlesAndIds.length; i += 2) {
            favorite(titlesAndIds[i], titlesAndIds[i + 1]);
        }
        return main;
    }

    @Test
    public void listPlaysAndAsksBeforeRemoving() throws Exception {
        MainActivity main = startWith("Front kick drill", "wG5uDm9iJfD", "Heian Shodan kata", "nh1EVc8sCkG");
        RecyclerView list = favorites(main);
        assertEquals(Arrays.asList("Front kick drill", "Favorite"), texts(row(list, 0)));
        assertEquals(2, list.getAdapter().getItemCount());
        // The thumbnail loads asynchronously and the spinner hides when it finishes, so the image
        // check must wait for that first.
        waitFor(() -> !row(list, 0).findViewById(R.id.progressBar).isShown());
        assertTrue(row(list, 0).findViewById(R.id.iv_row_img1).isShown());
        // With only two favorites the bottom banner shows; the four-favorite test expects it
        // hidden once inline ad slots appear.
        assertTrue(main.findViewById(R.id.adView).isShown());
        assertTrue(main.deleteAllButton.isShown());

        // Row 1 is the second favorite, so the player has to receive its id.
        row(list, 1).performClick();
        follow(YoutubePlayerActivity.class);
        assertEquals("nh1EVc8sCkG", ApiKeys.playerVideoId);
        back();

        CheckBox box = (CheckBox) row(list, 0).findViewById(R.id.cb_fav_row);
        box.performClick();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("Are you sure you want to Remove from Favorite List ?"));
        // Declining leaves both the checkbox and the stored row as they were.
        answer("No");
        assertTrue(box.isChecked());
        assertEquals(1, store.queryByName("Front kick drill").getCount());
        box.performClick();
        answer("Yes");
        assertEquals(0, store.queryByName("Front kick drill").getCount());
        // Only the removed row leaves the list, which shrinks from 2 to 1 without the screen being
        // reopened.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyListShowsAFavoriteAddedInSearch() {
        MainActivity main = startWith();
        RecyclerView list = favorites(main);
        assertTrue(main.findViewById(R.id.tv_msg).isShown());

        click(main, R.id.tv_search);
        SearchActivity search = follow(SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_searchable)).setText("kick");
        click(search, R.id.iv_search);
        // Position 0 of these lists holds an ad slot, so row 1 is the first real video.
        row((RecyclerView) search.findViewById(R.id.rv_video), 1).findViewById(R.id.cb_fav_row).performClick();
        back();
        // Coming back from search has to reload the list, which hides the empty message.
        assertTrue(list.isShown());
        assertFalse(main.findViewById(R.id.tv_msg).isShown());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void moreThanThreeGetInlineAdsAndDeleteAllAsksFirst() {
        MainActivity main = startWith("Kick one", "aaaaaaaaaa1", "Kick two", "aaaaaaaaaa2",
                "Kick three", "aaaaaaaaaa3", "Kick four", "aaaaaaaaaa4");
        RecyclerView list = favorites(main);
        // Four favorites with ad slots at positions 0 and 5 (ad, four videos, ad) give 6 items,
        // and position 5 has view type 1.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(5));
        assertFalse(main.findViewById(R.id.adView).isShown());

        click(main, R.id.tv_delete_all);
        answer("No");
        // Answering No keeps all four rows.
        assertEquals(4, store.queryAll().getCount());
        click(main, R.id.tv_delete_all);
        answer("Yes");
        assertEquals(0, store.queryAll().getCount());
        // Emptying the store swaps the list for the empty message and hides the delete-all button.
        assertTrue(main.findViewById(R.id.tv_msg).isShown());
        assertFalse(list.isShown());
        assertFalse(main.deleteAllButton.isShown());
    }

    @Test
    public void playerOffersToDropAFavoriteItCannotPlay() {
        // The player cannot play these ids, so opening either one brings up its offer to drop the
        // favorite.
        MainActivity main = startWith("Broken one", "broken", "Broken two", "gone");
        RecyclerView list = favorites(main);

        row(list, 0).performClick();
        Activity player = follow(YoutubePlayerActivity.class);
        // No closes the player but keeps the favorite.
        answer("No");
        assertTrue(player.isFinishing());
        assertEquals(1, store.queryByName("Broken one").getCount());
        back();

        row(list, 1).performClick();
        player = follow(YoutubePlayerActivity.class);
        // Yes closes the player and deletes the row, and the list shows one row after coming back.
        answer("Yes");
        assertTrue(player.isFinishing());
        assertEquals(0, store.queryByName("Broken two").getCount());
        back();
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
