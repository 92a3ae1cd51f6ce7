/*
 * Tests the login screen against the server data. A good login must reach MainActivity and start
 * three background services. The upgrade prompt must block both register and login. Bad input and
 * a wrong password must show the app's messages, and the form must be empty when no current user
 * is set. Unknown migration or registration statuses must take the wait popup down without a new
 * screen. Tests that change the data put registration Inactive and migration V2 back in finally,
 * as later tests expect those values.
 */
package com.huawei.phone.tm.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.Screens;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.uicommon.tm.view.WaitView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.w3c.dom.Element;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.start();
    }

    /**
     * Builds a fresh LoginActivity through full setup, types both fields and clicks login, then
     * returns at once. Callers in this and other test classes wait for the outcome themselves, for
     * example with Screens.next or Screens.dialogMessage.
     */
    public static LoginActivity typeAndLogin(String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name_edt)).setText(name);
        ((EditText) login.findViewById(R.id.login_psd_edt)).setText(password);
        login.findViewById(R.id.login_login_btn).performClick();
        return login;
    }

    @Test
    public void nameAndPasswordReachTheMainScreenWithTheBackgroundServices() throws Exception {
        Intent main = Screens.next(typeAndLogin("unifi01", "Passw0rd"));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Set<String> services = new HashSet<String>();
        // the time service starts on the request thread once the config is written, after the main screen
        Screens.until(() -> {
            // Each getNextStartedService call removes one recorded start, so the set keeps what
            // earlier passes saw while until repeats.
            for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); i != null;
                    i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
                services.add(i.getComponent().getClassName());
            }
            // Returning true once the time service is seen stops the wait as early as possible.
            return services.contains("com.huawei.ott.tm.service.NtpTimeService");
        });
        // The set is the failure message, so a missing service shows what did start.
        assertTrue(services.toString(), services.containsAll(Arrays.asList("com.huawei.ott.tm.service.HeartBitService",
                "com.huawei.phone.tm.common.service.RemindService", "com.huawei.ott.tm.service.NtpTimeService")));
    }

    @Test
    public void upgradedAppOnTheServerStopsRegisterAndLoginAtTheStorePrompt() throws Exception {
        Element data = Screens.standInData();
        // Registration Active with migration V6 is the data that should make the app show its
        // upgrade prompt.
        data.setAttribute("registration", "Active");
        data.setAttribute("migration", "V6");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.login_register_btn).performClick();
            // Register alone must raise the prompt, and Screens.next returns null because no
            // screen starts.
            assertTrue(Screens.until(() -> Screens.dialogMessage().startsWith("Our app has been upgraded")));
            assertNull(Screens.next(login));
            // ShadowDialog.reset forgets the first prompt, so the login check below cannot pass on
            // it.
            ShadowDialog.reset();
            login = typeAndLogin("unifi01", "Passw0rd");
            assertTrue(Screens.until(() -> Screens.dialogMessage().startsWith("Our app has been upgraded")));
            assertNull(Screens.next(login));
        } finally {
            data.setAttribute("registration", "Inactive");
            data.setAttribute("migration", "V2");
        }
    }

    @Test
    public void badInputAndWrongPasswordShowTheAppsMessages() throws Exception {
        // The empty-name, bad-name and empty-password messages are read at once, without waiting,
        // so they must be shown before any request is made.
        typeAndLogin("", "Passw0rd");
        assertEquals("Empty login name. ", Screens.dialogMessage());
        typeAndLogin("bad name!", "Passw0rd");
        assertEquals(true, Screens.dialogMessage().startsWith("Only digits, letters"));
        typeAndLogin("unifi01", "");
        assertEquals("Empty password. ", Screens.dialogMessage());
        // A wrong password needs the server's reply, so Screens.next waits for it before the
        // message is read.
        Screens.next(typeAndLogin("unifi01", "Wrong1"));
        assertEquals("Invalid user ID or password. ", Screens.dialogMessage());
    }

    @Test
    public void accountsUsedBeforeWithNoCurrentUserOpenTheEmptyLoginScreen() throws Exception {
        // With no current user but a saved unifi01 row, the form must still open empty.
        MyApplication.getContext().setCurrentUserName(null);
        SQLiteUtils.getInstance().insertUserInfo(MyApplication.getContext(), "unifi01", "Passw0rd",
                "Non unifi TV Customer", true, true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", ((EditText) login.findViewById(R.id.login_name_edt)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.login_psd_edt)).getText().toString());
    }

    @Test
    public void anotherMigrationStatusTakesDownTheWaitPopupWithoutLoggingIn() throws Exception {
        Element data = Screens.standInData();
        data.setAttribute("migration", "V3");
        try {
            LoginActivity login = typeAndLogin("unifi01", "Passw0rd");
            // waitView is a private field of LoginActivity, read by reflection to see the popup's
            // state.
            WaitView wait = ReflectionHelpers.getField(login, "waitView");
            // The popup shows as soon as login is clicked, before the server has answered.
            assertTrue(wait.isShowing());
            assertTrue(Screens.until(() -> !wait.isShowing()));
            // After the popup goes with migration V3, no screen may have been started.
            assertNull(shadowOf(login).getNextStartedActivity());
        } finally {
            data.setAttribute("migration", "V2");
        }
    }

    @Test
    public void anotherRegistrationStatusTakesDownTheRegisterWaitPopup() throws Exception {
        Element data = Screens.standInData();
        // Pending is a registration status the app neither accepts nor blocks with the upgrade
        // prompt, so only the popup's removal is expected.
        data.setAttribute("registration", "Pending");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.login_register_btn).performClick();
            WaitView wait = ReflectionHelpers.getField(login, "waitView");
            assertTrue(wait.isShowing());
            assertTrue(Screens.until(() -> !wait.isShowing()));
            assertNull(shadowOf(login).getNextStartedActivity());
        } finally {
            data.setAttribute("registration", "Inactive");
        }
    }
}
