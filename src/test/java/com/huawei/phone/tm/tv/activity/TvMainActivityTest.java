/*
 * Robolectric tests of the channel tab. The first test logs in through App, switches MainActivity
 * to the channel tab and reads two views of the resulting TvMainActivity: the category grid and
 * the channel list, whose rows fill in with each channel's current programme. It then clicks
 * categories and checks how the row count changes. The second test builds a TvChannelAdapter
 * directly, after setting the user type and box status on the shared MyApplication context. It
 * lays the adapter's rows out in a fixed-size ListView to see which channels actually render.
 */
package com.huawei.phone.tm.tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.home.activity.App;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.tv.adapter.TvChannelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TvMainActivityTest {

    @Test
    public void channelTabListsChannelsByCategoryWithTheirCurrentProgramme() throws Exception {
        // The user and product are registered before login, so the count later checked under the
        // Subscribed tab is the set of channels this product gives.
        com.huawei.phone.tm.Screens.holds("unifi01", "P100");
        MainActivity main = App.login();
        final TvMainActivity tv = (TvMainActivity) App.tab(main, MainActivity.SWITCH_ACTIVITY_CHANNEL);
        final GridView tabs = (GridView) tv.findViewById(R.id.tv_category_gridview);
        final ListView list = (ListView) tv.findViewById(R.id.lv);
        // one programme request per channel, each reply fills its row
        assertTrue(App.until(() -> list.getCount() == 4 && App.texts(list.getAdapter().getView(1, null, list))
                .matches("Sports One\\|\\d\\d:\\d\\d\\|(Football Live|Match Review|Tennis Open)\\|.*")));
        assertEquals("All channels|Subscribed|News|Entertainment|", App.texts(tabs));

        Thread.sleep(850);
        // Tab positions follow the asserted order (0 All channels, 1 Subscribed, 2 News, 3
        // Entertainment), so position 3 is Entertainment.
        tabs.performItemClick(null, 3, 3);
        assertTrue(App.until(() -> list.getCount() == 3));
        assertTrue(App.texts(list.getAdapter().getView(0, null, list)).startsWith("Sports One|"));
        tabs.performItemClick(null, 1, 1);
        assertTrue(App.until(() -> list.getCount() == 3)); // the Basic Pack channels unifi01 has
    }

    @Test
    public void aUnifiCustomerWithoutAnActiveBoxGetsEveryOtherChannelInItsRow() throws Exception {
        // Both values are read from the app-wide context, so they must be set before the adapter
        // is created and its rows are built.
        MyApplication.getContext().setUserType("unifi TV Customer");
        MyApplication.getContext().setSTBStatus("0");
        ArrayList<Channel> channels = new ArrayList<Channel>();
        for (String name : new String[] {"News 24", "FOX", "Sports One"}) {
            Channel channel = new Channel();
            channel.setStrName(name);
            channels.add(channel);
        }
        // Only the context is given; the second and third arguments are left null for this check.
        TvChannelAdapter adapter = new TvChannelAdapter(RuntimeEnvironment.getApplication(), null, null);
        adapter.updateChannelList(channels);
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        list.setAdapter(adapter);
        // Without an exact measure and a layout pass the ListView creates no children and
        // getChildCount stays 0, so the rows string below would be empty.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800); // the rows as the screen lays them out
        String rows = "";
        // Only children the layout produced are read, so a channel the adapter does not render is
        // absent. Three channels in, two rows out: "News 24|Sports One|", the first and third.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows += ((TextView) list.getChildAt(i).findViewById(R.id.tv_station_name)).getText() + "|";
        }
        assertEquals("News 24|Sports One|", rows);
    }
}
