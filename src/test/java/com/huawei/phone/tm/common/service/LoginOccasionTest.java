package com.huawei.phone.tm.common.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.Screens;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.login.activity.LoginActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginOccasionTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.start();
    }

    @Test
    public void loginOnTheBackupSystemShowsTheNoticeOnceAnEarlierLoginIsKept() throws Exception {
        Element user = (Element) Screens.standInData().getElementsByTagName("user").item(0); // unifi01
        user.setAttribute("loginOccasion", "1");
        try {
            Screens.next(LoginActivityTest.typeAndLogin("unifi01", "Passw0rd"));
            assertEquals(true, Screens.dialogMessage().contains("(500803)"));
            user.setAttribute("loginOccasion", "0");
            Screens.next(LoginActivityTest.typeAndLogin("unifi01", "Passw0rd"));
            user.setAttribute("loginOccasion", "1");
            Intent main = Screens.next(LoginActivityTest.typeAndLogin("unifi01", "Passw0rd"));
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_occasion_tm), Screens.dialogMessage());
        } finally {
            user.removeAttribute("loginOccasion");
        }
    }
}
