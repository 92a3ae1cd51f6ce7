package com.huawei.ott.tm.service.r6.basicservice;

import static org.junit.Assert.assertTrue;

import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.phone.tm.Screens;
import com.huawei.phone.tm.login.activity.LoginActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;

import java.io.File;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class UpdateConfigTaskTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.start();
    }

    @Test
    public void newerConfigOnTheServerIsTakenUpAfterLogin() throws Exception {
        Element data = Screens.standInData();
        data.setAttribute("configVersion", "201303071021");
        try {
            Screens.next(LoginActivityTest.typeAndLogin("unifi01", "Passw0rd"));
            // the update starts 5 s after login; then the download is written to tempcfg.xml and copied
            Screens.until(() -> new File(RuntimeEnvironment.getApplication().getFilesDir(), "tempcfg.xml").exists());
            assertTrue(Screens.until(() -> "201303071021".equals(
                    ConfigDataUtil.getConfigFromFile().getCategorys().getConfig_Version())));
        } finally {
            data.removeAttribute("configVersion");
            UpdateConfigTask.getInstance().stop();
        }
    }
}
