/*
 * Robolectric tests of the SQLiteUtils singleton on the application context. Each test writes
 * user, profile, channel, VOD history or play-list rows and reads them back through the query
 * methods. Together they check that a second save replaces a user, that profiles stay per user,
 * that unset fields read back with defaults, that a channel keeps its logo and device groups, and
 * that a failed delete leaves the store writable. Each test reads its own row at index 0, which
 * holds only if the store starts without earlier rows.
 */
package com.huawei.ott.tm.dataPersist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.ott.tm.facade.entity.account.BookmarkInfo;
import com.huawei.ott.tm.facade.entity.account.ProfileInfo;
import com.huawei.ott.tm.facade.entity.account.UserInfo;
import com.huawei.ott.tm.facade.entity.content.Channel;
import com.huawei.ott.tm.facade.entity.content.ChannelLogo;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.content.DeviceGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The local store as the login, profile, channel and VOD history jobs use it. */
@RunWith(RobolectricTestRunner.class)
public class SQLiteUtilsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    private final SQLiteUtils db = SQLiteUtils.getInstance();

    @Test
    public void savedPasswordReadsBackAndASecondSaveReplacesIt() {
        // The first save returns true, and the read-back keeps both the password and the
        // auto-login flag.
        assertTrue(db.insertUserInfo(ctx, "alice", "secret", "1", true, true));
        UserInfo user = db.queryUserInfoByUserName(ctx, "alice");
        assertEquals("secret", user.getUserPsw());
        assertTrue(user.isAutoLogin());

        // Saving the same user name again replaces the row rather than adding one, so one user
        // remains with the new password.
        db.insertUserInfo(ctx, "alice", "changed", "1", false, true);
        ArrayList<UserInfo> users = db.queryUser(ctx);
        assertEquals(1, users.size());
        assertEquals("changed", users.get(0).getUserPsw());
        // An unknown user name gives null, not an empty object.
        assertNull(db.queryUserInfoByUserName(ctx, "bob"));
    }

    @Test
    public void profilesAreKeptPerUserWithDefaultsForEmptyValues() {
        ProfileInfo p = new ProfileInfo();
        p.setmStrId("7");
        p.setmStrName("Kids");
        p.setmStrProfiletype("1");
        p.setmStrPassword("pin");
        p.setmStrLevels("12");
        ArrayList<ProfileInfo> list = new ArrayList<ProfileInfo>();
        list.add(p);
        // Quota and reminder lead time are left unset here, so the read-back shows what the store
        // fills in.
        assertTrue(db.insertProfile(ctx, list, "alice"));

        ProfileInfo read = db.queryProfileInforByUserName(ctx, "alice").get(0);
        assertEquals("7", read.getmStrId());
        assertEquals("Kids", read.getmStrName());
        assertEquals("12", read.getmStrLevels());
        // Unset quota reads back as "0" and unset reminder lead time as "5".
        assertEquals("0", read.getmStrQuota());
        assertEquals("5", read.getmStrLeadTimeForSendReminder());
        // A user with no stored profiles gives null rather than an empty list.
        assertNull(db.queryProfileInforByUserName(ctx, "bob"));
    }

    @Test
    public void channelsReadBackWithTheirLogo() {
        Channel c = new Channel();
        c.setStrId("101");
        c.setStrName("News");
        ChannelLogo logo = new ChannelLogo();
        logo.setmStrUrl("http://127.0.0.1/logo.png");
        c.setChannelLogo(logo);
        ArrayList<Channel> list = new ArrayList<Channel>();
        list.add(c);
        // The logo is stored with the channel in the same insert.
        assertTrue(db.insertChannelListInfoAll(ctx, list));

        Channel read = db.queryChannel(ctx).get(0);
        assertEquals("101", read.getStrId());
        assertEquals("News", read.getStrName());
        assertEquals("http://127.0.0.1/logo.png", read.getChannelLogo().getmStrUrl());
        // The logo URL can also be looked up by the channel name alone.
        assertEquals("http://127.0.0.1/logo.png", db.queryChannelLogoByChannelName(ctx, "News"));
    }

    @Test
    public void vodHistoryReadsBackWithTotalTimeAndStandaloneFatherId() {
        BookmarkInfo b = new BookmarkInfo();
        b.setmStrId("v1");
        b.setmStrName("Film");
        b.setmStrTime("600");
        b.setmTotalTime("5400");
        // The bookmark has no parent VOD id set.
        assertTrue(db.insertOneVodHistory(ctx, b));

        BookmarkInfo read = db.queryAllVodHistory(ctx).get(0);
        assertEquals("v1", read.getmStrId());
        assertEquals("600", read.getmStrTime());
        assertEquals("5400", read.getmTotalTime());
        // With no parent set, the stored history row reports "-1" as its parent VOD id.
        assertEquals("-1", read.getmStrFathervodid());
    }

    @Test
    public void aChannelReadsBackWithAllItsDeviceGroups() {
        Channel c = new Channel();
        c.setStrId("101");
        // Only an empty logo object is given, because the device groups are what this test checks.
        c.setChannelLogo(new ChannelLogo());
        ArrayList<DeviceGroup> groups = new ArrayList<DeviceGroup>();
        for (String id : new String[] { "g1", "g2" }) {
            DeviceGroup g = new DeviceGroup();
            g.setGroupId(id);
            groups.add(g);
        }
        c.setDeviceGroups(groups);
        ArrayList<Channel> list = new ArrayList<Channel>();
        list.add(c);
        assertTrue(db.insertChannelListInfoAll(ctx, list));
        // queryChannelAll reads the channel back with both device groups, g1 and g2.
        assertEquals(2, db.queryChannelAll(ctx).get(0).getDeviceGroups().size());
    }

    @Test
    public void removingATitleThatIsNotInAPlayListLeavesTheStoreWritable() {
        assertTrue(db.insertPlayList(ctx, "1", "Mine"));
        Content film = new Content();
        film.setmStrId("v1");
        film.setmStrName("Film");
        assertTrue(db.insertPlayListVod(ctx, film, "1"));
        // Deleting v2, which the play list never held, reports false.
        assertFalse(db.deletePlayListVod(ctx, "1", "v2"));
        // A further insert must still succeed after the failed delete.
        assertTrue(db.insertPlayList(ctx, "1", "Other"));
    }
}
