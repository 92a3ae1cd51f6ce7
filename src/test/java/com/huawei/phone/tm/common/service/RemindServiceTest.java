/*
 * Follows a programme reminder through to the alarm screen. With nextcallinterval at 1, it logs in
 * as hesa01, adds a reminder due 15 s ahead for the next hourly slot on channel 101, and starts
 * HeartBitService by hand. It then waits until the reminder and channel stores are filled.
 * RemindService is created last, and the test waits for it to start R5AlarmActivity naming News
 * 24. The interval is put back to 300 in finally.
 */
package com.huawei.phone.tm.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.facade.entity.account.ReminderInfo;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.service.HeartBitService;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.Screens;
import com.huawei.phone.tm.login.activity.LoginActivity;
import com.huawei.phone.tm.login.activity.LoginActivityTest;
import com.huawei.phone.tm.tv.activity.R5AlarmActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class RemindServiceTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.start();
    }

    @Test
    public void dueReminderOpensTheAlarmScreen() throws Exception {
        Element data = Screens.standInData();
        // A short nextcallinterval keeps the heartbeat calling often while the test waits for the
        // stores to fill.
        data.setAttribute("nextcallinterval", "1");
        try {
            LoginActivity login = LoginActivityTest.typeAndLogin("hesa01", "Passw0rd");
            Screens.next(login);
            // a reminder for the next programme on News 24, due in 15 s (a slow heartbeat must not leave it past due)
            long slot = 3600000L;
            ReminderInfo reminder = new ReminderInfo();
            // slot is one hour in ms, so currentTimeMillis / slot is the current hour's index, and
            // +1 is the next hour. % 1000000 keeps six digits, added to 101000000: an hour index
            // of 472222 gives 101472223.
            reminder.setContentID(String.valueOf(101000000L + (System.currentTimeMillis() / slot + 1) % 1000000L));
            reminder.setContentType("300");
            // The reminder time is local time in yyyyMMddHHmmss, 15 s after now.
            reminder.setReminderTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() + 15000)));
            reminder.setType("1");
            ArrayList<ReminderInfo> list = new ArrayList<ReminderInfo>();
            list.add(reminder);
            // The reply goes to a handler on the main looper, so it is handled while Screens.until
            // runs that looper.
            R5C03ServiceFactory.createTvServiceProvider(new Handler(Looper.getMainLooper())).addReminder(list);
            Robolectric.buildService(HeartBitService.class).create(); // as the login starts it
            // The reminder must be in the local SQLite store before RemindService is created
            // below.
            assertTrue(Screens.until(() -> !SQLiteUtils.getInstance().queryAllReminder(RuntimeEnvironment.getApplication()).isEmpty()));
            // the service names the channel from the store the heartbeat fills, as it has long been filled in use
            Screens.until(() -> SQLiteUtils.getInstance().queryChannelByContentID(RuntimeEnvironment.getApplication(), "101"));
            // RemindService is created only now, after both stores hold data.
            Robolectric.buildService(RemindService.class).create();
            Intent alarm = null;
            for (int i = 0; i < 5 && alarm == null; i++) { // the service checks 30 s after its start, then each minute
                // Each Screens.next call waits for the login screen's next started activity, and
                // up to five tries allow for the service's delayed first check.
                alarm = Screens.next(login);
            }
            // If all five tries find nothing, alarm is null and this line fails on getComponent.
            assertEquals(R5AlarmActivity.class.getName(), alarm.getComponent().getClassName());
            R5AlarmActivity screen = Screens.open(alarm);
            assertEquals("News 24", ((TextView) screen.findViewById(R.id.tvremindchannelname)).getText().toString());
        } finally {
            // The value is put back to 300 even when an assertion fails, so later tests see the
            // usual interval.
            data.setAttribute("nextcallinterval", "300");
        }
    }
}
