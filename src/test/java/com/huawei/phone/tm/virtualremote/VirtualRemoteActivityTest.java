/*
 * Tests of the virtual remote screen and the Bluetooth base screen. Without an infrared emitter
 * the remote tab only shows a dialog. VirtualRemoteActivity's menu dialog toggles a stored gesture
 * setting. MenuConfigValue.getMenus gives each key an Id and two pattern arrays, and the emitter
 * test checks that key clicks and accelerometer gestures transmit those patterns. That test
 * registers a proxy infrared service in ShadowServiceManager's shared static map and removes it in
 * finally, because the first test relies on no emitter being present. BoxScreen subclasses
 * BluetoothBaseActivity to record the message codes its handler receives.
 */
package com.huawei.phone.tm.virtualremote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.IConsumerIrService;
import android.hardware.Sensor;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.home.activity.App;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.uicommon.tm.activity.BluetoothBaseActivity;
import com.huawei.uicommon.tm.util.BluetoothDataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VirtualRemoteActivityTest {

    @Test
    public void remoteTabOnAPhoneWithoutInfraredSaysSo() throws Exception {
        MainActivity main = App.login();
        App.tab(main, MainActivity.SWITCH_ACTIVITY_REMOTE);
        // With no emitter registered, the remote tab opens a dialog saying infrared is not
        // supported, and main starts no activity.
        assertTrue(App.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("not supported"));
        assertNull(org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void gestureSwitchIsKeptAndTheKeysHaveTwoCodeSets() throws Exception {
        // Built directly rather than through the tab, so the screen opens even though this phone
        // has no emitter.
        VirtualRemoteActivity remote = Robolectric.buildActivity(VirtualRemoteActivity.class).setup().get();
        remote.showMenu(null);
        CheckBox gestures = (CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.gestureTogle);
        assertTrue(gestures.isChecked()); // on until switched off
        gestures.performClick();
        // After the click, preference file "GestureStatus" holds "0" under "status"; the ""
        // default would show only if nothing had been written.
        assertEquals("0", remote.getSharedPreferences("GestureStatus", Context.MODE_PRIVATE).getString("status", ""));
        assertTrue(remote.isFinishing()); // it restarts to apply the switch

        // Keys at indices 13, 14, 16 and 19 carry Ids Left, Down, Up and Right. Key 0's Pattern1
        // has 67 values and differs from its Pattern2, so the two code sets really differ.
        List<MenuConfigValue> keys = MenuConfigValue.getMenus();
        assertEquals("Left", keys.get(13).Id);
        assertEquals("Down", keys.get(14).Id);
        assertEquals("Up", keys.get(16).Id);
        assertEquals("Right", keys.get(19).Id);
        assertEquals(67, keys.get(0).Pattern1.length);
        assertFalse(java.util.Arrays.equals(keys.get(0).Pattern1, keys.get(0).Pattern2));
    }

    /** The button a screen labels so for the blind (the remote's keys name themselves that way). */
    static View key(View root, String name) {
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches by content description, and the framework
        // matches case-insensitively by containment. The filter therefore keeps only the exact
        // name, and get() throws if no view carries it.
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.stream().filter(v -> name.contentEquals(v.getContentDescription())).findFirst().get();
    }

    @Test
    public void onAPhoneWithInfraredTheRemoteSendsTheKeysAndGesturesCodesAndVibrates() throws Exception {
        // Each transmit call's third argument, the pattern array, is appended in call order, so
        // sent.get(n) is the (n+1)th transmission.
        List<int[]> sent = new ArrayList<int[]>(); // the phone's infrared emitter: it has one and records what it sends
        // A dynamic proxy stands behind the consumer-infrared binder. hasIrEmitter answers true,
        // which makes the remote tab open VirtualRemoteActivity; transmit is recorded.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class,
                (IConsumerIrService) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[] {IConsumerIrService.class}, (p, m, a) -> {
                            if ("transmit".equals(m.getName())) {
                                sent.add((int[]) a[2]);
                            }
                            return "hasIrEmitter".equals(m.getName()) ? true : null;
                        }));
        // The finally block removes the registration from ShadowServiceManager's static
        // binderServices map. Without it, later tests in the same process would see an emitter.
        try {
            MainActivity main = App.login();
            App.tab(main, MainActivity.SWITCH_ACTIVITY_REMOTE);
            VirtualRemoteActivity remote = App.next(main, VirtualRemoteActivity.class);
            List<MenuConfigValue> keys = MenuConfigValue.getMenus();
            key(remote.getWindow().getDecorView(), "Up").performClick();
            // The first click uses Pattern1, the default set: Up is index 16, and its array is the
            // first one sent.
            assertArrayEquals(keys.get(16).Pattern1, sent.get(0));
            // The shadow vibrator reports 80 ms as the duration of the last vibration the key
            // click caused.
            assertEquals(80, org.robolectric.Shadows.shadowOf((Vibrator) remote.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

            // Choosing "Pattern2" in the menu dialog switches later key presses to the second
            // array, so the next Up sends index 16's Pattern2.
            remote.showMenu(null); // the second remote's codes
            key(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pattern2").performClick();
            key(remote.getWindow().getDecorView(), "Up").performClick();
            assertArrayEquals(keys.get(16).Pattern2, sent.get(1));

            // Three y readings (0, then -30, then 0), fed 110 ms apart, make one gesture. It sends
            // exactly one more code, Left (index 13), still in Pattern2, which brings sent to
            // three entries.
            Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER); // a hand moved left
            for (float y : new float[] {0, -30, 0}) {
                Thread.sleep(110);
                remote.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, y, 0}).build());
            }
            assertEquals(3, sent.size());
            assertArrayEquals(keys.get(13).Pattern2, sent.get(2));
        } finally { // later tests' phone has no emitter
            ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(ShadowServiceManager.class, "binderServices"))
                    .remove(Context.CONSUMER_IR_SERVICE);
        }
    }

    /** A screen on the Bluetooth base, as a box remote's would be: it keeps what its handler is told. */
    public static class BoxScreen extends BluetoothBaseActivity {
        /**
         * The msg.what values the handler receives, in arrival order.
         */
        final List<Integer> told = new ArrayList<Integer>();

        @Override
        protected void overrideHandleMessage(Message msg) {
            // Only the code is recorded, so the test can compare the sequence without any real
            // box.
            told.add(msg.what);
        }
    }

    @Test
    public void aBluetoothScreenIsToldThatNoBoxIsSavedAndThatBluetoothStaysOff() throws Exception {
        BoxScreen screen = Robolectric.buildActivity(BoxScreen.class).setup().get();
        // With no box saved, sending a key must report NO_BLUETOOTH_DEVICES.
        screen.sendMessageToSTB(0, "Up"); // no box saved yet
        // A cancelled result for request code 1 must report OPEN_BLUETOOTH_FAIL.
        screen.onActivityResult(1, Activity.RESULT_CANCELED, null); // the user did not switch Bluetooth on
        // Idling the main looper runs the posted messages before the assertion; the list must hold
        // exactly the two codes in this order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(BluetoothDataUtil.NO_BLUETOOTH_DEVICES, BluetoothDataUtil.OPEN_BLUETOOTH_FAIL), screen.told);
    }
}
