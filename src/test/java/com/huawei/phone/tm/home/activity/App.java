package com.huawei.phone.tm.home.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.StartupActivity;
import com.huawei.phone.tm.login.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import standin.StandIn;

/** Runs the app as a user would: start, log in with a data-file user, and follows started screens. */
public final class App {

    private App() {
    }

    /** Idles the main looper until cond holds (background requests reply on other threads), 20 s at most. */
    public static <T> T until(Callable<T> cond) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        T value = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            value = cond.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(30);
        }
        return value;
    }

    /** The next activity a screen started, built and resumed, or null. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(final Activity from, final Class<A> type) throws Exception {
        Intent intent = until(new Callable<Intent>() {
            public Intent call() {
                Intent i = shadowOf(from).peekNextStartedActivity();
                return i != null && type.getName().equals(i.getComponent().getClassName())
                        ? shadowOf(from).getNextStartedActivity() : null;
            }
        });
        assertNotNull("no " + type.getSimpleName() + " started", intent);
        ActivityController<A> c = Robolectric.buildActivity(type, intent);
        return c.setup().get();
    }

    /** From the app's start to the main screen, logged in as the data file's unifi01. */
    public static MainActivity login() throws Exception {
        StandIn.start();
        StartupActivity start = Robolectric.buildActivity(StartupActivity.class).setup().get();
        LoginActivity login = next(start, LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_name_edt)).setText("unifi01");
        ((EditText) login.findViewById(R.id.login_psd_edt)).setText("Passw0rd");
        login.findViewById(R.id.login_login_btn).performClick();
        return next(login, MainActivity.class);
    }
}
