/*
 * Covers a login by unifi02, whose account leads to DeviceListActivity instead of the main screen.
 * The user picks the second listed device and presses Done, which should replace that device and
 * go on to MainActivity.
 */
package com.huawei.phone.tm.login.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.Screens;
import com.huawei.phone.tm.home.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.start();
    }

    @Test
    public void fullAccountReplacesAPickedDeviceAndLogsIn() throws Exception {
        DeviceListActivity list = Screens.open(Screens.next(LoginActivityTest.typeAndLogin("unifi02", "Passw0rd")));
        ListView devices = (ListView) list.findViewById(R.id.device_listview);
        // The list fills from a server reply, so the test waits for both devices before reading a
        // row.
        Screens.until(() -> devices.getAdapter().getCount() == 2);
        assertEquals("Android Tablet(DEV3)", ((TextView) devices.getAdapter().getView(1, null, devices)
                .findViewById(R.id.device_item_name)).getText().toString());
        // Position and id 1 pick the second device, the Android Tablet row checked above.
        devices.performItemClick(null, 1, 1);
        list.findViewById(R.id.done_btn).performClick();
        Intent main = Screens.next(list);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
