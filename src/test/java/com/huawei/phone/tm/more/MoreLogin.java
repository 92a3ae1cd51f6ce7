package com.huawei.phone.tm.more;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.Screens;
import com.huawei.phone.tm.home.activity.App;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.login.activity.LoginActivity;
import com.huawei.phone.tm.more.activity.MoreActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.StandIn;

/**
 * Runs the More tab as a person would: signs in on the login screen against the stand-in, runs the services the
 * sign-in starts, opens the More tab from the main screen's tab bar, taps and reads what the next screens show, waiting
 * on the app's background work.
 */
public final class MoreLogin {
    private MoreLogin() {
    }

    /** The text of the view with that id under v. */
    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Signs in as the user (password Passw0rd) and taps the More tab on the main screen. */
    public static MoreActivity moreTab(String user) throws Exception {
        StandIn.start();
        com.huawei.ott.tm.MyApplication.toolbarId = -1; // a fresh process: the last test's tab is not reopened
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name_edt)).setText(user);
        ((EditText) login.findViewById(R.id.login_psd_edt)).setText("Passw0rd");
        login.findViewById(R.id.login_login_btn).performClick();
        return (MoreActivity) App.tab(App.next(login, MainActivity.class), MainActivity.SWITCH_ACTIVITY_MORE);
    }

    /** Runs the service the app started and the manifest declares (e.g. the heartbeat) until the condition holds. */
    @SuppressWarnings("unchecked")
    public static void runService(Class<? extends Service> type, Callable<Boolean> done) throws Exception {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (started.getComponent().getClassName().equals(type.getName())
                    && RuntimeEnvironment.getApplication().getPackageManager().resolveService(started, 0) != null) {
                Robolectric.buildService(type, started).create().startCommand(0, 1);
                waitFor(done);
                return;
            }
        }
        throw new AssertionError(type.getName() + " was not started");
    }

    /** Taps the view at a person's pace (screens ignore taps within 800 ms) and opens the screen it starts. */
    public static <T extends Activity> T tap(Activity from, int viewId) throws Exception {
        Thread.sleep(850);
        from.findViewById(viewId).performClick();
        return open(next(from));
    }

    /** Types the text into the screen's field. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits for the message of the next dialog (a CustomDialog), reads it and closes the dialog; null if none. */
    public static String dialogText() throws Exception {
        Dialog d = waitFor(new Callable<Dialog>() {
            public Dialog call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.message) != null ? d : null;
            }
        });
        if (d == null) {
            return null;
        }
        d.dismiss();
        return ((TextView) d.findViewById(R.id.message)).getText().toString();
    }

    /** Taps OK on the confirmation dialog the screen shows last (a CustomDialog with a positive button). */
    public static void confirm() throws Exception {
        waitFor(new Callable<View>() {
            public View call() {
                for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
                    Dialog d = ShadowDialog.getShownDialogs().get(i);
                    if (d.isShowing() && d.findViewById(R.id.positiveButton) != null) {
                        return d.findViewById(R.id.positiveButton);
                    }
                }
                return null;
            }
        }).performClick();
    }

    /** Waits for the text of the next toast, or null if none shows in 20 s. */
    public static String toast() throws Exception {
        String text = waitFor(new Callable<String>() {
            public String call() {
                return ShadowToast.getTextOfLatestToast();
            }
        });
        ShadowToast.reset();
        return text;
    }

    /** Starts (create, start, resume) the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity starts, once the replies it waits for have come (null after 20 s). */
    public static Intent next(final Activity activity) throws Exception {
        return Screens.next(activity);
    }

    /** Runs the main looper until the condition gives a value (not null, not false), for at most 20 s. */
    public static <T> T waitFor(Callable<T> condition) throws Exception {
        return Screens.until(condition);
    }
}
