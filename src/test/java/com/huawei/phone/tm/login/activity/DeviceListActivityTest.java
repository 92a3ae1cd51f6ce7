package com.huawei.phone.tm.login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.Screens;
import com.huawei.phone.tm.home.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.start();
    }

    @Test
    public void fullAccountReplacesAPickedDeviceAndLogsIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceListActivity.class)
                .putExtra("username", "unifi01").putExtra("password", "Passw0rd")
                .putExtra("userlogintype", "unifi TV Customer").putExtra("autologin", true);
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, intent).setup().get();
        ListView devices = (ListView) list.findViewById(R.id.device_listview);
        for (int i = 0; i < 200 && devices.getAdapter().getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        devices.performItemClick(null, 0, 0);
        list.findViewById(R.id.done_btn).performClick();
        Intent main = Screens.next(list);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
