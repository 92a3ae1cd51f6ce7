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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import standin.StandIn;

/** Runs the app as a user would: start, log in with a data-file user, and follows started screens. */
public final class App {

    private App() {
    }

    /** Runs the main looper until cond holds (background requests reply on other threads), 20 s at most. */
    public static <T> T until(Callable<T> cond) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        T value = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(30)); // the clock moves as time does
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
        assertNotNull("no " + type.getSimpleName() + " started; next: " + shadowOf(from).peekNextStartedActivity()
                + ", toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                + ", dialog: " + (org.robolectric.shadows.ShadowDialog.getLatestDialog() == null ? null
                : texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())), intent);
        hostTabs();
        ActivityController<A> c = Robolectric.buildActivity(type, intent);
        return c.setup().get();
    }

    /** The texts a view shows, each followed by "|". */
    public static String texts(android.view.View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + "|";
        String s = "";
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) s += texts(((android.view.ViewGroup) v).getChildAt(i));
        return s;
    }

    /**
     * Lets LocalActivityManager start the tabs' screens: Robolectric's ActivityThread has no system context, and
     * its package manager can't say which package is the SDK sandbox (none is, here).
     */
    public static void hostTabs() throws Exception {
        Object thread = android.app.ActivityThread.currentActivityThread();
        if (ReflectionHelpers.getField(thread, "mSystemContext") != null) {
            return;
        }
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.Context sys = app.getBaseContext().createConfigurationContext(app.getResources().getConfiguration());
        final Object pm = android.app.ActivityThread.getPackageManager();
        Class<?> ipm = Class.forName("android.content.pm.IPackageManager");
        Object noSandbox = java.lang.reflect.Proxy.newProxyInstance(ipm.getClassLoader(), new Class<?>[] {ipm},
                (proxy, m, args) -> "getSdkSandboxPackageName".equals(m.getName()) ? null : m.invoke(pm, args));
        ReflectionHelpers.setField(sys, "mPackageManager", ReflectionHelpers.callConstructor(
                Class.forName("android.app.ApplicationPackageManager"),
                ClassParameter.from(Class.forName("android.app.ContextImpl"), sys), ClassParameter.from(ipm, noSandbox)));
        ReflectionHelpers.setField(thread, "mSystemContext", sys);
    }

    /** Taps the tab whose configured index is id, as a user taps the bottom bar. */
    public static Activity tab(final MainActivity main, int id) throws Exception {
        android.widget.GridView bar = (android.widget.GridView) main.findViewById(R.id.gvTopBar);
        Thread.sleep(300);
        for (int i = 0; i < bar.getCount(); i++) {
            if (bar.getItemIdAtPosition(i) == id) {
                bar.performItemClick(bar.getChildAt(i), i, id);
            }
        }
        return App.until(() -> main.getLocalActivityManager().getActivity("subActivity"));
    }

    /** From the app's start to the main screen, logged in as the data file's unifi01. */
    public static MainActivity login() throws Exception {
        return login("unifi01");
    }

    public static MainActivity login(String user) throws Exception {
        StandIn.start();
        com.huawei.ott.tm.MyApplication.toolbarId = -1; // a fresh process: the last test's tab is not reopened
        StartupActivity start = Robolectric.buildActivity(StartupActivity.class).setup().get();
        LoginActivity login = next(start, LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_name_edt)).setText(user);
        ((EditText) login.findViewById(R.id.login_psd_edt)).setText("Passw0rd");
        login.findViewById(R.id.login_login_btn).performClick();
        MainActivity main = next(login, MainActivity.class);
        services();
        return main;
    }

    /** Runs the started services the manifest declares, as the system would (the heartbeat fills the channel store). */
    @SuppressWarnings("unchecked")
    public static void services() throws Exception {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (RuntimeEnvironment.getApplication().getPackageManager().resolveService(i, 0) == null) {
                continue; // not declared: the system starts nothing
            }
            Class<? extends android.app.Service> type =
                    (Class<? extends android.app.Service>) Class.forName(i.getComponent().getClassName());
            Robolectric.buildService(type, i).create().startCommand(0, 1);
        }
    }
}
