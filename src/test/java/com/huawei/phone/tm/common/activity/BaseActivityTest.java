package com.huawei.phone.tm.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.Screens;
import com.huawei.phone.tm.login.activity.LoginActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.start();
    }

    @Test
    public void exitDialogLogsOutAndCloses() throws Exception {
        Screens.next(LoginActivityTest.typeAndLogin("unifi01", "Passw0rd"));
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        screen.showDialog(1);
        assertEquals(screen.getString(R.string.quit_prompt_message), Screens.dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        Screens.dialogMessage();
        assertTrue(screen.isFinishing());
    }
}
