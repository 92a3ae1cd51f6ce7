/*
 * Drives registration from the login screen: the register type screen, the mobile or email form,
 * the code read from Screens.inbox, the result dialog and a sign-in with the new account. Other
 * tests cover refused numbers, a wrong code, a new SMS user completing details and signing the
 * terms, and the wait popup when hesa is empty in the config. registerWith does the common first
 * steps and hands back whichever screen the entered number or address leads to. Each test uses its
 * own number or address, because all of them share the accounts StandIn holds.
 */
package com.huawei.phone.tm.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.huawei.ott.tm.entity.config.Categories;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.Screens;
import com.huawei.phone.tm.home.activity.App;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.more.MoreLogin;
import com.huawei.phone.tm.more.activity.MoreActivity;
import com.huawei.uicommon.tm.view.WaitView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class RegisterationActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.start();
    }

    /** From the login screen's register button to the screen the register type dialog opens for that entry. */
    private static <T extends Activity> T registerWith(int field, String value) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_register_btn).performClick();
        // The field id passed in decides the path: a phone field leads to RegisterationActivity,
        // an email field to EmailRegisterActivity.
        Activity type = Screens.open(Screens.next(login));
        ((EditText) type.findViewById(field)).setText(value);
        type.findViewById(R.id.btn_submit).performClick();
        Intent next = Screens.next(type);
        // Screens.next gives null when the type screen starts nothing, as for a refused number,
        // and the helper then returns null. T is inferred from the caller's variable, so expecting
        // the wrong screen fails with a ClassCastException.
        return next == null ? null : Screens.<T>open(next);
    }

    @Test
    public void mobileNumberRegistersWithTheSmsCodeThenLogsIn() throws Exception {
        RegisterationActivity reg = registerWith(R.id.login_usertype_phone_edt, "0111222333");
        // The code field is left empty at first and filled only once the SMS has arrived.
        Screens.type(reg, new int[] {R.id.registeration_full_name, R.id.registeration_password,
            R.id.registeration_confirm_password, R.id.registeration_email_address, R.id.reg_vertication_code_edt},
            "New Viewer", "Secret12", "Secret12", "viewer@mail.test", "");
        reg.findViewById(R.id.reg_send_code_btn).performClick();
        // The code is sent to Screens.inbox for the number, so waiting for a non-empty inbox keeps
        // the test from reading it before the send has finished.
        Screens.until(() -> !Screens.inbox("0111222333").isEmpty());
        ((EditText) reg.findViewById(R.id.reg_vertication_code_edt)).setText(Screens.inbox("0111222333"));
        ((CheckBox) reg.findViewById(R.id.eula_checkbox)).setChecked(true);
        reg.findViewById(R.id.reg_btn).performClick();
        // Waiting for the number to appear and then comparing the whole text tells "not shown yet"
        // apart from "shown with the wrong words".
        Screens.until(() -> Screens.dialogMessage().contains("0111222333"));
        assertEquals("You are registered. Your user ID is \"0111222333\". Please use it to sign in.", Screens.dialogMessage());
        // The new credentials must lead straight to MainActivity.
        Intent main = Screens.next(LoginActivityTest.typeAndLogin("0111222333", "Secret12"));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // the new user's account and reminders
        MoreActivity more = (MoreActivity) App.tab(Screens.<MainActivity>open(main), MainActivity.SWITCH_ACTIVITY_MORE);
        assertEquals("0111222333", MoreLogin.text(MoreLogin.tap(more, R.id.account_layout).getWindow().getDecorView(), R.id.account_name));
        // A freshly registered account must show the reminder time "5 minutes".
        assertEquals("5 minutes", MoreLogin.text(MoreLogin.tap(more, R.id.remind_layout).getWindow().getDecorView(), R.id.remindTime));
    }

    @Test
    public void withNoSubnetConfiguredTheFormIsNotLeftBehindTheWaitPopup() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_register_btn).performClick();
        Activity type = Screens.open(Screens.next(login));
        ((EditText) type.findViewById(R.id.login_usertype_phone_edt)).setText("0111222444");
        type.findViewById(R.id.btn_submit).performClick();
        // The form's intent is taken before hesa is cleared, so only the form's own setup runs
        // with no subnet configured.
        Intent next = Screens.next(type);
        Categories categories = ConfigDataUtil.getInstance().getConfig().getCategorys();
        String hesa = categories.getHesa();
        categories.setHesa(""); // so no terms are queried, and no reply comes to dismiss a wait popup
        try {
            RegisterationActivity reg = Screens.open(next);
            // mwaitView is private and is read by reflection. If the form had shown it and waited
            // for a reply, it would still be showing at this point.
            assertFalse(((WaitView) ReflectionHelpers.getField(reg, "mwaitView")).isShowing());
        } finally {
            // The config is a singleton that the other tests share, so the original hesa value is
            // put back even when the assertion fails.
            categories.setHesa(hesa);
        }
    }

    @Test
    public void badOrTakenNumbersAndAWrongCodeShowTheAppsMessages() throws Exception {
        // A three-digit number is refused on the type screen itself, so no next screen opens and
        // registerWith returns null.
        assertEquals(null, registerWith(R.id.login_usertype_phone_edt, "123"));
        assertEquals("This mobile number is invalid. ", Screens.dialogMessage());
        // The returned screen is ignored; only the dialog text matters for a number that is
        // already taken.
        registerWith(R.id.login_usertype_phone_edt, "0123456789"); // unifi01's number
        assertEquals("This mobile number already exists. ", Screens.dialogMessage());
        RegisterationActivity reg = registerWith(R.id.login_usertype_phone_edt, "0111999000");
        // The passwords differ in case ("secret" against "Secret12"), and 000000 is a code that
        // was never requested.
        Screens.type(reg, new int[] {R.id.registeration_full_name, R.id.registeration_password,
            R.id.registeration_confirm_password, R.id.registeration_email_address, R.id.reg_vertication_code_edt},
            "New Viewer", "secret", "Secret12", "other@mail.test", "000000");
        Screens.ticked(reg, R.id.reg_emailadd_checkout_img);
        ((CheckBox) reg.findViewById(R.id.eula_checkbox)).setChecked(true);
        reg.findViewById(R.id.reg_btn).performClick();
        // This is asserted straight after the click, with no wait, so the lowercase password is
        // refused on the device before any request is made.
        assertEquals(reg.getString(R.string.password_invalid), ShadowToast.getTextOfLatestToast());
        // Only the password and name are typed again; the confirm field keeps Secret12, so the two
        // now match and the request goes out with the wrong code.
        Screens.type(reg, new int[] {R.id.registeration_password, R.id.registeration_full_name}, "Secret12", "New Viewer");
        reg.findViewById(R.id.reg_btn).performClick();
        // until returns the condition's value, so a timeout fails this assertion and does not pass
        // silently.
        assertTrue(Screens.until(() -> Screens.dialogMessage().startsWith("Registration failed.")));
    }

    @Test
    public void emailRegistersSendsTheActivationMailAndLogsInOnceActivated() throws Exception {
        EmailRegisterActivity reg = registerWith(R.id.login_usertype_email_edt, "mail.user@mail.test");
        Screens.type(reg, new int[] {R.id.emailreg_registeration_full_name, R.id.emailreg_registeration_password,
            R.id.emailreg_registeration_confirm_password, R.id.emailreg_registeration_mobile_number,
            R.id.emailreg_registeration_full_name}, "Mail User", "Secret12", "Secret12", "0111333444", "Mail User");
        Screens.ticked(reg, R.id.emailreg_mobilenum_checkout_img);
        ((CheckBox) reg.findViewById(R.id.emailreg_eula_checkbox)).setChecked(true);
        reg.findViewById(R.id.emailreg_reg_btn).performClick();
        // Email registration ends with the activation link being sent, not with a user ID.
        assertTrue(Screens.until(() -> Screens.dialogMessage().equals(reg.getString(R.string.send_activelink_success))));
        Screens.next(LoginActivityTest.typeAndLogin("mail.user@mail.test", "Secret12"));
        assertEquals(reg.getString(R.string.email_no_actived_note), Screens.dialogMessage());
        // the link in the mail
        java.net.HttpURLConnection link = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:18082/EPG/XML/CheckEmailReceipt").openConnection();
        // setDoOutput together with writing to the output stream turns the request into a POST
        // that carries the XML body; the random value is what Screens.inbox holds for the address.
        link.setDoOutput(true);
        link.getOutputStream().write(("<CheckEmailReceiptReq><loginName>mail.user@mail.test</loginName><random>"
                + Screens.inbox("mail.user@mail.test") + "</random></CheckEmailReceiptReq>").getBytes("UTF-8"));
        // getResponseCode sends the request, and 200 must come back before the second sign-in is
        // tried.
        assertEquals(200, link.getResponseCode());
        Intent main = Screens.next(LoginActivityTest.typeAndLogin("mail.user@mail.test", "Secret12"));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void newSmsUserCompletesTheDetailsAndSignsTheTerms() throws Exception {
        // This number signs in to an account that still lacks its details, so the next screen is
        // CompleteSMSUserinfoActivity.
        Intent next = Screens.next(LoginActivityTest.typeAndLogin("0122334455", "Passw0rd"));
        CompleteSMSUserinfoActivity complete = Screens.open(next);
        Screens.type(complete, new int[] {R.id.smscomplete_registeration_full_name, R.id.smscomplete_registeration_email_address,
            R.id.smscomplete_registeration_full_name}, "Sms Viewer", "sms.viewer@mail.test", "Sms Viewer");
        // Clicking the checkbox, unlike setChecked, also runs its click listener; the test then
        // waits for eULAId to be set before submitting.
        complete.findViewById(R.id.smscomplete_eula_checkbox).performClick();
        Screens.until(() -> ReflectionHelpers.getField(complete, "eULAId") != null);
        complete.findViewById(R.id.smscomplete_reg_btn).performClick();
        assertEquals(MainActivity.class.getName(), Screens.next(complete).getComponent().getClassName());
        // the terms are signed in the background as the main screen opens
        Screens.until(() -> {
            // The user records are read straight from the data Screens.standInData returns, and a
            // non-empty eula attribute on this user's element counts as the terms being signed.
            NodeList users = Screens.standInData().getElementsByTagName("user");
            for (int i = 0; i < users.getLength(); i++) {
                Element user = (Element) users.item(i);
                if (user.getAttribute("id").equals("0122334455") && !user.getAttribute("eula").isEmpty()) {
                    return true;
                }
            }
            return false;
        });
        Intent main = Screens.next(LoginActivityTest.typeAndLogin("0122334455", "Passw0rd"));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // "0" confirms that no re-sign screen would follow this sign-in.
        assertEquals("0", main.getStringExtra("isneedeula"));
    }
}
