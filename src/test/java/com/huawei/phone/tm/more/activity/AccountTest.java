/*
 * Tests the account screen reached from the More tab: the stay-signed-in switch stored through
 * SQLiteUtils, signing out back to login, the parental level changed behind a PIN, and a hesa
 * user's edits to name, email and mobile number. Each test signs in fresh with moreTab and opens
 * the screen with tap, which sleeps 850 ms because screens ignore taps within 800 ms; the same
 * sleep comes before later clicks on one screen. Replies are read with toast and dialogText, which
 * run the main looper for up to 20 s.
 */
package com.huawei.phone.tm.more.activity;

import static com.huawei.phone.tm.more.MoreLogin.dialogText;
import static com.huawei.phone.tm.more.MoreLogin.moreTab;
import static com.huawei.phone.tm.more.MoreLogin.next;
import static com.huawei.phone.tm.more.MoreLogin.tap;
import static com.huawei.phone.tm.more.MoreLogin.toast;
import static com.huawei.phone.tm.more.MoreLogin.type;
import static com.huawei.phone.tm.more.MoreLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.login.activity.LoginActivity;
import com.huawei.phone.tm.login.view.SlipButton;
import com.huawei.phone.tm.more.adapter.LevelsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account screen: stay signed in, sign out, parental level, and a HESA user's name, email and mobile. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Sends one touch event at (5, 5) inside the view with event time 0; SlipButton is toggled
     * here by touch events, not by performClick.
     */
    private static void touch(View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
    }

    @Test
    public void staySignedInIsStoredAndSignOutReturnsToLogin() throws Exception {
        IPTVAccountActivity account = tap(moreTab("unifi01"), R.id.account_layout);
        assertEquals("unifi01", text(account, R.id.account_name));
        SlipButton stay = (SlipButton) account.findViewById(R.id.account_staylogin_checkbox);
        boolean before = stay.isChecked();
        touch(stay, MotionEvent.ACTION_DOWN);
        touch(stay, MotionEvent.ACTION_UP);
        // The stored auto-login flag must flip from whatever it was before, so the test works
        // whatever earlier runs left behind.
        assertEquals(!before, SQLiteUtils.getInstance().isAutoLoginAccount(account, "unifi01"));

        // Waits past the 800 ms guard since the last tap, or the sign-out click would be ignored.
        Thread.sleep(850);
        account.findViewById(R.id.logout_btn).performClick();
        assertEquals(LoginActivity.class.getName(), next(account).getComponent().getClassName());
        assertTrue(account.isFinishing());
    }

    @Test
    public void aTapAfterACancelledDragStillTogglesStaySignedIn() throws Exception {
        IPTVAccountActivity account = tap(moreTab("unifi01"), R.id.account_layout);
        SlipButton stay = (SlipButton) account.findViewById(R.id.account_staylogin_checkbox);
        touch(stay, MotionEvent.ACTION_DOWN);
        touch(stay, MotionEvent.ACTION_MOVE);
        // DOWN, MOVE and CANCEL leave the switch in the middle of a gesture; the tap that follows
        // must still toggle it and store the flag.
        touch(stay, MotionEvent.ACTION_CANCEL); // a parent took the drag
        boolean before = stay.isChecked();
        touch(stay, MotionEvent.ACTION_DOWN);
        touch(stay, MotionEvent.ACTION_UP);
        assertEquals(!before, SQLiteUtils.getInstance().isAutoLoginAccount(account, "unifi01"));
    }

    @Test
    public void parentalLevelChangesBehindThePin() throws Exception {
        IPTVAccountActivity account = tap(moreTab("hesa03"), R.id.account_layout);
        account.findViewById(R.id.parent_control_levels_edt).performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.vod_ping_edit)).setText("111111");
        pin.findViewById(R.id.positiveButton).performClick();
        // The wrong PIN 111111 must give a toast that contains (308603); the rest of its text is
        // not checked.
        assertTrue(toast().contains("(308603)"));

        Thread.sleep(850);
        account.findViewById(R.id.parent_control_levels_edt).performClick();
        pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.vod_ping_edit)).setText("123456");
        pin.findViewById(R.id.positiveButton).performClick();
        // The levels dialog is told apart from the PIN dialog by having an R.id.list view.
        Dialog levels = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.findViewById(R.id.list) != null ? d : null;
        });
        ListView list = (ListView) levels.findViewById(R.id.list);
        // Position 1 selects the second level; the view argument is null because the list only
        // needs the position.
        list.performItemClick(null, 1, 1);
        Thread.sleep(850);
        levels.findViewById(R.id.okTextView).performClick();
        assertEquals("Parental control level changed.", toast());
        LevelsAdapter adapter = (LevelsAdapter) list.getAdapter();
        // getItem(1) is the label that was chosen, and getItemValueByKey maps it to the text the
        // level field must now show.
        assertEquals(adapter.getItemValueByKey((String) adapter.getItem(1)), text(account, R.id.parent_control_levels_edt));
    }

    @Test
    public void hesaUserChangesNameEmailAndMobileBySmsCode() throws Exception {
        IPTVAccountActivity account = tap(moreTab("hesa01"), R.id.account_layout);
        EditText name = (EditText) account.findViewById(R.id.account_full_name_edt);
        name.setText("Jane Doe");
        // IME_ACTION_NEXT on the name field is what sends the new name.
        name.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals("Full name changed.", toast());

        EditText email = (EditText) account.findViewById(R.id.account_email_address_edt);
        email.setText("");
        email.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // An empty address is refused with this dialog before any confirmation mail is sent.
        assertTrue(dialogText().startsWith("This email address is invalid"));
        email.setText("jane@mail.test");
        email.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("A confirmation email has been sent. Please check your inbox.", dialogText());

        Activity phone = tap(account, R.id.account_mobile_number_txt);
        type(phone, R.id.modify_mobile_number, "0112345679"); // checked, then edited before the reply came
        phone.findViewById(R.id.modify_mobile_number).requestFocus();
        phone.findViewById(R.id.vertication_code).requestFocus();
        type(phone, R.id.modify_mobile_number, "0112345678");
        // A fixed wait of about 2 s stands in for a condition here, because the expected outcome
        // is that the button stays disabled.
        long replied = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > replied);
        assertFalse(phone.findViewById(R.id.send_code_button).isEnabled()); // the edited number is not approved
        type(phone, R.id.modify_mobile_number, "0112345678");
        // Typing the same number again and moving focus off the field starts a fresh check, this
        // time for 0112345678, which enables send code.
        phone.findViewById(R.id.modify_mobile_number).requestFocus();
        phone.findViewById(R.id.vertication_code).requestFocus();
        waitFor(() -> phone.findViewById(R.id.send_code_button).isEnabled());
        phone.findViewById(R.id.send_code_button).performClick();
        String code = waitFor(() -> { // the code the stand-in sent to the new number
            // The \A delimiter makes next return the whole body, and an empty body returns null so
            // the wait goes on until the code has arrived.
            java.util.Scanner in = new java.util.Scanner(new java.net.URL("http://127.0.0.1:18082/inbox?to=0112345678").openStream()).useDelimiter("\\A");
            return in.hasNext() ? in.next() : null;
        });
        type(phone, R.id.vertication_code, code);
        phone.findViewById(R.id.modify_mobile_number).requestFocus();
        phone.findViewById(R.id.update_mobile_number_button).performClick();
        assertEquals("Mobile number changed.", toast());
        assertTrue(phone.isFinishing());

        com.huawei.ott.tm.MyApplication.getContext().setSubscriName(null); // the app started anew: the name is the server's
        IPTVAccountActivity again = tap(moreTab("hesa01"), R.id.account_layout);
        // The name is read again after a fresh sign-in, so it must come from the server and not
        // from the cleared local copy.
        assertTrue(waitFor(() -> "Jane Doe".equals(text(again, R.id.account_full_name_edt))));
    }

    @Test
    public void hesaNameIsSavedWhenItsFieldLosesFocus() throws Exception {
        IPTVAccountActivity account = tap(moreTab("hesa01"), R.id.account_layout);
        EditText name = (EditText) account.findViewById(R.id.account_full_name_edt);
        name.requestFocus();
        name.setText("Jane Roe");
        // Moving focus to the email field, with no editor action, must also save the name.
        account.findViewById(R.id.account_email_address_edt).requestFocus();
        assertEquals("Full name changed.", toast());
    }
}
