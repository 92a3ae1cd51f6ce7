package com.huawei.phone.tm.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.phone.tm.player.activity.MediaPlayerActivity;
import com.huawei.phone.tm.player.control.PlayerControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlayerFlowTest {
    @Test
    public void explore() throws Exception {
        standin.StandIn.start();
        final int[] got = {0};
        R5C03ServiceFactory.createLoginServiceProvider(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                System.out.println("LOGIN MSG " + msg.what);
                if (msg.what == 901) com.huawei.ott.tm.MyApplication.getContext().setUserType(
                        com.huawei.ott.tm.MyApplication.getContext().getResources().getStringArray(com.huawei.phone.tm.R.array.login_id_type_array)["1".equals(((String[]) msg.obj)[0]) ? 1 : 0]);
                if (msg.what == 902) { got[0] = msg.what; com.huawei.ott.tm.MyApplication.getContext().setCanSendSessionTimeout(true); }
            }
        }).login("unifi01", "Passw0rd", "AndroidPhone");
        for (int i = 0; i < 100 && got[0] == 0; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle b = new Bundle();
        b.putBoolean("IsSeries", false); b.putString("ChildNum", "1"); b.putString("VodID", "3002"); b.putBoolean("IsClips", false);
        PlayerControl.getInstance().startVodPlayer(a, b);
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); next = shadowOf(a).getNextStartedActivity(); }
        System.out.println("NEXT " + next);
        MediaPlayerActivity p = (MediaPlayerActivity) Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        SurfaceHolder h = p.mSurface.msurfaceView.getHolder();
        for (SurfaceHolder.Callback c : shadowOf(p.mSurface.msurfaceView).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(h);
        for (int i = 0; i < 30; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }
        System.out.println("URL " + p.playUrl + " title " + ((android.widget.TextView) p.findViewById(com.huawei.phone.tm.R.id.media_movie_name)).getText());
    }
}
