/*
 * Tests the forgot-password paths from the login screen: an SMS code or an email link for plain
 * accounts, and for ids with a suffix after "@" the dialogs, migration status and network failure
 * of that path. forgot walks the login screen, ForgotPasswordActivity and ResetPasswordActivity.
 * Each test then waits on the dialog, toast or next screen the id produces, and some confirm the
 * new password by signing in. assertNotLogged scans ShadowLog, so numbers and ids used in a flow
 * must not appear in the device log. The tests that change the migration attribute on the data
 * root or the proxy port restore them in finally blocks.
 */
package com.huawei.phone.tm.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.Screens;
import com.huawei.phone.tm.home.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.net.ServerSocket;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    /**
     * Runs once before this class's tests; every reset request relies on what StandIn.start brings
     * up.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIn.start();
    }

    /** Login's "forgot password", the way to be sent the code or link, then the account name typed in. */
    private static Activity forgot(int way, String id) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_forget_psw).performClick();
        ForgotPasswordActivity choose = Screens.open(Screens.next(login));
        // way is the id of the SMS or email radio button, and it decides which reset screen
        // Screens.next finds after the id is confirmed.
        choose.findViewById(way).performClick();
        choose.findViewById(R.id.forgotpsd_btn_ok).performClick();
        ResetPasswordActivity reset = Screens.open(Screens.next(choose));
        ((EditText) reset.findViewById(R.id.edittxt_id)).setText(id);
        reset.findViewById(R.id.Comfirm_btn).performClick();
        // The confirm click is not waited on here; each caller waits for either the next screen or
        // a dialog.
        return reset;
    }

    /** The device log holds none of the values. */
    private static void assertNotLogged(String... values) {
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            for (String value : values) {
                // The log line itself is the failure message, so a failing run shows which entry
                // held the value.
                assertFalse(line.msg, line.msg.contains(value));
            }
        }
    }

    private static void assertLogsIn(String name, String password) throws Exception {
        Intent main = Screens.next(LoginActivityTest.typeAndLogin(name, password));
        // Landing on MainActivity shows that the password just set is the one the server now
        // accepts.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void smsCodeSetsANewPassword() throws Exception {
        // An SMS reset for this number opens ResetPasswordSMSActivity.
        ResetPasswordSMSActivity sms = Screens.open(Screens.next(forgot(R.id.radioButton_sms, "0133445566")));
        sms.findViewById(R.id.reset_psd_sms_edt).requestFocus();
        assertTrue(Screens.ticked(sms, R.id.resetpsd_email_checknum_img));
        sms.findViewById(R.id.resestpsd_send_code_btn).performClick();
        // The code goes to Screens.inbox for the number; until returns false on timeout, which
        // fails the test.
        assertTrue(Screens.until(() -> !Screens.inbox("0133445566").isEmpty()));
        Screens.type(sms, new int[] {R.id.reset_psd_sms_edt, R.id.reset_confirm_psd_edt,
            R.id.resetpsd_vertication_code_edt, R.id.reset_psd_sms_edt}, "NewPass1", "NewPass1",
            Screens.inbox("0133445566"), "NewPass1");
        sms.findViewById(R.id.reset_password_sms_btn).performClick();
        // The success shows only as a ResetSuccessDialog, so the wait checks the dialog's type and
        // not a message text.
        assertTrue(Screens.until(() -> ShadowDialog.getLatestDialog() instanceof ResetSuccessDialog));
        assertNotLogged("0133445566");
        assertLogsIn("0133445566", "NewPass1");
    }

    @Test
    public void emailSendsTheResetLink() throws Exception {
        ResetPasswordEmailActivity email = Screens.open(Screens.next(forgot(R.id.radioButton_email, "0198765432")));
        Screens.type(email, new int[] {R.id.resetpsd_email_edt}, "hesa01@mail.test");
        email.findViewById(R.id.resetpsd_email_subbtn).performClick();
        assertTrue(Screens.until(() -> Screens.dialogMessage().equals(email.getString(R.string.reset_psd_success))));
        // The reset mail for hesa01 must have reached the inbox with a 6-character value.
        assertTrue(Screens.inbox("hesa01").length() == 6);
    }

    @Test
    public void operatorIdIsResetThroughTheOperatorsServices() throws Exception {
        // An id with the @iptv suffix first brings up a dialog naming the masked contact number,
        // and ResetPasswordUnifiBySMS opens only after OK.
        Activity reset = forgot(R.id.radioButton_sms, "unifi03@iptv");
        assertTrue(Screens.until(() -> Screens.dialogMessage().equals("A verification code will be sent to ******0003."
                + "\nIf the contact number is invalid, please visit our Live Chat page at support.example")));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        ResetPasswordUnifiBySMS bySms = Screens.open(Screens.next(reset));
        Screens.type(bySms, new int[] {R.id.verificationCode, R.id.password, R.id.Confirmpassword}, "000000",
                "NewPass1", "NewPass1");
        Dialog shown = ShadowDialog.getLatestDialog();
        bySms.findViewById(R.id.Comfirm_btn).performClick();
        // Comparing against the dialog that was latest before the click shows that no new dialog
        // was raised during the click itself.
        assertSame(shown, ShadowDialog.getLatestDialog()); // the click returns before the service answers
        // 000000 is not the code that was sent, so the service answers with this text.
        assertTrue(Screens.until(() -> Screens.dialogMessage().equals("wrong verification code")));
        ((EditText) bySms.findViewById(R.id.verificationCode)).setText(Screens.inbox("unifi03"));
        bySms.findViewById(R.id.Comfirm_btn).performClick();
        assertTrue(Screens.until(() -> Screens.dialogMessage().equals("Success")));
        assertNotLogged("unifi03", "0123450003", "signature");
        assertLogsIn("unifi03", "NewPass1");
        // An id with another suffix gets a phone message instead of a code.
        forgot(R.id.radioButton_sms, "someone@tvos");
        assertTrue(Screens.until(() -> Screens.dialogMessage().equals("Please call 555-0100 to reset your password")));
    }

    @Test
    public void upgradedAccountIsOnlySentToTheStore() throws Exception {
        NodeList users = Screens.standInData().getElementsByTagName("user");
        for (int i = 0; i < users.getLength(); i++) {
            if (((Element) users.item(i)).getAttribute("id").equals("unifi02")) {
                ((Element) users.item(i)).setAttribute("migration", "V6");
            }
        }
        forgot(R.id.radioButton_sms, "unifi02@iptv");
        assertTrue(Screens.until(() -> Screens.dialogMessage().equals(
                "Our app has been upgraded. Download now to enjoy exciting features!")));
    }

    @Test
    public void unknownMigrationStatusClosesTheWaitPopupWithAMessage() throws Exception {
        Element data = Screens.standInData();
        // The migration attribute on the data root is set to V3 here; finally puts V2 back for the
        // other tests.
        data.setAttribute("migration", "V3");
        try {
            Activity reset = forgot(R.id.radioButton_sms, "unifi03@iptv");
            // Straight after the click the latest dialog is the wait popup, and it must be closed
            // once the error message shows.
            Dialog waitPopup = ShadowDialog.getLatestDialog();
            assertTrue(Screens.until(() -> Screens.dialogMessage().equals(reset.getString(R.string.normal_error))));
            assertFalse(waitPopup.isShowing());
        } finally {
            data.setAttribute("migration", "V2");
        }
    }

    @Test
    public void operatorIdCheckWithTheNetworkDownShowsAMessage() throws Exception {
        String proxyPort = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            // Port 0 lets the system pick a free port, and try-with-resources closes it, so
            // requests through the proxy find nothing listening there.
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            Activity reset = forgot(R.id.radioButton_sms, "unifi03@iptv");
            assertTrue(Screens.until(() -> Screens.dialogMessage().equals(reset.getString(R.string.normal_error))));
        } finally {
            // Restores the proxy port the other tests use.
            System.setProperty("http.proxyPort", proxyPort);
        }
    }

    @Test
    public void operatorIdIsSentTheLinkWhileTheScreenStaysResponsive() throws Exception {
        Activity reset = forgot(R.id.radioButton_email, "unifi03@iptv");
        // No message view means the latest dialog is still the wait popup when the click returns.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.message)); // the click returns with the wait popup
        assertTrue(Screens.until(() -> Screens.dialogMessage().equals("A link will be sent to unifi03@mail.test. Please"
                + " click the link to reset your password. If the email is invalid, please email us at"
                + " help@support.example.")));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertFalse(reset.isFinishing()); // the click returns before the service answers
        // The screen must finish, but only later; until runs the looper until isFinishing is true
        // or 20 s pass.
        assertTrue(Screens.until(reset::isFinishing));
    }
}
