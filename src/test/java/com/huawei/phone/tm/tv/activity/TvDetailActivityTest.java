package com.huawei.phone.tm.tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import android.widget.GridView;
import android.widget.ListView;

import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.content.RemindInfo;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.home.activity.App;
import com.huawei.phone.tm.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvDetailActivityTest {

    /** Position of the first programme of a kind: 11 catch-up, 10 on now, 1 coming. */
    static int first(ListView programmes, int kind) {
        for (int i = 0; i < programmes.getCount(); i++) {
            if (((PlayBill) programmes.getItemAtPosition(i)).getIntIsTvod() == kind) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void guideShowsFifteenDaysKeepsAFavouriteAndAReminderThatFallsDue() throws Exception {
        MainActivity main = App.login();
        final TvMainActivity tv = (TvMainActivity) App.tab(main, MainActivity.SWITCH_ACTIVITY_CHANNEL);
        final ListView channels = (ListView) tv.findViewById(R.id.lv);
        App.until(() -> channels.getCount() == 4);
        channels.performItemClick(null, 0, 0);
        final TvDetailActivity guide = App.next(tv, TvDetailActivity.class);
        GridView dates = (GridView) guide.findViewById(R.id.category_gridview);
        final ListView programmes = (ListView) guide.findViewById(R.id.lv_detail);
        assertTrue(App.until(() -> first(programmes, 11) >= 0 && first(programmes, 1) >= 0)); // catch-up and coming
        assertEquals(15, dates.getCount());
        assertEquals("Today|", App.texts(dates.getAdapter().getView(7, null, dates)));

        Thread.sleep(850);
        guide.findViewById(R.id.tv_add_favor).performClick();
        assertTrue(App.until(() -> SharedPreferenceUtil.getFavoriteChannel().contains("101")));

        int future = first(programmes, 1) + 1; // starts well after the reminder lead time
        Thread.sleep(850);
        programmes.performItemClick(null, future, future);
        final TvProgramDetailActivity detail = App.next(guide, TvProgramDetailActivity.class);
        final String id = ((PlayBill) programmes.getItemAtPosition(future)).getStrID();
        String name = ((PlayBill) programmes.getItemAtPosition(future)).getStrName();
        assertEquals(name, ((TextView) detail.findViewById(R.id.title_text)).getText().toString());
        Thread.sleep(850);
        detail.findViewById(R.id.btn_remind).performClick();
        RemindInfo set = App.until(() -> SQLiteUtils.getInstance().queryInfoByTvProgramID(detail, id));
        assertEquals("News 24", set.getChannelName());

        // the reminder falls due: the alarm screen shows it, and Cancel drops it
        Intent due = new Intent(detail, R5AlarmActivity.class).putExtra("currTime", Long.parseLong(set.getRemindTime()));
        R5AlarmActivity alarm = Robolectric.buildActivity(R5AlarmActivity.class, due).setup().get();
        assertEquals("News 24", ((TextView) alarm.findViewById(R.id.tvremindchannelname)).getText().toString());
        assertEquals(name, ((TextView) alarm.findViewById(R.id.tvremindprogramname)).getText().toString());
        alarm.findViewById(R.id.alarmdialog_cancelbtn).performClick();
        assertTrue(alarm.isFinishing());
        assertNull(SQLiteUtils.getInstance().queryInfoByTvProgramID(detail, id));
    }
}
