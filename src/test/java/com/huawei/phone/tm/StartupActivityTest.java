package com.huawei.phone.tm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.huawei.phone.tm.login.activity.LoginActivity;
import com.huawei.phone.tm.slider.SliderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.start();
    }

    @Test
    public void newUserStartsAtLoginAndBackShowsTheSlider() throws Exception {
        StartupActivity start = Robolectric.buildActivity(StartupActivity.class).setup().get();
        LoginActivity login = Screens.open(Screens.next(start));
        login.onBackPressed();
        Intent slider = Screens.next(login);
        assertEquals(SliderActivity.class.getName(), slider.getComponent().getClassName());
    }
}
