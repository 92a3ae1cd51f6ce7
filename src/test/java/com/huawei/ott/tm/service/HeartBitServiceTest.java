package com.huawei.ott.tm.service;

import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.r5.multiprofile.ModifyProfileReqData;
import com.huawei.ott.tm.service.r6.multiscreen.FavoriteManagementHandler;
import com.huawei.ott.tm.service.r6.subscribemanage.ModifyProfileHandler;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.Screens;
import com.huawei.phone.tm.login.activity.LoginActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.w3c.dom.Element;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class HeartBitServiceTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.start();
    }

    @Test
    public void favouriteAddedOnTheServerReachesTheLocalStoreWithTheNextHeartbeat() throws Exception {
        Element data = Screens.standInData();
        data.setAttribute("nextcallinterval", "1");
        ServiceController<HeartBitService> heart = null;
        try {
            Screens.next(LoginActivityTest.typeAndLogin("hesa01", "Passw0rd"));
            heart = Robolectric.buildService(HeartBitService.class).create(); // as the login starts it
            assertTrue(Screens.until(() -> "1".equals(RuntimeEnvironment.getApplication()
                    .getSharedPreferences(HeartBitService.HEARTBIT_VERSION, 0).getString(HeartBitService.CHANNEL_VERSION, ""))));
            assertTrue(!SharedPreferenceUtil.getFaviteChannel("102"));
            // another device of the account marks a favourite channel
            new FavoriteManagementHandler(new Handler(Looper.getMainLooper()), "ADD", "102", "1").handle();
            assertTrue(Screens.until(() -> SharedPreferenceUtil.getFaviteChannel("102")));
        } finally {
            data.setAttribute("nextcallinterval", "300");
            if (heart != null) {
                heart.destroy();
            }
        }
    }

    @Test
    public void profileChangedOnTheServerReachesTheLocalStoreWithTheNextHeartbeat() throws Exception {
        Element data = Screens.standInData();
        data.setAttribute("nextcallinterval", "1");
        ServiceController<HeartBitService> heart = null;
        try {
            Screens.next(LoginActivityTest.typeAndLogin("hesa01", "Passw0rd"));
            heart = Robolectric.buildService(HeartBitService.class).create();
            MyApplication app = MyApplication.getContext();
            assertTrue(Screens.until(() -> app.getSharedPreferences(HeartBitService.HEARTBIT_VERSION, 0)
                    .contains("profile_version"))); // a heartbeat's profiles are stored
            // another device of the account renames the profile
            ModifyProfileReqData kid = new ModifyProfileReqData();
            kid.setStrId("hesa01");
            kid.setStrName("Kid");
            new ModifyProfileHandler(new Handler(Looper.getMainLooper()), kid);
            assertTrue(Screens.until(() -> "Kid".equals(SQLiteUtils.getInstance()
                    .queryProfileInforByUserName(app, "hesa01").get(0).getmStrName())));
        } finally {
            data.setAttribute("nextcallinterval", "300");
            if (heart != null) {
                heart.destroy();
            }
        }
    }
}
