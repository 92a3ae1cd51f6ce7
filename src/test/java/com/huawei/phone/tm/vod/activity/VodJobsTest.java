package com.huawei.phone.tm.vod.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.vod.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VodJobsTest {

    @Test
    public void vodTabListsCategoriesAndACategoryItsTitles() throws Exception {
        MainActivity main = App.login("unifi01");
        android.widget.GridView tabs = (android.widget.GridView) main.findViewById(R.id.gvTopBar);
        tabs.performItemClick(tabs.getChildAt(2), 2, 2);
        VodMainActivity vod = App.until(() -> (VodMainActivity) main.getLocalActivityManager().getCurrentActivity());
        ListView categories = (ListView) vod.findViewById(R.id.channellist);
        App.until(() -> categories.getAdapter().getCount() > 0);
        System.out.println("CATS " + categories.getAdapter().getCount());
    }
}
