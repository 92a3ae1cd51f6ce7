/*
 * Checks the notice the app shows when login returns loginOccasion 1, set as an attribute on a
 * user element of Screens.standInData() before logging in. The first test expects a 500803 error
 * when no earlier login exists. It expects the notice once a login with loginOccasion 0 has come
 * first. The second test expects the notice text to follow the user: the TM string for unifi01 and
 * the HESA string for hesa01. Each test removes the attribute in finally, so later tests see the
 * data unchanged.
 */
package com.huawei.phone.tm.common.service;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.Screens;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.login.activity.LoginActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginOccasionTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.start();
    }

    @Test
    public void loginOnTheBackupSystemShowsTheNoticeOnceAnEarlierLoginIsKept() throws Exception {
        Element user = (Element) Screens.standInData().getElementsByTagName("user").item(0); // unifi01
        user.setAttribute("loginOccasion", "1");
        try {
            // This is the first loginOccasion 1 login with no earlier one, and it ends in an error
            // carrying 500803 instead of the notice.
            Screens.next(LoginActivityTest.typeAndLogin("unifi01", "Passw0rd"));
            assertEquals(true, Screens.dialogMessage().contains("(500803)"));
            // A plain login whose result is kept, so the next loginOccasion 1 login has an earlier
            // one behind it.
            user.setAttribute("loginOccasion", "0");
            Screens.next(LoginActivityTest.typeAndLogin("unifi01", "Passw0rd"));
            user.setAttribute("loginOccasion", "1");
            Intent main = Screens.next(LoginActivityTest.typeAndLogin("unifi01", "Passw0rd"));
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            // The notice is read after MainActivity has started, so showing it does not stop the
            // login from going through.
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_occasion_tm), Screens.dialogMessage());
        } finally {
            // The attribute is removed rather than set to 0, which leaves the element as it was
            // before the test.
            user.removeAttribute("loginOccasion");
        }
    }

    @Test
    public void theNoticeFollowsTheUserTypeOfEachLogin() throws Exception {
        NodeList users = Screens.standInData().getElementsByTagName("user");
        for (Element user : new Element[] {(Element) users.item(2), (Element) users.item(0)}) { // hesa01, unifi01
            // The expected string depends on which element this is: item 0 (unifi01) expects the
            // TM notice, and item 2 expects the HESA one.
            String notice = RuntimeEnvironment.getApplication().getString(user == users.item(0)
                    ? R.string.login_occasion_tm : R.string.login_occasion_hesa);
            try {
                // Each user first logs in without the attribute, so the second login has an
                // earlier one to follow.
                Screens.next(LoginActivityTest.typeAndLogin(user.getAttribute("id"), "Passw0rd"));
                user.setAttribute("loginOccasion", "1");
                Screens.next(LoginActivityTest.typeAndLogin(user.getAttribute("id"), "Passw0rd"));
                Screens.until(() -> notice.equals(shownNotice()));
                // After the wait, the assert makes a timeout fail with both texts shown.
                assertEquals(notice, shownNotice());
            } finally {
                user.removeAttribute("loginOccasion");
            }
        }
    }

    /** The message of the app's dialog that shows one now (a wait pop may have come after it). */
    private static String shownNotice() {
        // Walks the dialogs shown so far in ShadowDialog's order and takes the first one still
        // showing that has a message view, so a wait popup without R.id.message is passed over.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.findViewById(R.id.message);
            if (d.isShowing() && message != null) {
                return message.getText().toString();
            }
        }
        // A null result makes notice.equals(...) false, so Screens.until keeps waiting.
        return null;
    }
}
