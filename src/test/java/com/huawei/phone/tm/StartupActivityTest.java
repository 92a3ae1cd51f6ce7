package com.huawei.phone.tm;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.login.activity.LoginActivity;
import com.huawei.phone.tm.login.activity.LoginActivityTest;
import com.huawei.phone.tm.slider.SliderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.w3c.dom.Element;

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

    @Test
    public void savedAccountLogsInByItselfOnTheNextStart() throws Exception {
        Screens.next(LoginActivityTest.typeAndLogin("unifi01", "Passw0rd"));
        StartupActivity start = Robolectric.buildActivity(StartupActivity.class).setup().get();
        Intent main = Screens.next(start);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void newerVersionOnTheServerShowsTheForcedUpdateDialog() throws Exception {
        Element data = Screens.standInData();
        data.setAttribute("latestVersion", "2");
        try {
            Robolectric.buildActivity(StartupActivity.class).setup();
            long end = System.currentTimeMillis() + 20000;
            Dialog dialog = null;
            while ((dialog == null || dialog.findViewById(R.id.btn_ok) == null) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                dialog = ShadowDialog.getLatestDialog();
                Thread.sleep(50);
            }
            assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        } finally {
            data.removeAttribute("latestVersion");
        }
    }

    @Test
    public void finishedApkDownloadPostsTheInstallNotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("apk", Context.MODE_PRIVATE).edit().putString("url", "/sdcard/tm/tm.apk").commit();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent install = shadowOf(shadowOf(notifications).getNotification(0).contentIntent).getSavedIntent();
        assertEquals("/sdcard/tm/tm.apk", install.getStringExtra("storeFile"));
    }
}
