package com.huawei.phone.tm.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.home.activity.App;
import com.huawei.phone.tm.home.activity.HomeActivity;
import com.huawei.phone.tm.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void hotWordsAndASearchThatFallsBackToVod() throws Exception {
        MainActivity main = App.login();
        HomeActivity home = (HomeActivity) main.getLocalActivityManager().getActivity("subActivity");
        home.findViewById(R.id.searchButton).performClick();
        final SearchActivity search = App.next(home, SearchActivity.class);
        final GridView hot = (GridView) search.findViewById(R.id.hot_search);
        assertTrue(App.until(() -> hot.getAdapter() != null && hot.getCount() == 3));
        assertEquals("Harbour|", App.texts(hot.getAdapter().getView(0, null, hot)));

        // no programme is called so: the search falls back to VOD and the result screen opens on its VOD tab
        final AutoCompleteTextView box = (AutoCompleteTextView) search.findViewById(R.id.et_search_input);
        box.setText("Sunset");
        Thread.sleep(850);
        search.findViewById(R.id.search_button).performClick();
        SearchResultActivity result = App.next(search, SearchResultActivity.class);
        final ListView vods = (ListView) result.findViewById(R.id.search_result_vod_listView);
        assertTrue(App.until(() -> vods.getCount() == 1));
        assertTrue(App.texts(vods.getAdapter().getView(0, null, vods)).startsWith("Sunset Trail|"));
        assertEquals("Search for \"Sunset\" found 1 result", ((TextView) result.findViewById(R.id.show_search_count)).getText().toString());
    }
}
