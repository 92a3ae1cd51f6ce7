package com.huawei.phone.tm.player.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.player.control.PlayerControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlayerFlowTest {
    Activity launcher;

    /** Logs in against the stand-in as the login screen does, then gives a screen to start the player from. */
    @Before
    public void login() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        org.robolectric.util.ReflectionHelpers.setStaticField(com.huawei.ott.tm.utils.Logger.class, "isLog", true);
        standin.StandIn.start();
        final boolean[] done = {false};
        R5C03ServiceFactory.createLoginServiceProvider(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 901) { // LoginActivity.authenticateSuccess
                    String[] types = MyApplication.getContext().getResources().getStringArray(R.array.login_id_type_array);
                    MyApplication.getContext().setUserType(types["1".equals(((String[]) msg.obj)[0]) ? 1 : 0]);
                } else if (msg.what == 902) {
                    MyApplication.getContext().setCanSendSessionTimeout(true);
                    done[0] = true;
                }
            }
        }).login("unifi01", "Passw0rd", "AndroidPhone");
        waitFor(() -> done[0]);
        // LoginActivity.loginProfileSuccess starts the heartbeat, which stores the channel list
        Robolectric.buildService(com.huawei.ott.tm.service.HeartBitService.class).create();
        waitFor(() -> com.huawei.ott.tm.dataPersist.SQLiteUtils.getInstance().queryChannelAll(MyApplication.getContext()).size() > 0);
        new com.huawei.ott.tm.service.r6.querycontent.AllChannelHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) { System.out.println("ALLCH " + msg.what); }
        }).handle();
        waitFor(() -> false);
        System.out.println("CHANNELS " + com.huawei.ott.tm.dataPersist.SQLiteUtils.getInstance().queryChannelAll(MyApplication.getContext()).size());
        launcher = Robolectric.buildActivity(Activity.class).setup().get();
    }

    interface Cond { boolean ok(); }

    static void waitFor(Cond c) throws InterruptedException {
        for (int i = 0; i < 100 && !c.ok(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Opens the screen the given activity started; a player also gets its surface, as a device gives it. */
    static Activity next(Activity from) throws Exception {
        final Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        System.out.println("NEXT " + next[0]);
        Activity a = Robolectric.buildActivity((Class<Activity>) Class.forName(next[0].getComponent().getClassName()), next[0]).setup().get();
        if (a instanceof MediaPlayerActivity) {
            MediaPlayerActivity p = (MediaPlayerActivity) a;
            SurfaceHolder h = p.mSurface.msurfaceView.getHolder();
            for (SurfaceHolder.Callback c : shadowOf(p.mSurface.msurfaceView).getFakeSurfaceHolder().getCallbacks()) {
                c.surfaceCreated(h);
            }
            waitFor(() -> p.mplayerCtrlBar.btnPlayPause.isEnabled());
        }
        return a;
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.media_movie_name)).getText().toString();
    }

    @Test
    public void tv() throws Exception {
        Bundle b = new Bundle();
        b.putString("Tv_Live_Channel", "101");
        PlayerControl.getInstance().startTvPlayer(launcher, b);
        MediaPlayerActivity p = (MediaPlayerActivity) next(launcher);
        System.out.println("TV URL " + p.playUrl + " title " + title(p) + " max " + p.mplayerCtrlBar.seekBarTime.getMax());
        android.widget.SeekBar bar = p.mplayerCtrlBar.seekBarTime;
        p.mplayerCtrlBar.barCtrl.onProgressChanged(bar, bar.getMax() - 600, true);
        p.mplayerCtrlBar.barCtrl.onStopTrackingTouch(bar);
        waitFor(() -> false);
        System.out.println("TSTV begin " + p.mplayerCtrlBar.textBeginTime.getText() + " end " + p.mplayerCtrlBar.textEndTime.getText() + " progress " + bar.getProgress() + " pos " + p.mDmpPlayer.getCurrentPosition());
        Thread.sleep(3100);
        p.mSurface.channelPanel.setOpen(true, true);
        android.widget.ListView list = p.mSurface.listViewDrawer;
        System.out.println("drawer " + list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        waitFor(() -> false);
        System.out.println("dialogs " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        SurfaceHolder h = p.mSurface.msurfaceView.getHolder();
        for (SurfaceHolder.Callback c : shadowOf(p.mSurface.msurfaceView).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceDestroyed(h);
            c.surfaceCreated(h);
        }
        waitFor(() -> false);
        System.out.println("TV2 URL " + p.playUrl + " title " + title(p));
    }

    @Test
    public void vod() throws Exception {
        Bundle b = new Bundle();
        b.putBoolean("IsSeries", false); b.putString("ChildNum", "1"); b.putString("VodID", "3002"); b.putBoolean("IsClips", false);
        PlayerControl.getInstance().startVodPlayer(launcher, b);
        MediaPlayerActivity p = (MediaPlayerActivity) next(launcher);
        System.out.println("VOD URL " + p.playUrl + " title " + title(p));
    }

    @Test
    public void tvod() throws Exception {
        long start = (System.currentTimeMillis() - 2 * 3600000L) / 3600000L * 3600000L;
        Bundle b = new Bundle();
        b.putString("Tv_Live_Channel", "101");
        b.putString("tvod_id", "101_" + start / 60000L);
        b.putBoolean("tvod_come_from", true);
        b.putLong("998", start);
        PlayerControl.getInstance().startTvodPlayer(launcher, b);
        MediaPlayerActivity p = (MediaPlayerActivity) next(launcher);
        System.out.println("TVOD URL " + p.playUrl + " title " + title(p) + " pre " + p.mplayerCtrlBar.btnPlayPre.isEnabled() + " next " + p.mplayerCtrlBar.btnPlayNext.isEnabled());
    }

    @Test
    public void series() throws Exception {
        Bundle b = new Bundle();
        b.putBoolean("IsSeries", true); b.putString("ChildNum", "2"); b.putString("VodID", "3100"); b.putBoolean("IsClips", false);
        PlayerControl.getInstance().startVodPlayer(launcher, b);
        MediaPlayerActivity p = (MediaPlayerActivity) next(launcher);
        System.out.println("SER URL " + p.playUrl + " title " + title(p) + " pre " + p.mplayerCtrlBar.btnPlayPre.isEnabled() + " next " + p.mplayerCtrlBar.btnPlayNext.isEnabled());
    }

    @Test
    public void clips() throws Exception {
        Bundle b = new Bundle();
        b.putBoolean("IsSeries", false); b.putString("ChildNum", "1"); b.putString("VodID", "3001"); b.putBoolean("IsClips", true);
        PlayerControl.getInstance().startClipsPlayer(launcher, b);
        MediaPlayerActivity p = (MediaPlayerActivity) next(launcher);
        System.out.println("CLIP URL " + p.playUrl + " title " + title(p) + " class " + p.getClass());
    }

    @Test
    public void error() throws Exception {
        Bundle b = new Bundle();
        b.putString("Tv_Live_Channel", "104");
        PlayerControl.getInstance().startTvPlayer(launcher, b);
        MediaPlayerActivity p = (MediaPlayerActivity) next(launcher);
        System.out.println("ERR URL " + p.playUrl + " dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
