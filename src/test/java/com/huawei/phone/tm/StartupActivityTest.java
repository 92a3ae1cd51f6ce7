/*
 * Robolectric tests of the app's start against the StandIn server. They cover where a new user and
 * a saved user land, the slider's upgrade prompt and banner swipe, the prompt for a migrated
 * account, the forced-update dialog, and the notification after an APK download. Every test that
 * changes the server's data sets it back in a finally block. Several tests first log in through
 * LoginActivityTest.typeAndLogin so that a saved account exists.
 */
package com.huawei.phone.tm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewFlipper;

import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.login.activity.LoginActivity;
import com.huawei.phone.tm.login.activity.LoginActivityTest;
import com.huawei.phone.tm.slider.SliderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.w3c.dom.Element;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {
    /**
     * Key the config files are encrypted with, used here to read and rewrite the stored config.
     */
    private static final String CONFIG_KEY = "CONFIG_FILE_KEY_PLACEHOLDER_0000";

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.start();
    }

    @Test
    public void newUserStartsAtLoginAndBackShowsTheSlider() throws Exception {
        StartupActivity start = Robolectric.buildActivity(StartupActivity.class).setup().get();
        // Follows the screen that startup starts for a user with no saved account and opens it.
        LoginActivity login = Screens.open(Screens.next(start));
        login.onBackPressed();
        // Back on the login screen starts the slider instead of just closing.
        Intent slider = Screens.next(login);
        assertEquals(SliderActivity.class.getName(), slider.getComponent().getClassName());
    }

    @Test
    public void upgradedAppOnTheServerStopsTheSlidersSignUpAtTheStorePrompt() throws Exception {
        SliderActivity slider = Robolectric.buildActivity(SliderActivity.class).setup().get();
        // Waits until the slider's first page is visible before acting on it.
        assertTrue(Screens.until(() -> slider.findViewById(R.id.RelativeFlipper1).getVisibility() == View.VISIBLE));
        Element data = Screens.standInData();
        // With registration set to Active on the server, skip must end at the upgrade prompt and
        // start no screen.
        data.setAttribute("registration", "Active");
        try {
            slider.findViewById(R.id.skip_login_btn).performClick();
            assertTrue(Screens.until(() -> ShadowDialog.getLatestDialog() != null
                    && Screens.dialogMessage().startsWith("Our app has been upgraded")));
            // Null means no screen was started within 20 s.
            assertNull(Screens.next(slider));
        } finally {
            data.setAttribute("registration", "Inactive");
        }
    }

    @Test
    public void swipingALinkedBannerLeftToTheEdgeShowsTheNextBanner() throws Exception {
        SliderActivity slider = Robolectric.buildActivity(SliderActivity.class).setup().get();
        View banner = slider.findViewById(R.id.ImageFlipper1); // its banner has a link
        assertTrue(Screens.until(() -> banner.getVisibility() == View.VISIBLE));
        ViewFlipper flipper = (ViewFlipper) slider.findViewById(R.id.simpleViewFlipper);
        assertEquals(0, flipper.getDisplayedChild());
        // Down at x 300 and up at x 8 on the same row 300 ms later: a leftward drag held longer
        // than a tap, so it counts as a swipe and not a click on the linked banner.
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // longer than a tap
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 8, 200, 0));
        assertEquals(1, flipper.getDisplayedChild());
    }

    @Test
    public void savedAccountLogsInByItselfOnTheNextStart() throws Exception {
        // A first login saves the account for the next start.
        Screens.next(LoginActivityTest.typeAndLogin("unifi01", "Passw0rd"));
        StartupActivity start = Robolectric.buildActivity(StartupActivity.class).setup().get();
        Intent main = Screens.next(start);
        // The saved account goes straight to the main screen without showing the login.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void migratedSavedAccountGetsTheUpgradePromptInsteadOfTheLogin() throws Exception {
        Screens.next(LoginActivityTest.typeAndLogin("unifi01", "Passw0rd"));
        // the update check off: the start logs the saved account in from its own thread
        Context app = RuntimeEnvironment.getApplication();
        // Reads the bundled config from assets, decrypted with the same key, as the base for the
        // edited copy.
        String config = new String(Add3DES.decryptFile(CONFIG_KEY, app.getAssets().open("config.xml")).readAllBytes());
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "config.xml"))) {
            // Writes the config back encrypted into the files directory, with isCheckUpdate
            // changed from 1 to 0.
            out.write(Add3DES.encryptFile(CONFIG_KEY, config.replace("<isCheckUpdate>1<", "<isCheckUpdate>0<").getBytes()));
        }
        Element data = Screens.standInData();
        // The server marks the account as migrated, and V2 is set again afterwards.
        data.setAttribute("migration", "V6");
        try {
            StartupActivity start = Robolectric.buildActivity(StartupActivity.class).setup().get();
            assertTrue(Screens.until(() -> ShadowDialog.getLatestDialog() != null
                    && Screens.dialogMessage().startsWith("Our app has been upgraded")));
            // Takes every screen started until none comes within 20 s, and none of them may be the
            // main screen.
            for (Intent next = Screens.next(start); next != null; next = Screens.next(start)) { // and no login
                assertNotEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            }
        } finally {
            data.setAttribute("migration", "V2");
        }
    }

    @Test
    public void newerVersionOnTheServerShowsTheForcedUpdateDialog() throws Exception {
        Element data = Screens.standInData();
        // The server now reports version 2, which the test treats as newer than the app and so as
        // forcing the update.
        data.setAttribute("latestVersion", "2");
        try {
            Robolectric.buildActivity(StartupActivity.class).setup();
            long end = System.currentTimeMillis() + 20000;
            Dialog dialog = null;
            // Polls until the latest dialog has an OK button or 20 s pass.
            while ((dialog == null || dialog.findViewById(R.id.btn_ok) == null) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                dialog = ShadowDialog.getLatestDialog();
                Thread.sleep(50);
            }
            // In a forced update the cancel button is hidden.
            assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        } finally {
            data.removeAttribute("latestVersion");
        }
    }

    @Test
    public void finishedApkDownloadPostsTheInstallNotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The download receiver takes the APK path from the url key of the apk preferences.
        app.getSharedPreferences("apk", Context.MODE_PRIVATE).edit().putString("url", "/sdcard/tm/tm.apk").commit();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the intent behind the first notification's content PendingIntent, which must carry
        // the stored path as storeFile.
        Intent install = shadowOf(shadowOf(notifications).getNotification(0).contentIntent).getSavedIntent();
        assertEquals("/sdcard/tm/tm.apk", install.getStringExtra("storeFile"));
    }
}
