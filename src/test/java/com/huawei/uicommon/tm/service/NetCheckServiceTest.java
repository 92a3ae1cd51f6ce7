/*
 * Checks under Robolectric that NetCheckService shows a warning toast after weak LTE readings but
 * not after strong ones. The test starts the service and reports mobile data as connected through
 * the telephony listener. It then calls checkNetRunnable directly, five times with strong readings
 * and five times with weak ones, giving a new reading after each call. The main looper is idled
 * before each toast check.
 */
package com.huawei.uicommon.tm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.CellSignalStrength;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NetCheckServiceTest {

    /**
     * Builds a SignalStrength with one LTE cell whose RSRP is the given value in dBm, such as -85
     * or -125.
     */
    private static SignalStrength lte(int rsrp) {
        return SignalStrengthBuilder.newBuilder().setCellSignalStrengths(Collections.<CellSignalStrength>singletonList(
                CellSignalStrengthLteBuilder.newBuilder().setRsrp(rsrp).build())).build();
    }

    /** On LTE mobile data (Robolectric's active network), one reading per poll, as the service takes them. */
    @Test
    public void onLteDataFiveWeakReadingsInARowWarnAndStrongOnesDoNot() {
        // startCommand(0, 1) passes no flags and start id 1.
        NetCheckService service = Robolectric.buildService(NetCheckService.class).create().startCommand(0, 1).get();
        ShadowTelephonyManager tm = shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE));
        // Tells the listener the service registered with the telephony manager that mobile data is
        // connected.
        tm.getListener().onDataConnectionStateChanged(TelephonyManager.DATA_CONNECTED);
        for (int i = 0; i < 5; i++) {
            service.checkNetRunnable.run();
            tm.setSignalStrength(lte(-85));
        }
        // Toasts are posted to the main looper, so it is drained before checking that the -85 dBm
        // readings raised none.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        for (int i = 0; i < 5; i++) {
            service.checkNetRunnable.run();
            tm.setSignalStrength(lte(-125));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The signal from your network is very weak", ShadowToast.getTextOfLatestToast());
    }
}
