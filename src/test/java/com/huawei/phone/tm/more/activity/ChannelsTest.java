package com.huawei.phone.tm.more.activity;

import static com.huawei.phone.tm.more.MoreLogin.moreTab;
import static com.huawei.phone.tm.more.MoreLogin.next;
import static com.huawei.phone.tm.more.MoreLogin.runService;
import static com.huawei.phone.tm.more.MoreLogin.tap;
import static com.huawei.phone.tm.more.MoreLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.tv.activity.TvDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Favourite channels, locked channels and TV reminders of the More tab. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    private final List<Integer> replies = new ArrayList<Integer>();

    private final Handler recorder = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            replies.add(msg.what);
        }
    };

    private static int rows(final ListView list) throws Exception {
        return waitFor(() -> list.getAdapter().getCount() > 0 ? list.getAdapter().getCount() : null);
    }

    @Test
    public void favouritesShowRemoveOneOpenTheGuideAndClearAll() throws Exception {
        MoreActivity more = moreTab("unifi01");
        // as the channel guide does: two favourites, then the heartbeat brings them and the channels in
        R5C03ServiceFactory.createTvServiceProvider(recorder).addFavoriate("101", "1");
        R5C03ServiceFactory.createTvServiceProvider(recorder).addFavoriate("102", "1");
        waitFor(() -> replies.size() == 2);
        runService(HeartBitService.class, () -> String.valueOf(SharedPreferenceUtil.getFavoriteChannel()).contains("102")
                && SQLiteUtils.getInstance().queryChannelByChannelID(more, "102"));

        FavouriteChannelActivity favourites = tap(more, R.id.favorites_layout);
        ListView list = (ListView) favourites.findViewById(R.id.channel_listview);
        assertEquals(2, rows(list));
        View first = list.getAdapter().getView(0, null, list);
        String name = ((TextView) first.findViewById(R.id.tv_name)).getText().toString();
        assertTrue(name, name.equals("News 24") || name.equals("Sports One"));

        list.performItemClick(first, 0, 0);
        Intent guide = next(favourites);
        assertEquals(TvDetailActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(name, guide.getStringExtra("TV_CHANNEL_NAME"));

        favourites.findViewById(R.id.edit_btn).performClick();
        first.findViewById(R.id.layout_more_channel_favo_star).performClick();
        waitFor(() -> SharedPreferenceUtil.getFavoriteChannel().split(",").length == 1);
        assertFalse(list.getAdapter().getView(0, null, list).findViewById(R.id.favorite_logo).isSelected());

        favourites.findViewById(R.id.clear_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.nodata).getVisibility());
    }
}
