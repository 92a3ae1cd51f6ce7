/*
 * Makes the app meet an expired session. After a normal login, the session is ended by a logout
 * request sent straight through the login service provider. One more request should then bring up
 * SessionTimeOutActivity. Confirming there leads through LoginActivity back to MainActivity.
 */
package com.huawei.phone.tm.common.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.Screens;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.login.activity.LoginActivity;
import com.huawei.phone.tm.login.activity.LoginActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SessionTimeOutActivityTest {

    /**
     * Runs once before the class's tests, so every request below has StandIn.start's servers to
     * answer it.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIn.start();
    }

    @Test
    public void expiredSessionShowsTheTimeoutScreenAndLogsInAgain() throws Exception {
        LoginActivity login = LoginActivityTest.typeAndLogin("unifi01", "Passw0rd");
        Screens.next(login);
        // This is a one-element array because the anonymous Handler can only change captured state
        // through a reference.
        boolean[] done = {false};
        // The handler is bound to the main looper, so the logout reply reaches it while
        // Screens.until runs that looper.
        R5C03ServiceFactory.createLoginServiceProvider(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                done[0] = true;
            }
        }).logout("0");
        Screens.until(() -> done[0]);
        // With the session already ended, this request is what should lead the app to start the
        // timeout screen.
        R5C03ServiceFactory.createMoreServiceProvider(new Handler()).querySubscriber();
        SessionTimeOutActivity timeout = Screens.open(Screens.next(login));
        // Only the text before the first "(" is compared, so whatever the message adds in brackets
        // may vary.
        assertEquals("Your session has expired", ((android.widget.TextView) timeout.findViewById(R.id.message))
                .getText().toString().split("\\(")[0]);
        timeout.findViewById(R.id.positiveButton).performClick();
        LoginActivity again = Screens.open(Screens.next(timeout));
        Intent main = Screens.next(again);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
