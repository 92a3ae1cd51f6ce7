/*
 * Checks the More tab's VOD watch history. Bookmarks are added through the VOD service provider as
 * the player would, counted through replies, and HeartBitService is run until both are in the
 * local history table that the history screen lists. The test then plays the film from its
 * bookmark, deletes the other row and clears the list.
 */
package com.huawei.phone.tm.more.activity;

import static com.huawei.phone.tm.more.MoreLogin.confirm;
import static com.huawei.phone.tm.more.MoreLogin.moreTab;
import static com.huawei.phone.tm.more.MoreLogin.next;
import static com.huawei.phone.tm.more.MoreLogin.runService;
import static com.huawei.phone.tm.more.MoreLogin.tap;
import static com.huawei.phone.tm.more.MoreLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.service.HeartBitService;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.ShowDialogShadow;
import com.huawei.phone.tm.player.activity.VodPlayerActivity;
import com.huawei.phone.tm.player.control.PlayerControl;
import com.huawei.phone.tm.player.proxy.VodMemProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** VOD watch history: the titles watched, play from the bookmark, delete one, clear all. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShowDialogShadow.class)
public class VodHistoryTest {
    /**
     * Holds the what code of each bookmark reply; only the count is checked.
     */
    private final List<Integer> replies = new ArrayList<Integer>();

    private static String name(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.vod_history_name)).getText()
                .toString();
    }

    @Test
    public void historyPlaysFromTheBookmarkDeletesOneAndClearsAll() throws Exception {
        // Holding P100 lets the film play.
        com.huawei.phone.tm.Screens.holds("unifi01", "P100"); // City Lights plays
        MoreActivity more = moreTab("unifi01");
        // as the player does when playback stops: bookmarks of a film and of an episode
        Handler recorder = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                replies.add(msg.what);
            }
        };
        // The film 3002 is bookmarked at 600 and the episode 3102, whose parent is 3100, at 300;
        // the film's 600 is checked on the player below.
        R5C03ServiceFactory.createVodServiceProvider(recorder).manageBookmark("ADD", "3002", null, 600, 0, 1, "");
        R5C03ServiceFactory.createVodServiceProvider(recorder).manageBookmark("ADD", "3102", "3100", 300, 0, 2, "");
        assertTrue(waitFor(() -> replies.size() == 2));
        // The heartbeat copies the bookmarks into the local history, which must reach two rows
        // before the screen opens.
        runService(HeartBitService.class, () -> SQLiteUtils.getInstance().queryAllVodHistory(more).size() == 2);

        VodHistoryActivity history = tap(more, R.id.history_layout);
        ListView list = (ListView) history.findViewById(R.id.vod_history_list);
        // Names are filled in after the rows appear, so the wait also requires a non-empty first
        // name.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2 && name(list, 0).length() > 0));
        // Row order is not fixed; film is the index of City Lights, and 1 - film is the index of
        // the episode, Harbour Days.
        int film = name(list, 0).equals("City Lights") ? 0 : 1;
        assertEquals("Harbour Days", name(list, 1 - film));

        list.performItemClick(null, film, film);
        Intent player = next(history);
        assertEquals(VodPlayerActivity.class.getName(), player.getComponent().getClassName());
        // Playing from history gives the player the bookmark time, 600 for the film.
        assertEquals(600, ((VodMemProxy) PlayerControl.getInstance().getMemProxyInfo()).getBookmarkTime());

        // Edit mode shows the delete buttons; deleting the episode row leaves one row.
        history.findViewById(R.id.edit_btn).performClick();
        View row = list.getAdapter().getView(1 - film, null, list);
        row.findViewById(R.id.history_delete).performClick();
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1));
        // Clear all, once confirmed, empties the list and shows nodata.
        history.findViewById(R.id.history_clear_btn).performClick();
        confirm();
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 0));
        assertEquals(View.VISIBLE, history.findViewById(R.id.nodata).getVisibility());
    }
}
