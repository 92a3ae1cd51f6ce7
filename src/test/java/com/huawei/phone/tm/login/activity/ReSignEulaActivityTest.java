/*
 * Checks that a sign-in answered with "isneedeula" 1 leads to the re-sign screen, and that ticking
 * and submitting the terms there makes the same user's next sign-in report "0".
 */
package com.huawei.phone.tm.login.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CheckBox;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ReSignEulaActivityTest {

    /**
     * Runs once before this class's tests; the sign-ins below rely on what StandIn.start brings
     * up.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIn.start();
    }

    @Test
    public void loginAskingForNewTermsOpensReSignAndSigningClearsIt() throws Exception {
        Intent main = Screens.next(LoginActivityTest.typeAndLogin("hesa02", "Passw0rd"));
        assertEquals("1", main.getStringExtra("isneedeula"));
        // as MainActivity's onResume opens it for "isneedeula" 1
        ReSignEulaActivity eula = Robolectric.buildActivity(ReSignEulaActivity.class).setup().get();
        // The submit is clicked only once eULAId is set, because the screen does not have it
        // straight after setup.
        Screens.until(() -> eula.eULAId != null);
        ((CheckBox) eula.findViewById(R.id.resign_eula_checkbox)).setChecked(true);
        eula.findViewById(R.id.resign_eula_subbtn).performClick();
        Screens.until(() -> eula.isFinishing());
        // A second sign-in of the same account must now carry "0", which shows the signing took
        // effect on the server and did not just close the screen.
        assertEquals("0", Screens.next(LoginActivityTest.typeAndLogin("hesa02", "Passw0rd")).getStringExtra("isneedeula"));
    }
}
