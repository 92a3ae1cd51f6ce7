package com.huawei.phone.tm.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.more.activity.MoreActivity;
import com.huawei.phone.tm.tv.activity.TvMainActivity;
import com.huawei.phone.tm.vod.activity.VodMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Taps the tab whose configured index is id, as a user taps the bottom bar. */
    static Activity tab(final MainActivity main, int id) throws Exception {
        GridView bar = (GridView) main.findViewById(R.id.gvTopBar);
        Thread.sleep(300);
        for (int i = 0; i < bar.getCount(); i++) {
            if (bar.getItemIdAtPosition(i) == id) {
                bar.performItemClick(bar.getChildAt(i), i, id);
            }
        }
        return App.until(() -> main.getLocalActivityManager().getActivity("subActivity"));
    }

    @Test
    public void theConfiguredTabBarSwitchesTheEmbeddedScreens() throws Exception {
        MainActivity main = App.login();
        GridView bar = (GridView) main.findViewById(R.id.gvTopBar);
        assertEquals(5, bar.getCount());
        assertTrue(tab(main, MainActivity.SWITCH_ACTIVITY_HOME) instanceof HomeActivity);
        assertTrue(tab(main, MainActivity.SWITCH_ACTIVITY_CHANNEL) instanceof TvMainActivity);
        assertTrue(tab(main, MainActivity.SWITCH_ACTIVITY_CATEGORY) instanceof VodMainActivity);
        assertTrue(tab(main, MainActivity.SWITCH_ACTIVITY_MORE) instanceof MoreActivity);
        assertTrue(tab(main, MainActivity.SWITCH_ACTIVITY_HOME) instanceof HomeActivity);
    }
}
