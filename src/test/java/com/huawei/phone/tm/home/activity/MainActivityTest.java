/*
 * Logs in and taps through MainActivity's bottom bar, checking that each tab id puts the right
 * screen into the embedded "subActivity" slot. Home is tapped again last, to check it comes back
 * after the other tabs.
 */
package com.huawei.phone.tm.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    @Test
    public void theConfiguredTabBarSwitchesTheEmbeddedScreens() throws Exception {
        MainActivity main = App.login();
        GridView bar = (GridView) main.findViewById(R.id.gvTopBar);
        // Five items are configured, and the test taps four distinct ids among them.
        assertEquals(5, bar.getCount());
        assertTrue(App.tab(main, MainActivity.SWITCH_ACTIVITY_HOME) instanceof HomeActivity);
        assertTrue(App.tab(main, MainActivity.SWITCH_ACTIVITY_CHANNEL) instanceof TvMainActivity);
        assertTrue(App.tab(main, MainActivity.SWITCH_ACTIVITY_CATEGORY) instanceof VodMainActivity);
        assertTrue(App.tab(main, MainActivity.SWITCH_ACTIVITY_MORE) instanceof MoreActivity);
        assertTrue(App.tab(main, MainActivity.SWITCH_ACTIVITY_HOME) instanceof HomeActivity);
    }
}
