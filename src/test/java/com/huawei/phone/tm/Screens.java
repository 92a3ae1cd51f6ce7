package com.huawei.phone.tm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** Runs screens as the app starts them: waits for background work and reads the next screen started. */
public final class Screens {
    private Screens() {
    }

    /** Lets the main looper and the app's threads run until the activity starts another, or 20 s pass. */
    public static Intent next(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(50);
        }
        return next;
    }

    /** Starts (create, start, resume, visible) the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        com.huawei.phone.tm.home.activity.App.hostTabs();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The message of the app's dialog shown last. */
    public static String dialogMessage() {
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Lets the main looper and the app's threads run until the condition gives a value (not null, not false), or 20 s pass. */
    public static <T> T until(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        T value = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
        }
        return value;
    }

    /** The code the stand-in last sent by SMS or e-mail to that number, address or account. */
    public static String inbox(String to) throws Exception {
        Scanner in = new Scanner(new URL("http://127.0.0.1:18082/inbox?to=" + to).openStream()).useDelimiter("\\A");
        return in.hasNext() ? in.next() : "";
    }

    /** The stand-in's data (it runs outside Robolectric's class loader). */
    public static Element standInData() throws Exception {
        Object at = ClassLoader.getSystemClassLoader().loadClass("standin.StandIn");
        for (String name : new String[] {"server", "epg", "root"}) {
            Field f = (at instanceof Class ? (Class<?>) at : at.getClass()).getDeclaredField(name);
            f.setAccessible(true);
            at = f.get(at instanceof Class ? null : at);
        }
        return (Element) at;
    }

    /** Gives a user of the stand-in's data these products (a paid state, which only a test sets) before it logs in. */
    public static void holds(String user, String products) throws Exception {
        standin.StandIn.start(); // the test class's first start resets the data
        NodeList users = standInData().getElementsByTagName("user");
        for (int i = 0; i < users.getLength(); i++) {
            if (((Element) users.item(i)).getAttribute("id").equals(user)) {
                ((Element) users.item(i)).setAttribute("subscribed", products);
            }
        }
    }

    /** Types into each field in turn; leaving a field checks it, as the screens do on focus loss. */
    public static void type(Activity screen, int[] fields, String... values) {
        for (int i = 0; i < fields.length; i++) {
            EditText edit = (EditText) screen.findViewById(fields[i]);
            edit.setText(values[i]);
            edit.requestFocus();
        }
    }

    /** Waits for the tick a screen shows beside a field it (or the server) accepted. */
    public static boolean ticked(Activity screen, int image) throws Exception {
        return until(() -> {
            Drawable tick = ((ImageView) screen.findViewById(image)).getDrawable();
            return tick != null && shadowOf(tick).getCreatedFromResId() == R.drawable.register_right;
        });
    }
}
