/*
 * Checks the More tab's favourite-channel, locked-channel and TV reminder screens. Each test first
 * writes data the way other screens do, through the R5C03ServiceFactory providers with recorder as
 * the reply handler, and waits until replies holds one entry per request. It then runs
 * HeartBitService with runService until that data is present in SharedPreferenceUtil and the
 * SQLite channel table, because the screens read that local copy. Only then is the screen opened;
 * its edit, delete and clear-all actions are checked by polling the list adapters with waitFor.
 */
package com.huawei.phone.tm.more.activity;

import static com.huawei.phone.tm.more.MoreLogin.confirm;
import static com.huawei.phone.tm.more.MoreLogin.moreTab;
import static com.huawei.phone.tm.more.MoreLogin.next;
import static com.huawei.phone.tm.more.MoreLogin.open;
import static com.huawei.phone.tm.more.MoreLogin.runService;
import static com.huawei.phone.tm.more.MoreLogin.tap;
import static com.huawei.phone.tm.more.MoreLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.facade.entity.account.ReminderInfo;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.service.HeartBitService;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.ShowDialogShadow;
import com.huawei.phone.tm.tv.activity.TvDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** Favourite channels, locked channels and TV reminders of the More tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShowDialogShadow.class)
public class ChannelsTest {
    /**
     * Holds the what code of each reply; only its size is checked, as a count of finished
     * requests.
     */
    private final List<Integer> replies = new ArrayList<Integer>();

