package com.huawei.phone.tm.virtualremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.home.activity.App;
import com.huawei.phone.tm.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VirtualRemoteActivityTest {

    @Test
    public void remoteTabOnAPhoneWithoutInfraredSaysSo() throws Exception {
        MainActivity main = App.login();
        App.tab(main, MainActivity.SWITCH_ACTIVITY_REMOTE);
        assertTrue(App.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("not supported"));
        assertNull(org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void gestureSwitchIsKeptAndTheKeysHaveTwoCodeSets() throws Exception {
        VirtualRemoteActivity remote = Robolectric.buildActivity(VirtualRemoteActivity.class).setup().get();
        remote.showMenu(null);
        CheckBox gestures = (CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.gestureTogle);
        assertTrue(gestures.isChecked()); // on until switched off
        gestures.performClick();
        assertEquals("0", remote.getSharedPreferences("GestureStatus", Context.MODE_PRIVATE).getString("status", ""));
        assertTrue(remote.isFinishing()); // it restarts to apply the switch

        List<MenuConfigValue> keys = MenuConfigValue.getMenus();
        assertEquals("Left", keys.get(13).Id);
        assertEquals("Down", keys.get(14).Id);
        assertEquals("Up", keys.get(16).Id);
        assertEquals("Right", keys.get(19).Id);
        assertEquals(67, keys.get(0).Pattern1.length);
        assertFalse(java.util.Arrays.equals(keys.get(0).Pattern1, keys.get(0).Pattern2));
    }
}
