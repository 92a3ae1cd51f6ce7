/*
 * Robolectric tests of the heartbeat path against the StandIn server. The heartbeatCarries helper
 * logs hesa01 in and sets the server's next-call interval to one second. It then starts
 * HeartBitService and waits for a first stored heartbeat result. Next it changes the account's
 * data through another handler and polls until the local store shows the change. In every case it
 * sets the interval back to 300 and destroys the service. A third test drives the channel handlers
 * directly and checks what they send to the UI handler and what stays in the store.
 */
package com.huawei.ott.tm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.r5.multiprofile.ModifyProfileReqData;
import com.huawei.ott.tm.entity.r5.querycontent.ChannelListRespData;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.ChannelLogo;
import com.huawei.ott.tm.service.r6.multiscreen.FavoriteManagementHandler;
import com.huawei.ott.tm.service.r6.querycontent.AllChannelHandler;
import com.huawei.ott.tm.service.r6.querycontent.ChannelListHandler;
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

import java.util.ArrayList;
import java.util.concurrent.Callable;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class HeartBitServiceTest {

    @BeforeClass
    public static void servers() throws Exception {
        // Starts the StandIn server once for the class; the tests change its data in place and set
        // it back afterwards.
        StandIn.start();
    }

    /** hesa01 logs in with a heartbeat every second; once ready holds, another device of the account makes the change, and this tells whether stored then comes true. */
    private static boolean heartbeatCarries(Callable<Boolean> ready, Runnable change, Callable<Boolean> stored) throws Exception {
        Element data = Screens.standInData();
        // With a heartbeat every second rather than the 300 restored below, a change shows within
        // the 20 s that Screens.until waits.
        data.setAttribute("nextcallinterval", "1");
        ServiceController<HeartBitService> heart = null;
        try {
            Screens.next(LoginActivityTest.typeAndLogin("hesa01", "Passw0rd"));
            // The service is created directly here instead of waiting for the login to start it.
            heart = Robolectric.buildService(HeartBitService.class).create(); // as the login starts it
            // The change is made only after a first heartbeat has stored its result, so a later
            // heartbeat is the one that must carry it.
            assertTrue(Screens.until(ready));
            change.run();
            // Gives false if the stored state is not seen within 20 s, and the caller's assertTrue
            // then fails.
            return Screens.until(stored);
        } finally {
            // Restores the interval for later tests, even when an assert above has thrown.
            data.setAttribute("nextcallinterval", "300");
            if (heart != null) {
                heart.destroy();
            }
        }
    }

    @Test
    public void favouriteAddedOnTheServerReachesTheLocalStoreWithTheNextHeartbeat() throws Exception {
        // The state is ready once a heartbeat has stored channel version "1" in the
        // HEARTBIT_VERSION preferences.
        assertTrue(heartbeatCarries(() -> "1".equals(RuntimeEnvironment.getApplication()
                .getSharedPreferences(HeartBitService.HEARTBIT_VERSION, 0).getString(HeartBitService.CHANNEL_VERSION, "")),
            () -> {
                // Channel 102 must not already be a favourite, or the final check would pass
                // without any heartbeat.
                assertTrue(!SharedPreferenceUtil.getFaviteChannel("102"));
                // another device of the account marks a favourite channel
                new FavoriteManagementHandler(new Handler(Looper.getMainLooper()), "ADD", "102", "1").handle();
            },
            () -> SharedPreferenceUtil.getFaviteChannel("102")));
    }

    @Test
    public void profileChangedOnTheServerReachesTheLocalStoreWithTheNextHeartbeat() throws Exception {
        MyApplication app = MyApplication.getContext();
        assertTrue(heartbeatCarries(() -> app.getSharedPreferences(HeartBitService.HEARTBIT_VERSION, 0)
                .contains("profile_version"), // a heartbeat's profiles are stored
            () -> {
                // another device of the account renames the profile
                ModifyProfileReqData kid = new ModifyProfileReqData();
                kid.setStrId("hesa01");
                kid.setStrName("Kid");
                new ModifyProfileHandler(new Handler(Looper.getMainLooper()), kid);
            },
            () -> "Kid".equals(SQLiteUtils.getInstance().queryProfileInforByUserName(app, "hesa01").get(0).getmStrName())));
    }

    @Test
    public void channelRepliesTheHeartbeatGetsKeepTheStoredChannelsAndPassOnChannelsWithoutLogo() {
        // Holds what and arg1 of the last message the UI handler received; -1 means no message
        // arrived.
        final int[] got = {-1, -1};
        Handler ui = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got[0] = msg.what;
                got[1] = msg.arg1;
            }
        };
        Channel stored = new Channel();
        stored.setStrId("101");
        stored.setChannelLogo(new ChannelLogo());
        ArrayList<Channel> list = new ArrayList<Channel>();
        list.add(stored);
        // Seeds one stored channel, so the test can see that a fetch with no reply leaves it in
        // place.
        assertTrue(SQLiteUtils.getInstance().insertChannelListInfoAll(RuntimeEnvironment.getApplication(), list));
        // the channel fetch gets no reply
        new AllChannelHandler(ui).onHandle(null);
        // Runs the posted message on the main looper so that got is filled before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // The missing reply is reported with what 61, and the one stored channel is still there.
        assertEquals(61, got[0]);
        assertEquals(1, SQLiteUtils.getInstance().queryChannel(RuntimeEnvironment.getApplication()).size());

        Channel noLogo = new Channel();
        noLogo.setStrId("105");
        ChannelListRespData reply = new ChannelListRespData();
        reply.setmArrayChannelList(new ArrayList<Channel>());
        reply.getmArrayChannelList().add(noLogo);
        // The reply holds one channel that has no logo object, and the handler must pass it on
        // without failing.
        new ChannelListHandler(ui, "2000", -1, 0, -1).onHandle(reply);
        shadowOf(Looper.getMainLooper()).idle();
        // This reply is reported with what 11 and arg1 1.
        assertEquals(11, got[0]);
        assertEquals(1, got[1]);
    }
}