    /**
     * Bound to the main looper, so replies are handled on the thread the Robolectric test runs on.
     */
    private final Handler recorder = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            replies.add(msg.what);
        }
    };

    /**
     * The lambda yields null while the adapter is empty and the row count once it is not, so the
     * value returned is that count.
     */
    private static int rows(final ListView list) throws Exception {
        return waitFor(() -> list.getAdapter().getCount() > 0 ? list.getAdapter().getCount() : null);
    }

    @Test
    public void favouritesShowRemoveOneOpenTheGuideAndClearAll() throws Exception {
        MoreActivity more = moreTab("unifi01");
        // as the channel guide does: two favourites, then the heartbeat brings them and the channels in
        R5C03ServiceFactory.createTvServiceProvider(recorder).addFavoriate("101", "1");
        R5C03ServiceFactory.createTvServiceProvider(recorder).addFavoriate("102", "1");
        // Two requests give two replies; waiting for both ensures both favourites reached the
        // middleware before the heartbeat runs.
        assertTrue(waitFor(() -> replies.size() == 2));
        // The heartbeat is run until the favourite id list contains 102 and channel 102 is in the
        // local database. String.valueOf turns a null list into the string "null" instead of
        // throwing.
        runService(HeartBitService.class, () -> String.valueOf(SharedPreferenceUtil.getFavoriteChannel()).contains("102")
                && SQLiteUtils.getInstance().queryChannelByChannelID(more, "102"));

        FavouriteChannelActivity favourites = tap(more, R.id.favorites_layout);
        ListView list = (ListView) favourites.findViewById(R.id.channel_listview);
        assertEquals(2, rows(list));
        View first = list.getAdapter().getView(0, null, list);
        String name = ((TextView) first.findViewById(R.id.tv_name)).getText().toString();
        // Either channel may come first, so the name may be either one, and it is reused to check
        // the guide extra.
        assertTrue(name, name.equals("News 24") || name.equals("Sports One"));

        // Tapping a row opens TvDetailActivity with the channel name in the TV_CHANNEL_NAME extra.
        list.performItemClick(first, 0, 0);
        Intent guide = next(favourites);
        assertEquals(TvDetailActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(name, guide.getStringExtra("TV_CHANNEL_NAME"));

        // Edit mode must be on before the star removes a favourite.
        favourites.findViewById(R.id.edit_btn).performClick();
        first.findViewById(R.id.layout_more_channel_favo_star).performClick();
        // The favourite ids are stored comma-separated, so one entry left means the tapped channel
        // was removed.
        assertTrue(waitFor(() -> SharedPreferenceUtil.getFavoriteChannel().split(",").length == 1));
        assertFalse(list.getAdapter().getView(0, null, list).findViewById(R.id.favorite_logo).isSelected());

        // Clear all asks for confirmation; once confirm accepts it, the list empties and the
        // nodata view shows.
        favourites.findViewById(R.id.clear_btn).performClick();
        confirm();
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 0));
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.nodata).getVisibility());
    }

    /**
     * Returns the drawable resource id that the first row's lock image was created from, read
     * through Robolectric's shadow of its background.
     */
    private static int lockImage(ListView list) {
        return shadowOf(list.getAdapter().getView(0, null, list).findViewById(R.id.lock_state_img).getBackground())
                .getCreatedFromResId();
    }

    @Test
    public void lockedChannelsOpenBehindThePinThenUnlockRelockAndUnlockAll() throws Exception {
        MoreActivity more = moreTab("unifi01");
        R5C03ServiceFactory.createMoreServiceProvider(recorder).addLock("101", "VIDEO_CHANNEL");
        R5C03ServiceFactory.createMoreServiceProvider(recorder).addLock("102", "VIDEO_CHANNEL");
        // One reply per addLock call; the heartbeat then stores the lock ids in preferences and
        // the channels in SQLite.
        assertTrue(waitFor(() -> replies.size() == 2));
        // the heartbeat stores the lock ids and the channels (one transaction) on their own threads; the screen reads both
        runService(HeartBitService.class, () -> String.valueOf(SharedPreferenceUtil.getLockSharePreference()).contains("102")
                && SQLiteUtils.getInstance().queryChannelByChannelID(more, "102"));

        // The lock row sits behind a PIN dialog; entering 123456 and confirming lets More start
        // LockActivity, which is opened from the Intent that next returns.
        more.findViewById(R.id.lock_layout).performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.vod_ping_edit)).setText("123456");
        pin.findViewById(R.id.positiveButton).performClick();
        LockActivity locks = open(next(more));
        ListView list = (ListView) locks.findViewById(R.id.all_lock_list);
        // one detail request per locked id, each reply appends its channel
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));
        // more_lock marks a channel that is currently locked.
        assertEquals(R.drawable.more_lock, lockImage(list));

        // In edit mode, each tap on a row's lock layout toggles its image, first to
        // more_lock_fouce and then back to more_lock. The change is asynchronous, so the lambda
        // returns null until the expected id appears.
        locks.findViewById(R.id.edit_btn).performClick();
        list.getAdapter().getView(0, null, list).findViewById(R.id.more_lock_state_layout).performClick();
        assertEquals(R.drawable.more_lock_fouce, (int) waitFor(() -> lockImage(list) == R.drawable.more_lock_fouce
                ? lockImage(list) : null));
        list.getAdapter().getView(0, null, list).findViewById(R.id.more_lock_state_layout).performClick();
        assertEquals(R.drawable.more_lock, (int) waitFor(() -> lockImage(list) == R.drawable.more_lock ? lockImage(list)
                : null));

        // Unlock all, once confirmed, empties the list and shows nodata.
        locks.findViewById(R.id.unlock_all).performClick();
        confirm();
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 0));
        assertEquals(View.VISIBLE, locks.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void remindersDeleteOneClearAllAndSetTheLeadTime() throws Exception {
        MoreActivity more = moreTab("unifi01");
        // as the guide does: reminders for the next two programmes of News 24
        long hour = 3600000L;
        // Start is the top of the hour two hours ahead, which keeps both reminders in the future;
        // at 10:20 UTC, the division gives the 10:00 hour count and adding 2 gives 12:00.
        long start = (System.currentTimeMillis() / hour + 2) * hour;
        // Reminder times are sent as yyyyMMddHHmmss in UTC, hence the fixed zone and locale.
        SimpleDateFormat utc = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        ArrayList<ReminderInfo> two = new ArrayList<ReminderInfo>();
        for (long s : new long[] {start, start + hour}) {
            ReminderInfo r = new ReminderInfo();
            // The content id is 101000000 plus the hour count modulo 1000000, so the two
            // consecutive programmes get consecutive ids; an hour count of 480000 gives 101480000
            // and then 101480001.
            r.setContentID(String.valueOf(101000000L + s / hour % 1000000L));
            r.setContentType("300");
            r.setReminderTime(utc.format(new Date(s)));
            r.setType("1");
            two.add(r);
        }
        // Both reminders go in one request, so one reply is awaited.
        R5C03ServiceFactory.createTvServiceProvider(recorder).addReminder(two);
        assertTrue(waitFor(() -> replies.size() == 1));
        // The heartbeat must store both reminders and channel 101, whose name the rows display.
        runService(HeartBitService.class, () -> SQLiteUtils.getInstance().queryAllReminder(more).size() == 2
                && SQLiteUtils.getInstance().queryChannelByChannelID(more, "101"));

        MoreTvRemindActivity remind = tap(more, R.id.remind_layout);
        ListView list = (ListView) remind.findViewById(R.id.remind_channel_list);
        assertEquals(2, rows(list));
        // The channel name is filled in after the rows appear, so it is polled separately from the
        // count.
        assertTrue(waitFor(() -> "News 24".equals(((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.tv_name)).getText().toString())));
        remind.findViewById(R.id.remind_edit_btn).performClick();
        Thread.sleep(250);
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_more_remind_delete).performClick();
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1));
        Thread.sleep(250);
        remind.findViewById(R.id.remind_clear_btn).performClick();
        confirm();
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 0));
        assertEquals(View.VISIBLE, remind.findViewById(R.id.nodata).getVisibility());

        Thread.sleep(250);
        TvRemindSettingActivity lead = tap(remind, R.id.remindTimeLayout);
        ListView times = (ListView) lead.findViewById(R.id.chooseTimeListView);
        // Selects position 4, the fifth lead time, with no row view passed.
        times.performItemClick(null, 4, 4);
        lead.findViewById(R.id.OKButton).performClick();
        // OK finishes the setting screen. Robolectric does not deliver activity results by itself,
        // so the result is handed to remind through receiveResult.
        assertTrue(waitFor(() -> lead.isFinishing()));
        shadowOf(remind).receiveResult(shadowOf(remind).getNextStartedActivityForResult().intent,
                shadowOf(lead).getResultCode(), shadowOf(lead).getResultIntent());
        // The remind screen shows the chosen list item followed by " minutes".
        assertEquals(times.getAdapter().getItem(4) + " minutes", ((TextView) remind.findViewById(R.id.remindTime))
                .getText().toString());
    }
}
