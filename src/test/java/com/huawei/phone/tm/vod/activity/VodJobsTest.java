package com.huawei.phone.tm.vod.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.StartupActivity;
import com.huawei.phone.tm.home.activity.App;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class VodJobsTest {

    /** From the app's start to the main screen, logged in as a user of the stand-in's data file. */
    static MainActivity login(String user) throws Exception {
        StandIn.start();
        LoginActivity login = App.next(Robolectric.buildActivity(StartupActivity.class).setup().get(), LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_name_edt)).setText(user);
        ((EditText) login.findViewById(R.id.login_psd_edt)).setText("Passw0rd");
        login.findViewById(R.id.login_login_btn).performClick();
        return App.next(login, MainActivity.class);
    }

    /** Taps the main screen's tab for {@code id} and returns the screen it shows. */
    static Activity tab(MainActivity main, int id) throws Exception {
        GridView tabs = (GridView) main.findViewById(R.id.gvTopBar);
        for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
            if (tabs.getAdapter().getItemId(i) == id) {
                tabs.performItemClick(tabs.getChildAt(i), i, id);
            }
        }
        return main.getLocalActivityManager().getCurrentActivity();
    }

    static String rows(ListView list, int id) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItemViewType(i) >= 0) {
                s.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText()).append('|');
            }
        }
        return s.toString();
    }

    @Test
    public void vodTabCategoryListAndGenreFilter() throws Exception {
        MainActivity main = login("unifi01");
        VodMainActivity vod = (VodMainActivity) tab(main, MainActivity.SWITCH_ACTIVITY_CATEGORY);
        ListView categories = (ListView) vod.findViewById(R.id.channellist);
        App.until(() -> categories.getAdapter().getCount() == 3);
        assertEquals("Movies|Series|Kids|", rows(categories, R.id.channel_item_name));
        categories.performItemClick(null, 0, 0);
        VodCategoryListActivity list = App.next(vod, VodCategoryListActivity.class);
        assertEquals("Movies", ((TextView) list.findViewById(R.id.channeltitle)).getText().toString());
        ListView titles = (ListView) list.findViewById(R.id.vodchannellist);
        App.until(() -> titles.getAdapter().getCount() > 1);
        System.out.println("OUT " + rows(titles, R.id.vodname));
        RadioGroup genres = (RadioGroup) list.findViewById(R.id.rg_type);
        App.until(() -> genres.getChildCount() > 1);
        System.out.println("OUT genres " + genres.getChildCount() + ((TextView) genres.getChildAt(1)).getText());
    }
}
