/*
 * Checks the account screen's forms for the password, the parental PIN and the purchase PIN of
 * unifi01. Each form is opened with tap, its old, new and repeat fields are filled through fill,
 * and then it is submitted. Success is read from the toast and refusals from the dialog text. The
 * rules checked are a mismatch, too short a value, a wrong current PIN and 123456 as the purchase
 * PIN; each PIN can then be reset with the account password.
 */
package com.huawei.phone.tm.more.activity.account;

import static com.huawei.phone.tm.more.MoreLogin.dialogText;
import static com.huawei.phone.tm.more.MoreLogin.tap;
import static com.huawei.phone.tm.more.MoreLogin.toast;
import static com.huawei.phone.tm.more.MoreLogin.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.more.MoreLogin;
import com.huawei.phone.tm.more.activity.IPTVAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account password, parental PIN and purchase PIN, changed and reset from the account screen. */
@RunWith(RobolectricTestRunner.class)
public class PasswordAndPinTest {

    /**
     * Types values[i] into fields[i]; values must have at least as many entries as fields, or
     * indexing throws.
     */
    private static void fill(Activity screen, int[] fields, String... values) {
        for (int i = 0; i < fields.length; i++) {
            type(screen, fields[i], values[i]);
        }
    }

    /**
     * Field ids in old, new, repeat order, matching the order of fill's values.
     */
    private static final int[] PASSWORD = {R.id.account_old_psd_edt, R.id.account_new_psd_edt, R.id.account_re_psd_edt};

    private static final int[] PARENTAL = {R.id.parent_control_old_psd_edt, R.id.parent_control_new_psd_edt,
        R.id.parent_control_re_psd_edt};

    private static final int[] PURCHASE = {R.id.purchase_pin_old_psd_edt, R.id.purchase_pin_new_psd_edt,
        R.id.purchase_pin_re_psd_edt};

    /** Changes the password through the screen and returns the toast it shows. */
    private static String changePassword(IPTVAccountActivity account, String old, String now) throws Exception {
        // The new value goes into both the new and repeat fields, so the match rule passes.
        Activity change = tap(account, R.id.account_change_psw_txt);
        fill(change, PASSWORD, old, now, now);
        change.findViewById(R.id.account_ok_gone_btn).performClick();
        return toast();
    }

    @Test
    public void passwordChangeClearsTheSavedOneAndRulesRefuseMismatchOrShort() throws Exception {
        IPTVAccountActivity account = tap(MoreLogin.moreTab("unifi01"), R.id.account_layout);
        assertEquals("Password changed. Please use the new password next time you sign in.",
                changePassword(account, "Passw0rd", "Newpass1"));
        // After a change, the password stored for the user is empty, so the old one is not kept
        // for the next sign-in.
        assertEquals("", SQLiteUtils.getInstance().queryUserInfoByUserName(account, "unifi01").getUserPsw());
        // Changing back means the checks below start again from Passw0rd.
        changePassword(account, "Newpass1", "Passw0rd");

        Activity change = tap(account, R.id.account_change_psw_txt);
        // Newpass1 and Newpass2 differ, so a mismatch dialog is expected.
        fill(change, PASSWORD, "Passw0rd", "Newpass1", "Newpass2");
        change.findViewById(R.id.account_ok_gone_btn).performClick();
        assertTrue(dialogText().startsWith("The new password and confirmation password do not match"));
        // The same form is reused; abc has three characters, below the lower limit given in the
        // message.
        fill(change, PASSWORD, "Passw0rd", "abc", "abc");
        change.findViewById(R.id.account_ok_gone_btn).performClick();
        assertTrue(dialogText().startsWith("The new password length must be between 6 to 12"));
    }

    @Test
    public void parentalPinChangesThenResetsAndRefusesWrongOrShortPin() throws Exception {
        IPTVAccountActivity account = tap(MoreLogin.moreTab("unifi01"), R.id.account_layout);
        Activity pin = tap(account, R.id.parent_control_change_psw_txt);
        // 12345 has five characters, so the old PIN fails the six-character rule.
        fill(pin, PARENTAL, "12345", "654321", "654321");
        pin.findViewById(R.id.parent_control_ok_gone_btn).performClick();
        assertTrue(dialogText().startsWith("The old password must contain 6 characters"));
        // 111111 has the right length but is not the current parental PIN.
        fill(pin, PARENTAL, "111111", "654321", "654321");
        pin.findViewById(R.id.parent_control_ok_gone_btn).performClick();
        assertTrue(dialogText().contains("Invalid parental control password"));
        fill(pin, PARENTAL, "123456", "654321", "654321");
        pin.findViewById(R.id.parent_control_ok_gone_btn).performClick();
        assertEquals("Parental PIN changed.", toast());

        // The reset form is opened from the PIN form and asks for the account password.
        Activity reset = tap(pin, R.id.parent_control_reset_gone_btn);
        type(reset, R.id.reset_account_control_re_psd_edt, "Passw0rd");
        reset.findViewById(R.id.reset_parent_control_ok_gone_btn).performClick();
        assertEquals("Parental PIN reset.", toast());
    }

    @Test
    public void purchasePinChangesThenResetsAndRefusesTheDefaultPin() throws Exception {
        IPTVAccountActivity account = tap(MoreLogin.moreTab("unifi01"), R.id.account_layout);
        Activity pin = tap(account, R.id.purchase_pin_txt);
        // 123456 is refused as the new purchase PIN even when it equals the old one.
        fill(pin, PURCHASE, "123456", "123456", "123456");
        pin.findViewById(R.id.purchase_pin_ok_gone_btn).performClick();
        assertTrue(dialogText().startsWith("123456 is not allow to be set as Purchase PIN"));
        fill(pin, PURCHASE, "123456", "654321", "654321");
        pin.findViewById(R.id.purchase_pin_ok_gone_btn).performClick();
        assertEquals("Purchase PIN changed.", toast());

        // The purchase PIN is reset with the account password, just as the parental PIN is.
        Activity reset = tap(pin, R.id.purchase_pin_reset_gone_btn);
        type(reset, R.id.reset_account_purchase_pin_edt, "Passw0rd");
        reset.findViewById(R.id.reset_purchase_pin_ok_gone_btn).performClick();
        assertEquals("Purchase PIN reset.", toast());
    }
}
