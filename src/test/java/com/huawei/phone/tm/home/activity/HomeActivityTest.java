/*
 * Checks the home tab after a full login through App. The live and VOD rows and the banner must
 * fill from the configuration, and each tap must lead to the right screen. The second test logs in
 * as hesa03 holding P400 and expects the reminder of an order about to end. Its buy button must
 * open the subscription list. HomeActivity is reached as MainActivity's embedded "subActivity" in
 * its LocalActivityManager.
 */
package com.huawei.phone.tm.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.more.activity.SubscriptionActivity;
import com.huawei.phone.tm.search.activity.SearchActivity;
import com.huawei.phone.tm.tv.activity.TvDetailActivity;
import com.huawei.phone.tm.vod.activity.VodDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeShowsLiveAndVodRowsFromTheConfigAndOpensWhatIsTapped() throws Exception {
        final MainActivity main = App.login();
        final HomeActivity home = (HomeActivity) main.getLocalActivityManager().getActivity("subActivity");
        final GridView live = (GridView) home.findViewById(R.id.vod_list01_gallery);
        final GridView vods = (GridView) home.findViewById(R.id.vod_list02_gallery);
        // The rows fill from replies that arrive later, so this waits for 4 live and 5 VOD items;
        // the result is not asserted, and later lines fail if the counts never come.
        App.until(() -> live.getCount() == 4 && vods.getCount() == 5);
        assertEquals("Live TV", ((TextView) home.findViewById(R.id.home_featuredLive)).getText().toString());
        // getView with a null convert view builds a fresh item, and App.texts joins its TextViews
        // each followed by "|", so one title reads "News 24|".
        assertEquals("News 24|", App.texts(live.getAdapter().getView(0, null, live)));
        assertEquals("Sunset Trail|", App.texts(vods.getAdapter().getView(4, null, vods)));
        GridView dots = (GridView) home.findViewById(R.id.gv_home_point); // the banner carousel: a dot per title
        // Two dots mean two banner titles are loaded before the banner is tapped.
        App.until(() -> dots.getCount() == 2);
        ((com.huawei.uicommon.tm.view.AdsPlayer) home.findViewById(R.id.ads_player)).performItemClick(null, 201, 201);
        // The test waits for whatever activity the banner tap starts and reads its "id" extra.
        assertEquals("3002", App.until(() -> shadowOf(home).getNextStartedActivity()).getStringExtra("id"));

        // Tapping the first live tile must open TvDetailActivity titled with that same channel.
        live.performItemClick(null, 0, 0);
        TvDetailActivity guide = App.next(home, TvDetailActivity.class);
        assertEquals("News 24", ((TextView) guide.findViewById(R.id.livedetailchannaltitletextView)).getText().toString());
        // Position 4 is the last VOD tile, Sunset Trail, whose detail screen must receive id 3004.
        vods.performItemClick(null, 4, 4);
        assertEquals("3004", App.next(home, VodDetailActivity.class).getIntent().getStringExtra("id"));
        home.findViewById(R.id.searchButton).performClick();
        App.next(home, SearchActivity.class);
    }

    @Test
    public void otherUserTypeIsRemindedOfAnOrderAboutToEnd() throws Exception {
        com.huawei.phone.tm.Screens.holds("hesa03", "P400"); // a pass of three days: within the reminder's seven
        HomeActivity home = (HomeActivity) App.login("hesa03").getLocalActivityManager().getActivity("subActivity");
        // The reminder is found under tag "Dialog" in the support fragment manager, and until's
        // null check waits until it has been added.
        ReminderOrderFragment remind = App.until(() -> (ReminderOrderFragment) home.getSupportFragmentManager().findFragmentByTag("Dialog"));
        // Reading the texts of the dialog's whole window gives its wording and product names,
        // separated by "|".
        String shown = App.texts(remind.getDialog().getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("The following subscription(s) will expire in seven (7) days."));
        // The bars on both sides make Weekend Pass match as a whole item text.
        assertTrue(shown, shown.contains("|Weekend Pass|"));
        remind.getDialog().findViewById(R.id.buy_btn).performClick();
        SubscriptionActivity subs = App.next(home, SubscriptionActivity.class);
        // The subscription list fills later, so this waits for the same product to appear there.
        assertTrue(App.until(() -> App.texts(subs.getWindow().getDecorView()).contains("Weekend Pass")));
    }
}
