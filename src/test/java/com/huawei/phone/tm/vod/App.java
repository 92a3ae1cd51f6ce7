package com.huawei.phone.tm.vod;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.login.activity.LoginActivity;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import standin.StandIn;

/** Runs the app as a user does: log in on the login screen, then follow the screens it starts. */
public final class App {
    private App() {
    }

    /** Idles the main looper until {@code c} gives a non-null, non-false value, or fails after 20 s. */
    public static <T> T until(Callable<T> c) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T t = c.call();
            if (t != null && !Boolean.FALSE.equals(t)) {
                return t;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The next activity any screen started. */
    public static Intent next() throws Exception {
        return until(() -> shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity());
    }

    public static <A extends Activity> A open(Class<A> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Logs in with the login screen and opens the main screen it starts. */
    public static MainActivity login(String user) throws Exception {
        StandIn.start();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name_edt)).setText(user);
        ((EditText) login.findViewById(R.id.login_psd_edt)).setText("Passw0rd");
        login.findViewById(R.id.login_login_btn).performClick();
        Intent main;
        do {
            main = next();
        } while (!MainActivity.class.getName().equals(main.getComponent().getClassName()));
        return open(MainActivity.class, main);
    }
}
