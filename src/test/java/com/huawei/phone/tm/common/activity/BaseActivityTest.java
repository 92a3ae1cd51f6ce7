/*
 * Drives a logged-in user's back key on the main screen through the quit dialog and checks the
 * sign-out from end to end. The activity must finish and HeartBitService must be among the stopped
 * services. The server must then refuse the old session. App.login returns the main screen with
 * its started services already run, so the heartbeat service exists to be stopped. The last step
 * checks the server side by sending a heartbeat request of its own and waiting for the
 * session-timeout return code.
 */
package com.huawei.phone.tm.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.r5.basicbusiness.HeartBitReqData;
import com.huawei.ott.tm.mechanic.http.HttpAgent;
import com.huawei.ott.tm.mechanic.task.RequestMessage;
import com.huawei.ott.tm.service.HeartBitService;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.Screens;
import com.huawei.phone.tm.ShowDialogShadow;
import com.huawei.phone.tm.home.activity.App;
import com.huawei.phone.tm.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShowDialogShadow.class, ShowDialogShadow.Group.class})
public class BaseActivityTest {

    @Test
    public void backOnTheMainScreenAsksToExitAndOkSignsOut() throws Exception {
        MainActivity main = App.login();
        View window = main.getWindow().getDecorView(); // the key as the system delivers it: down, then up
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The prompt is compared with the app's own string resource, so a change of wording in the
        // resources does not break the test.
        assertEquals(main.getString(R.string.quit_prompt_message), Screens.dialogMessage());
        // The dialog is reached through ShadowDialog because the test holds no reference to it,
        // and positiveButton confirms the exit.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        // App.until runs the main looper for up to 20 s, so the sign-out's posted work can finish
        // the activity; it returns false if that does not happen in time.
        assertTrue(App.until(main::isFinishing));
        List<String> stopped = new ArrayList<String>();
        // Each getNextStoppedService call removes one recorded stop and returns null when none are
        // left, so the loop collects every service stopped so far.
        for (Intent i; (i = shadowOf(main.getApplication()).getNextStoppedService()) != null;) {
            stopped.add(i.getComponent().getClassName());
        }
        // The list is the failure message, so a miss shows which services were stopped instead.
        assertTrue(stopped.toString(), stopped.contains(HeartBitService.class.getName()));
        // the server ended the session: a request with its cookie is answered "session timeout"
        RequestMessage beat = new RequestMessage();
        beat.setRequestUrl(MyApplication.getContext().getEpgUrl() + "/EPG/XML/HeartBit");
        beat.setMessage(new HeartBitReqData("unifi01").envelopSelf());
        // The reply body is searched as text for retcode -2, and until repeats the whole request,
        // which also covers a logout still in flight.
        assertTrue(App.until(() -> new String(HttpAgent.sendMessage(beat).boady).contains("<retcode>-2</retcode>")));
    }
}
