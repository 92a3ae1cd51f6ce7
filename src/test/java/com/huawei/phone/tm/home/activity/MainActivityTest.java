package com.huawei.phone.tm.home.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void loginLeadsToTheTabbedMainScreenOnHome() throws Exception {
        MainActivity main = App.login();
        assertEquals(5, main.mGridView.getCount());
        assertEquals(HomeActivity.class, main.getLocalActivityManager().getActivity("subActivity").getClass());
    }
}
