package launcher;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.StartupActivity;
import com.huawei.phone.tm.home.activity.App;
import com.huawei.phone.tm.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the README's start command: starts the middleware stand-in, launches StartupActivity through
 * MyApplication under Robolectric, runs its looper and background work, launches each activity the app starts, and
 * prints what each screen shows (with a PNG under target/screens). On the login screen it types the account given by
 * -Duser / -Dpassword (defaults: the stand-in's user unifi01) and presses the login button, as a person would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIn.start();
        App.hostTabs();
        Activity current = Robolectric.buildActivity(StartupActivity.class).setup().get();
        for (int screen = 1; screen <= 8 && current != null; screen++) {
            settle();
            show(screen, current);
            startServices();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null && typeLogin(current)) {
                settle();
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    /** Runs the services the app asked the system to start that the manifest declares, as the system would. */
    private static void startServices() throws Exception {
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            if (RuntimeEnvironment.getApplication().getPackageManager().resolveService(i, 0) == null) {
                continue;
            }
            Class<? extends Service> type = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, i).create().startCommand(0, 1);
            System.out.println("  (service started: " + type.getSimpleName() + ")");
        }
    }

    /** Lets the main looper and the app's background threads run until the screen stops changing. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }

    private static boolean typeLogin(Activity activity) {
        if (!(activity instanceof LoginActivity)) {
            return false;
        }
        ((EditText) activity.findViewById(R.id.login_name_edt)).setText(System.getProperty("user", "unifi01"));
        ((EditText) activity.findViewById(R.id.login_psd_edt)).setText(System.getProperty("password", "Passw0rd"));
        System.out.println("  (typed the account and pressed the login button)");
        activity.findViewById(R.id.login_login_btn).performClick();
        return true;
    }

    private static void show(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== Screen " + screen + ": " + activity.getClass().getName());
        List<View> views = new ArrayList<View>();
        collect(root, views);
        for (View v : views) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                System.out.println("  " + ((TextView) v).getText());
            }
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
            FileOutputStream out = new FileOutputStream(png);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("  (picture: " + png.getPath() + ")");
        }
    }

    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), into);
            }
        }
    }
}
