/*
 * Checks both Facebook entry points: sign-in on LoginActivity, and register through
 * RegiesterTypeDialog. Neither may leave the screen it is on, which means no activity starts, no
 * dialog shows, neither screen finishes, and no Facebook id is stored.
 */
package com.huawei.phone.tm.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.Screens;
import com.huawei.phone.tm.login.view.RegiesterTypeDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.start();
    }

    /** Facebook has no session here: its callback gets onError and the app stays where it was, linking nothing. */
    @Test
    public void facebookLoginAndRegisterEndInTheSignInErrorAndStayPut() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_facebook_btn).performClick();
        // idle runs what the click posted to the main looper, so any result of it shows before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        login.findViewById(R.id.login_register_btn).performClick();
        // Register opens the type picker as an activity, which Screens.open builds and shows.
        Activity type = Screens.open(Screens.next(login));
        assertEquals(RegiesterTypeDialog.class, type.getClass());
        type.findViewById(R.id.facebook_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(type).getNextStartedActivity());
        assertFalse(login.isFinishing() || type.isFinishing());
        // The stored FB id must stay empty, showing that no Facebook account was saved.
        assertEquals("", SharedPreferenceUtil.getFBID());
    }
}
