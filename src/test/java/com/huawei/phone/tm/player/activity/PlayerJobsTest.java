package com.huawei.phone.tm.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.facade.entity.account.BookmarkInfo;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.service.HeartBitService;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.player.control.PlayerControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;
import java.util.concurrent.Callable;

/**
 * Each playback job as the screens start it (the bundle they build, handed to PlayerControl) after a login
 * against the middleware stand-in, played by the player stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    private static final String MEDIA = "http://127.0.0.1:18082/media/";

    private Activity screen;

    /** Logs in as the login screen does (its handler's steps), then opens a screen to start playback from. */
    @Before
    public void login() throws Exception {
        com.huawei.phone.tm.Screens.holds("unifi01", "P100"); // the Basic Pack's channels and titles
        final boolean[] done = {false};
        R5C03ServiceFactory.createLoginServiceProvider(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                MyApplication app = MyApplication.getContext();
                if (msg.what == 901) { // LoginActivity.authenticateSuccess
                    String[] types = app.getResources().getStringArray(R.array.login_id_type_array);
                    app.setUserType(types["1".equals(((String[]) msg.obj)[0]) ? 1 : 0]);
                } else if (msg.what == 902) { // LoginActivity: login done, heartbeat started
                    app.setCanSendSessionTimeout(true);
                    Robolectric.buildService(HeartBitService.class).create();
                    done[0] = true;
                }
            }
        }).login("unifi01", "Passw0rd", "AndroidPhone");
        waitFor(() -> done[0] && SQLiteUtils.getInstance().queryChannelAll(MyApplication.getContext()).size() > 0);
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void waitFor(Callable<Boolean> c) throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (c.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("waited in vain");
    }

    /** The screen the given one started; a player gets its surface as a device gives it, and plays. */
    private static MediaPlayerActivity player(Activity from) throws Exception {
        final Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        @SuppressWarnings("unchecked")
        Class<Activity> c = (Class<Activity>) Class.forName(next[0].getComponent().getClassName());
        MediaPlayerActivity p = (MediaPlayerActivity) Robolectric.buildActivity(c, next[0]).setup().get();
        surface(p);
        return p;
    }

    /** Waits for the player to take another URL from the stand-in, then gives it its surface again. */
    private static void switched(MediaPlayerActivity p, String url) throws Exception {
        waitFor(() -> url.equals(p.playUrl));
        surface(p);
    }

    /** The surface (again) after the player showed its view: the player is made and reaches buffering 100. */
    private static void surface(MediaPlayerActivity p) throws Exception {
        SurfaceHolder h = p.mSurface.msurfaceView.getHolder();
        for (SurfaceHolder.Callback cb : shadowOf(p.mSurface.msurfaceView).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceDestroyed(h);
            cb.surfaceCreated(h);
        }
        waitFor(() -> p.findViewById(R.id.media_buffer_layout).getVisibility() == View.GONE);
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.media_movie_name)).getText().toString();
    }

    /** A click, after the pause the player wants between two (DealSecondClickUtil). */
    private static void click(View v) throws Exception {
        Thread.sleep(1100);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static void drag(MediaPlayerActivity p, int to) {
        SeekBar bar = p.mplayerCtrlBar.seekBarTime;
        p.mplayerCtrlBar.barCtrl.onProgressChanged(bar, to, true);
        p.mplayerCtrlBar.barCtrl.onStopTrackingTouch(bar);
        ShadowLooper.idleMainLooper();
    }

    private static int seconds(TextView hms) {
        String[] t = hms.getText().toString().split(":");
        return Integer.parseInt(t[0]) * 3600 + Integer.parseInt(t[1]) * 60 + Integer.parseInt(t[2]);
    }

    /** The stand-in's id of News 24's programme at the given hour: channel * 10^6 + slot number. */
    private static String programme(long start) {
        return String.valueOf(101000000L + start / 3600000L % 1000000L);
    }

    private static Bundle history(String vodId, boolean series, String episode) {
        Bundle b = new Bundle(); // as VodHistoryActivity builds it
        b.putBoolean("IsSeries", series);
        b.putString("ChildNum", episode);
        b.putString("VodID", vodId);
        b.putBoolean("IsClips", false);
        return b;
    }

    private static String bookmark(String vodId) {
        for (BookmarkInfo b : SQLiteUtils.getInstance().queryAllVodHistory(MyApplication.getContext())) {
            if (vodId.equals(b.getmStrId())) {
                return b.getmStrTime();
            }
        }
        return null;
    }

    @Test
    public void vodPlaysPausesSeeksAndResumesFromItsBookmark() throws Exception {
        PlayerControl.getInstance().startVodPlayer(screen, history("3002", false, "1"));
        MediaPlayerActivity p = player(screen);
        assertEquals(VodPlayerActivity.class, p.getClass()); // no ad first: PlayAD.play goes straight to playOver
        assertEquals(MEDIA + "3002_30021.ts", p.playUrl);
        assertEquals("City Lights", title(p));

        click(p.mplayerCtrlBar.btnPlayPause);
        assertTrue(p.mPlayerPause);
        assertEquals(View.VISIBLE, p.mSurface.midPauseImg.getVisibility());
        click(p.mplayerCtrlBar.btnPlayPause);
        assertFalse(p.mPlayerPause);

        drag(p, 300000);
        waitFor(() -> p.mplayerCtrlBar.seekBarTime.getProgress() >= 300000);
        assertEquals("00:05:00", p.mplayerCtrlBar.textBeginTime.getText().toString());
        click(p.findViewById(R.id.media_back_btn));
        assertTrue(p.isFinishing());
        assertEquals("300", bookmark("3002")); // seconds, kept: 30 s or more from either end

        PlayerControl.getInstance().startVodPlayer(screen, history("3002", false, "1"));
        MediaPlayerActivity again = player(screen);
        assertEquals(300, again.mDmpPlayer.getCurrentPosition() / 1000);
        drag(again, 599000); // played to its end: the player closes, showing no related titles (VodPlayerActivity.endPlay)
        waitFor(() -> again.mplayerCtrlBar.seekBarTime.getProgress() >= 599000);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(again.isFinishing());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        waitFor(() -> bookmark("3002") == null); // under 30 s from the end: removed
    }

    @Test
    public void seriesStepsBothWaysOffersTheNextAtTheEndAndPlaysAChosenEpisode() throws Exception {
        PlayerControl.getInstance().startVodPlayer(screen, history("3100", true, "1"));
        VodPlayerActivity p = (VodPlayerActivity) player(screen);
        assertEquals(MEDIA + "3101_31011.ts", p.playUrl);
        assertEquals("Harbour Days(1)", title(p));
        assertFalse(p.mplayerCtrlBar.btnPlayPre.isEnabled()); // the first of the list

        click(p.mplayerCtrlBar.btnPlayNext);
        switched(p, MEDIA + "3102_31021.ts");
        assertEquals("Harbour Days(2)", title(p));
        click(p.mplayerCtrlBar.btnPlayPre);
        switched(p, MEDIA + "3101_31011.ts");
        drag(p, 599000); // played to its end, the episode offers the next one
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(p.getString(R.string.vod_play_message_EpisodeComment),
                ((TextView) offer.findViewById(R.id.message)).getText().toString());
        offer.findViewById(R.id.positiveButton).performClick();
        switched(p, MEDIA + "3102_31021.ts");

        click(p.mplayerTitle.btnChapter); // the episode list
        assertEquals(View.VISIBLE, p.mplayerTitle.relativeEpisodeLayout.getVisibility());
        View third = p.mplayerTitle.gridviewContent.getAdapter().getView(2, null, p.mplayerTitle.gridviewContent);
        click(third.findViewById(R.id.episode_content_item));
        switched(p, MEDIA + "3103_31031.ts");
        assertEquals("Harbour Days(3)", title(p));
        assertFalse(p.mplayerCtrlBar.btnPlayNext.isEnabled()); // the last of the list
    }

    @Test
    public void liveTvShiftsBackAndSwitchesChannelsAskingThePinOfALockedOne() throws Exception {
        lock("ADD");
        Bundle b = new Bundle(); // as TvAuthUtil builds it for a channel
        b.putString("Tv_Live_Channel", "101");
        PlayerControl.getInstance().startTvPlayer(screen, b);
        TstvPlayerActivity p = (TstvPlayerActivity) player(screen);
        assertEquals(MEDIA + "101.ts", p.playUrl);
        assertTrue(title(p).startsWith("News 24"));
        assertEquals("Live TV", p.mplayerCtrlBar.textEndTime.getText().toString());

        drag(p, 7200 - 600); // ten minutes behind live in a two-hour window
        assertEquals(6600, p.mplayerCtrlBar.seekBarTime.getProgress());
        assertEquals(View.VISIBLE, p.mplayerCtrlBar.textBeginTime.getVisibility());
        int window = seconds(p.mplayerCtrlBar.textEndTime) - seconds(p.mplayerCtrlBar.textBeginTime);
        assertEquals(7200, (window + 86400) % 86400); // the labels span the channel's window, up to now
        assertEquals("News 24", title(p));
        drag(p, 7200);
        assertEquals("Live TV", p.mplayerCtrlBar.textEndTime.getText().toString());

        p.voice = "50"; // a volume key steps the volume once, and not below 0
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN);
        p.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, down);
        assertEquals(40, p.mplayerCtrlBar.seekBarVoice.getProgress());
        p.voice = "1";
        p.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, down);
        assertEquals("0", p.voice);

        p.mSurface.channelPanel.setOpen(true, true);
        assertEquals(4, p.mSurface.listViewDrawer.getAdapter().getCount());
        shadowOf(p.mSurface.listViewDrawer).performItemClick(1);
        switched(p, MEDIA + "102.ts");
        assertEquals("Sports One", title(p).split("-")[0]);

        shadowOf(p.mSurface.listViewDrawer).performItemClick(0); // locked: the PIN first
        Dialog pin = ShadowDialog.getLatestDialog();
        assertTrue(pin.isShowing());
        assertNotNull(pin.findViewById(R.id.password_edittext));
        pin.findViewById(R.id.btn_Cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(pin.isShowing());
        assertEquals(MEDIA + "102.ts", p.playUrl);

        shadowOf(p.mSurface.listViewDrawer).performItemClick(0);
        pin("000000"); // the stand-in refuses it: the app says so and asks again
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("(308603)"));
        assertEquals(MEDIA + "102.ts", p.playUrl);
        pin("123456"); // unifi01's PIN in the stand-in's data
        switched(p, MEDIA + "101.ts");
        lock("DELETE");
    }

    /** Types the PIN into the PIN dialog shown last and taps OK. */
    private static void pin(String pin) {
        Dialog d = ShadowDialog.getShownDialogs().stream()
                .filter(x -> x.isShowing() && x.findViewById(R.id.password_edittext) != null).reduce((a, b) -> b).get();
        ((EditText) d.findViewById(R.id.password_edittext)).setText(pin);
        d.findViewById(R.id.btn_OK).performClick();
    }

    /** Locks or unlocks channel 101 as the channel guide does. */
    private static void lock(String action) throws Exception {
        final boolean[] done = {false};
        com.huawei.ott.tm.facade.provider.r5.MoreServiceProviderR5 more = R5C03ServiceFactory.createMoreServiceProvider(
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        done[0] = true;
                    }
                });
        if ("ADD".equals(action)) {
            more.addLock("101", "VIDEO_CHANNEL");
        } else {
            more.deleteLock("101", "VIDEO_CHANNEL");
        }
        waitFor(() -> done[0]);
    }

    @Test
    public void catchUpPlaysAPastProgrammeAndTheNextOne() throws Exception {
        long hour = 3600000L;
        long start = (System.currentTimeMillis() - 3 * hour) / hour * hour;
        if ((start + hour + TimeZone.getDefault().getOffset(start + hour)) % (24 * hour) == 0) {
            start -= hour; // the player lists the programmes of one day, so the next one must start that day
        }
        Bundle b = new Bundle(); // as TvAuthUtil builds it for a past programme
        b.putString("Tv_Live_Channel", "101");
        b.putString("tvod_id", programme(start)); // News 24's programmes last an hour
        b.putBoolean("tvod_come_from", true);
        b.putLong("998", start);
        PlayerControl.getInstance().startTvodPlayer(screen, b);
        MediaPlayerActivity p = player(screen);
        assertEquals(TvodPlayerActivity.class, p.getClass());
        assertEquals(MEDIA + "101_" + programme(start) + ".ts", p.playUrl);
        String first = title(p);
        assertTrue(p.mplayerCtrlBar.btnPlayNext.isEnabled());

        click(p.mplayerCtrlBar.btnPlayNext);
        switched(p, MEDIA + "101_" + programme(start + hour) + ".ts");
        assertFalse(first.equals(title(p)));
        assertTrue(p.mplayerCtrlBar.btnPlayPre.isEnabled());
    }

    @Test
    public void trailerFromTheVodDetailPlaysWithoutASubscription() throws Exception {
        Bundle b = history("3001", false, "1"); // VodDetailActivity's bundle for its trailer
        b.putBoolean("IsClips", true);
        PlayerControl.getInstance().startClipsPlayer(screen, b);
        MediaPlayerActivity p = player(screen);
        assertEquals(ClipsPlayerActivity.class, p.getClass());
        assertEquals(MEDIA + "3001_30019.ts", p.playUrl);
        assertEquals("Now playing: The Long Road", title(p));
    }

    @Test
    public void aStreamThePlayerCannotOpenEndsInTheErrorDialog() throws Exception {
        Bundle b = new Bundle();
        b.putString("Tv_Live_Channel", "104");
        PlayerControl.getInstance().startTvPlayer(screen, b);
        MediaPlayerActivity p = player(screen);
        assertEquals("http://127.0.0.1:18082/offair/104.ts", p.playUrl);
        Dialog error = ShadowDialog.getLatestDialog();
        assertNotNull(error);
        assertTrue(error.isShowing());
        String message = ((TextView) error.findViewById(R.id.message)).getText().toString();
        assertTrue(message, message.startsWith("Playback error(107404)")); // 105 with HTTP 404
        error.findViewById(R.id.positiveButton).performClick();
        assertTrue(p.isFinishing());
    }
}
