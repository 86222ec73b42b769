/*
 * Opens search from a freshly started main screen and drives it by typing into et_searchable and
 * then tapping the search icon or sending IME_ACTION_SEARCH. The activity writes each request to
 * AppConfig.searchQuery and keeps the page in AppConfig.pageNumber; the tests read these and
 * sometimes set them directly. Two sets of paging buttons and page labels must stay in step. The
 * search field holds the helpers' target, so openSearch must run before type, label or results.
 */
package com.pririrel.karatetraininginbrief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdActivity;
import com.pririrel.karatetraininginbrief.database.FavoriteStore;
import com.pririrel.karatetraininginbrief.e.AppConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The search screen, opened from the main screen's search button. */
public class SearchTest extends AppRun {
    /**
     * Set by openSearch; type, label and results all read from it.
     */
    private SearchActivity search;

    private SearchActivity openSearch() {
        click(startMain(), R.id.tv_search);
        search = follow(SearchActivity.class);
        return search;
    }

    private void type(String text) {
        ((EditText) search.findViewById(R.id.et_searchable)).setText(text);
    }

    private String label(int id) {
        return ((TextView) search.findViewById(id)).getText().toString();
    }

    private int results() {
        return ((RecyclerView) search.findViewById(R.id.rv_video)).getAdapter().getItemCount();
    }

    @Test
    public void searchListsPagesFavoritesAndPlays() {
        openSearch();
        type("kick");
        click(search, R.id.iv_search);
        // 56 videos match: 50 on page one, with an ad at every fifth place.
        assertEquals(63, results());
        assertEquals("Page : 01", label(R.id.tv_page));
        // Both page labels show the same page.
        assertEquals("Page : 01", label(R.id.tv_page1));
        assertTrue(AppConfig.searchQuery.contains("q=kick&type=video&key=KEY28-stub-3f9a&maxResults=50&order=relevance"));
        assertEquals(java.util.Arrays.asList("Ad"), texts(row((RecyclerView) search.findViewById(R.id.rv_video), 5)));

        click(search, R.id.btn_next);
        assertEquals(8, results());
        assertEquals("Page : 02", label(R.id.tv_page1));
        // The second Previous button works the same way and updates the first label too.
        click(search, R.id.btn_previous1);
        assertEquals(63, results());
        assertEquals("Page : 01", label(R.id.tv_page));
        String firstPage = AppConfig.searchQuery;
        // Previous on page one sends nothing, so the query stays the same.
        click(search, R.id.btn_previous);
        assertEquals(firstPage, AppConfig.searchQuery);

        // Starting from page 9, Next gives page 10. Single-digit pages are padded as " 01", while
        // page 10 is written "Page :10" with no space.
        AppConfig.pageNumber = 9;
        click(search, R.id.btn_next1);
        assertEquals("Page :10", label(R.id.tv_page));

        type("Karate Kata");
        // A search from the keyboard also resets the page to 01, and the space is sent as %20.
        search.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("Page : 01", label(R.id.tv_page));
        assertTrue(AppConfig.searchQuery.endsWith("q=Karate%20Kata&type=video&key=KEY28-stub-3f9a&maxResults=50&order=relevance"));
        RecyclerView list = (RecyclerView) search.findViewById(R.id.rv_video);
        String title = ((TextView) row(list, 1).findViewById(R.id.tv_title)).getText().toString();
        row(list, 1).findViewById(R.id.cb_fav_row).performClick();
        FavoriteStore favorites = new FavoriteStore(search);
        assertEquals(1, favorites.queryByName(title).getCount());

        row(list, 1).performClick();
        settle();
        press(follow(AdActivity.class), "Close");
        back();
        YoutubePlayerActivity player = follow(YoutubePlayerActivity.class);
        // Deleting the favorite while the player is up means the list must reread the store on
        // return, so the box shows unchecked.
        favorites.deleteFavorite(title);
        press(player, "Close");
        back();
        assertFalse(((CheckBox) row(list, 1).findViewById(R.id.cb_fav_row)).isChecked());
    }

    @Test
    public void aNewSearchSendsItsWordsWholeAndNoPageOfTheLastSearch() {
        openSearch();
        type("kick");
        click(search, R.id.iv_search);
        click(search, R.id.btn_next);
        assertEquals("Page : 02", label(R.id.tv_page));

        type("Heian & Tekki");
        search.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The words are encoded whole, so "&" becomes %26 and does not split the query.
        assertTrue(AppConfig.searchQuery.contains("q=Heian%20%26%20Tekki&type=video&key="));
        type("Heian");
        click(search, R.id.iv_search);
        // 13 items fit 10 videos with ad slots at 0, 5 and 10.
        assertEquals(13, results());
        click(search, R.id.btn_next);
        // The first Next after a new search sends an empty pageToken, not the token of the earlier
        // search.
        assertTrue(AppConfig.searchQuery.endsWith("&pageToken="));
    }

    @Test
    public void emptyTextAsksForTextAndSendsNothing() {
        openSearch();
        // Clearing the query first shows that neither trigger sends a request.
        AppConfig.searchQuery = "";
        click(search, R.id.iv_search);
        assertEquals("Enter text first", ShadowToast.getTextOfLatestToast());
        search.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("", AppConfig.searchQuery);
    }

    @Test
    public void offlineShowsRetryThatSearchesOnceOnline() {
        openSearch();
        type("kick");
        setOnline(false);
        click(search, R.id.iv_search);
        assertTrue(search.findViewById(R.id.btn_retry).isShown());

        setOnline(true);
        click(search, R.id.btn_retry);
        // A successful retry hides the button and fills the list.
        assertFalse(search.findViewById(R.id.btn_retry).isShown());
        assertEquals(63, results());
    }

    @Test
    public void cancelClearsAndBackCloses() {
        openSearch();
        type("kick");
        click(search, R.id.btn_cancel);
        // Cancel empties the field, and the back icon finishes the activity.
        assertEquals("", search.searchField.getText().toString());
        click(search, R.id.iv_back);
        assertTrue(search.isFinishing());
    }
}
