package standin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The app's login chain (EDS, device group, Authenticate, QueryProfile, GetCustomizeConfig) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginChainTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.start();
    }

    /** Logs in as LoginActivity does and collects the handler's messages until {@code until} or 20 s. */
    private static List<Integer> login(String user, String password, int until) throws InterruptedException {
        final List<Integer> seen = new ArrayList<Integer>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                seen.add(msg.what);
            }
        };
        R5C03ServiceFactory.createLoginServiceProvider(handler).login(user, password, "AndroidPhone");
        long end = System.currentTimeMillis() + 20000;
        while (!seen.contains(until) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return seen;
    }

    @Test
    public void dataFileUserReachesProfileSuccess() throws Exception {
        List<Integer> seen = login("unifi01", "Passw0rd", 902);
        assertTrue(seen.toString(), seen.contains(901));
        assertTrue(seen.toString(), seen.contains(902));
    }

    @Test
    public void wrongPasswordEndsInIncorrectPasswordCode() throws Exception {
        List<Integer> seen = login("unifi01", "not-it", 917);
        assertTrue(seen.toString(), seen.contains(917));
        assertFalse(seen.toString(), seen.contains(901));
    }
}
