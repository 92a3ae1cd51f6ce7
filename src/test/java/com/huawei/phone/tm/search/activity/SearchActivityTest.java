package com.huawei.phone.tm.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.content.RemindInfo;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.home.activity.App;
import com.huawei.phone.tm.home.activity.HomeActivity;
import com.huawei.phone.tm.tv.activity.TvDetailActivity;
import com.huawei.phone.tm.tv.activity.TvDetailActivityTest;
import com.huawei.phone.tm.vod.activity.VodDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /** The search screen, opened from the home page after a login. */
    static SearchActivity search() throws Exception {
        // The home page is the activity that the logged-in screen's LocalActivityManager keeps
        // under "subActivity", not the screen App.login returns.
        HomeActivity home = (HomeActivity) App.login().getLocalActivityManager().getActivity("subActivity");
        home.findViewById(R.id.searchButton).performClick();
        // App.next yields the activity the home page started, typed as the class given.
        return App.next(home, SearchActivity.class);
    }

    /**
     * A null convertView makes the adapter build a new row, so the row shows the item's current
     * data whether or not the list has laid it out.
     */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * The count line, for example "Search for \"Harbo...\" found 1 result".
     */
    static String text(SearchResultActivity result) {
        return ((TextView) result.findViewById(R.id.show_search_count)).getText().toString();
    }

    @Test
    public void hotWordsAndASearchThatFallsBackToVod() throws Exception {
        final SearchActivity search = search();
        final GridView hot = (GridView) search.findViewById(R.id.hot_search);
        // App.texts ends each text of a view with "|", so a single label reads "Harbour|".
        assertTrue(App.until(() -> hot.getAdapter() != null && hot.getCount() == 3));
        assertEquals("Harbour|", App.texts(hot.getAdapter().getView(0, null, hot)));

        // a hot word tapped: no programme is called so, the search falls back to VOD and the result screen opens on its VOD tab
        hot.performItemClick(null, 0, 0);
        // The hot word's search opens the result screen, whose VOD list then fills with one title.
        SearchResultActivity result = App.next(search, SearchResultActivity.class);
        final ListView vods = (ListView) result.findViewById(R.id.search_result_vod_listView);
        assertTrue(App.until(() -> vods.getCount() == 1));
        assertTrue(App.texts(vods.getAdapter().getView(0, null, vods)).startsWith("Harbour Days|"));
        // The keyword is cut to its first five letters and "...": "Harbour" shows as "Harbo...".
        assertEquals("Search for \"Harbo...\" found 1 result", text(result));
    }

    @Test
    public void typeAheadToProgrammesThatPageRemindPlayAndOpenTheirGuide() throws Exception {
        com.huawei.phone.tm.Screens.holds("unifi01", "P100"); // the Basic Pack's channels play
        SearchActivity search = search();
        AutoCompleteTextView box = (AutoCompleteTextView) search.findViewById(R.id.et_search_input);
        box.requestFocus();
        box.setText("zz"); // a word with no suggestion, wiped before its answer comes
        // Idling the main looper lets the screen handle "zz" before the box is wiped.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        box.setText("");
        // The next word is typed only once keywordMap holds a "count" entry.
        assertTrue(App.until(() -> search.keywordMap.containsKey("count")));
        box.setText("tenn");
        assertTrue(App.until(() -> box.isPopupShowing()));
        // "tenn" gets a single suggestion; selecting and completing it fills the box with "Tennis
        // Open" and opens the results.
        assertEquals(1, box.getAdapter().getCount());
        box.setListSelection(0);
        box.performCompletion();
        assertEquals("Tennis Open", box.getText().toString());
        SearchResultActivity result = App.next(search, SearchResultActivity.class);
        ListView list = (ListView) result.findViewById(R.id.search_playbill_result_List);
        assertTrue(App.until(() -> list.getCount() == 12 && App.texts(row(list, 0)).contains("|Sports One|")));
        // The count must have two digits, since the first page shows only 12 of the programmes
        // found.
        assertTrue(text(result), text(result).matches("Search for \"Tenni...\" found \\d\\d results"));

        Thread.sleep(850); // the end of the list reached: the next page
        // First visible 0, 12 visible of 12 in all puts the last row on screen; the idle scroll
        // state that follows makes the screen fetch the next page, giving 24 rows.
        result.onScroll(list, 0, 12, 12);
        result.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue(App.until(() -> list.getCount() == 24 && App.texts(row(list, 23)).contains("|Sports One|")));

        Thread.sleep(850); // a coming programme takes a reminder
        row(list, 23).findViewById(R.id.livetv_item_remind).performClick();
        String id = ((PlayBill) list.getItemAtPosition(23)).getStrID();
        // App.until hands back the RemindInfo once the database holds one for that programme id.
        RemindInfo set = App.until(() -> SQLiteUtils.getInstance().queryInfoByTvProgramID(result, id));
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyyMMddHHmmss"); // due the lead time (5 min) before
        // The reminder is due 300000 ms before the start: a programme starting at 12:00:00 gets a
        // remind time ending in 115500.
        assertEquals(f.format(f.parse(((PlayBill) list.getItemAtPosition(23)).getStrStartTime()).getTime() - 300000L), set.getRemindTime());

        Thread.sleep(850); // a past one plays as catch-up
        // Row 0 is a past programme, so its play button shows and starts catch-up;
        // TvDetailActivityTest.started reads the started class's short name.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.play).getVisibility());
        row(list, 0).findViewById(R.id.play).performClick();
        assertEquals(".player.activity.TvodPlayerActivity", TvDetailActivityTest.started(result));

        Thread.sleep(850);
        // Tapping a row itself opens the guide of that programme's channel.
        list.performItemClick(null, 23, 23);
        TvDetailActivity guide = App.next(result, TvDetailActivity.class);
        assertEquals("Sports One", ((TextView) guide.findViewById(R.id.livedetailchannaltitletextView)).getText().toString());
    }

    @Test
    public void theVodTabAndItsFiltersOpenAVod() throws Exception {
        // The text is set directly and the search button then searches for it.
        SearchActivity search = search();
        ((AutoCompleteTextView) search.findViewById(R.id.et_search_input)).setText("li");
        Thread.sleep(850);
        search.findViewById(R.id.search_button).performClick();
        SearchResultActivity result = App.next(search, SearchResultActivity.class);
        ListView programmes = (ListView) result.findViewById(R.id.search_playbill_result_List);
        assertTrue(App.until(() -> programmes.getCount() > 0 && App.texts(row(programmes, 0)).startsWith("Football Live|")));

        Thread.sleep(850);
        // The VOD tab shows the one title that matches "li".
        result.findViewById(R.id.vod_button).performClick();
        ListView vods = (ListView) result.findViewById(R.id.search_result_vod_listView);
        assertTrue(App.until(() -> vods.getCount() == 1 && App.texts(row(vods, 0)).startsWith("City Lights|")));
        GridView types = (GridView) result.findViewById(R.id.search_type_grid_view);
        // Filter 4 is Genre: no genre matches, so the count ends "found 0 result" and the list
        // empties; filter 1, by title, brings the one title back.
        assertEquals("Genre|", App.texts(types.getAdapter().getView(4, null, types)));
        Thread.sleep(850);
        types.performItemClick(null, 4, 4); // by genre: none
        assertTrue(App.until(() -> text(result).endsWith("found 0 result")));
        assertEquals(0, vods.getCount());
        Thread.sleep(850);
        types.performItemClick(null, 1, 1); // by title
        assertTrue(App.until(() -> vods.getCount() == 1));

        Thread.sleep(850);
        // list_button swaps the list for the poster grid.
        result.findViewById(R.id.list_button).performClick(); // the posters in a grid
        GridView posters = (GridView) result.findViewById(R.id.search_result_gallery);
        assertEquals(View.VISIBLE, posters.getVisibility());
        assertEquals(1, posters.getCount());
        Thread.sleep(850);
        posters.performItemClick(null, 0, 0);
        // The poster opens the VOD detail screen with the title's id, "3002", in the "id" extra.
        assertEquals("3002", App.next(result, VodDetailActivity.class).getIntent().getStringExtra("id"));
    }
}
