/*
 * Checks that, after a login, the config update takes up a newer config version from the StandIn
 * server. The test raises the server's configVersion, empties the first nav1 list in memory, and
 * logs in. It then waits for tempcfg.xml to appear and for the encrypted config.xml to decrypt to
 * text holding the new version. Only then does it read the file through ConfigDataUtil.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.ott.tm.utils.Add3DES;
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
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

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
        // the config the login stores has lost its first VOD row; the server's has it
        ConfigDataUtil.getInstance().getCategorys().getCategory_nav1().clear();
        try {
            Screens.next(LoginActivityTest.typeAndLogin("unifi01", "Passw0rd"));
            // the update starts 5 s after login; then the download is written to tempcfg.xml and copied
            Screens.until(() -> new File(RuntimeEnvironment.getApplication().getFilesDir(), "tempcfg.xml").exists());
            // read without the app's reader until then: it deletes a config.xml that is still being written
            File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "config.xml");
            // Polls the file directly; saved gives empty text while the file is missing,
            // unreadable or fails to decrypt.
            assertTrue(Screens.until(() -> saved(saved).contains("<config_version>201303071021<")));
            assertEquals("201303071021", ConfigDataUtil.getConfigFromFile().getCategorys().getConfig_Version());
            assertEquals("1000", ConfigDataUtil.getConfigFromFile().getCategorys().getCategory_nav1().get(0).getCategoryid());
        } finally {
            data.removeAttribute("configVersion");
            // Stops the update task's singleton so that it does not keep running into the next
            // test.
            UpdateConfigTask.getInstance().stop();
        }
    }

    /**
     * Decrypts the file with the config key; a missing file, a read error or a null decrypt each
     * give an empty string.
     */
    private static String saved(File file) {
        try (InputStream in = new FileInputStream(file)) {
            InputStream plain = Add3DES.decryptFile("CONFIG_FILE_KEY_PLACEHOLDER_0000", in);
            return plain == null ? "" : new String(plain.readAllBytes());
        } catch (IOException e) {
            return "";
        }
    }
}
