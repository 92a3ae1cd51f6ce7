/*
 * A started service that warns the user with a long toast once the network signal has been weak on
 * five samples in a row. A poll runs every 3 seconds on a single scheduled thread and reads the
 * active network. On Wi-Fi the poll samples the RSSI itself. On mobile it only raises a flag, and
 * the next signal-strength callback from the phone listener takes one sample and clears the flag,
 * so mobile samples are paced by the poll. The weak-sample count, the flag and the last network
 * type are shared by both threads and guarded by the service's own lock. onStartCommand must run
 * before the poll, because it sets the connectivity manager the poll reads, and onDestroy stops
 * both sources.
 */
package com.huawei.uicommon.tm.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.CellSignalStrength;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@SuppressLint("HandlerLeak")
public class NetCheckService extends Service
{

    /**
     * Replaced on every start command, so only one poll schedule runs at a time.
     */
    private ScheduledExecutorService netService = null;
    
    /**
     * Consecutive weak samples so far, shared by the Wi-Fi and mobile paths; a strong sample
     * resets it to zero.
     */
    private int netCheckTimes = 0;

    /**
     * Number of weak samples in a row that triggers the toast: five polls 3 seconds apart, with
     * the first at once, take about 12 seconds.
     */
    private int NET_SINGAL_LIMIT = 5;

    /**
     * Set by the poll while mobile data is active and cleared once a signal callback has taken its
     * sample, so each poll allows at most one mobile sample.
     */
    private boolean mobileType = false;

    /** The network type the last poll found, so that only a switch to mobile resets the count. */
    private int lastNetType = -1;

    private ConnectivityManager connManager;

    /**
     * Registered once and kept across repeated start commands, so later starts don't add a second
     * listener.
     */
    private MyPhoneStateListener phoneListener = null;

    private class MyPhoneStateListener extends PhoneStateListener
    {
        /* Last data connection state reported by the telephony manager */
        private int mState = 0;

        @Override
        public void onDataConnectionStateChanged(int state)
        {
            super.onDataConnectionStateChanged(state);
            // Only a value of TelephonyManager.DATA_CONNECTED lets a later signal reading be
            // counted.
            mState = state;
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength)
        {
            super.onSignalStrengthsChanged(signalStrength);
            // Callbacks arrive on a different thread from the poll, so the count and flag are read
            // and changed under the service lock.
            synchronized (NetCheckService.this)
            {
                // No pending poll on mobile means this reading is ignored; this also keeps
                // readings from Wi-Fi periods out of the count.
                if (!mobileType)
                {
                    return;
                }

                // While data isn't connected the flag stays raised, so the first reading after the
                // connection comes up is the one counted.
                if (mState == TelephonyManager.DATA_CONNECTED)
                {
                    // Weak means the phone's level for the network in use (GSM, WCDMA, LTE or EVDO)
                    // is poor or none. Before Android 6 there is no level, and the GSM reading
                    // (2 * asu - 113 dBm) or the EVDO one is weak when more than 95 in magnitude:
                    // -100 dBm counts, and -90 dBm resets the count.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            ? signalStrength.getLevel() <= CellSignalStrength.SIGNAL_STRENGTH_POOR
                            : Math.abs(signalStrength.isGsm() ? 2 * signalStrength.getGsmSignalStrength() - 113
                                    : signalStrength.getEvdoDbm()) > 95)
                    {
                        netCheckTimes++;
                    }
                    else
                    {
                        netCheckTimes = 0;
                    }

                    // After the toast the count starts again from zero, so a signal that stays
                    // weak warns again every five further samples.
                    if (netCheckTimes >= NET_SINGAL_LIMIT)
                    {
                        netCheckTimes = 0;
                        netHandler.sendEmptyMessage(0);
                    }

                    // Clearing the flag here means readings between polls are dropped until the
                    // next poll raises it again.
                    mobileType = false;
                }
            }
        }

    }
    
    /**
     * The two listen flags are distinct bits, so adding them asks for both event kinds.
     * START_STICKY asks the system to restart the service after it is killed.
     */
    @SuppressWarnings("deprecation")
            @Override
            public int onStartCommand(Intent intent, int flags, int startId)
            {
                TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                if (null == phoneListener)
                {
                    phoneListener = new MyPhoneStateListener();
                    tm.listen(phoneListener,
                            PhoneStateListener.LISTEN_SIGNAL_STRENGTHS + PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
                }
                connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // A repeated start shuts down the previous executor before scheduling a new one,
                // so polls don't pile up.
                if (null != netService)
                {
                    netService.shutdown();
                }
                netService = Executors.newSingleThreadScheduledExecutor();
                netService.scheduleAtFixedRate(checkNetRunnable, 0, 3, TimeUnit.SECONDS);
                return START_STICKY;
            }

    Runnable checkNetRunnable = new Runnable()
    {
        public void run()
        {
            // No active network means the count, flag and last type are all left as they were
            // until a network appears.
            NetworkInfo netActiveInfo = connManager.getActiveNetworkInfo();
            
            if (null == netActiveInfo)
            {
                return;
            }

            synchronized (NetCheckService.this)
            {
                switch (netActiveInfo.getType())
                {
                    // connected to wifi
                    case ConnectivityManager.TYPE_WIFI:
                        mobileType = false;
                        WifiManager wifi_service = (WifiManager)getSystemService(Context.WIFI_SERVICE);
                        WifiInfo wifiInfo = wifi_service.getConnectionInfo(); 
                        // RSSI is negative dBm, so -85 counts as weak and -80 resets the count.
                        if (Math.abs(wifiInfo.getRssi()) > 81)
                        {
                            netCheckTimes++;
                        }
                        else
                        {
                            netCheckTimes = 0;
                        }

                        if (netCheckTimes >= NET_SINGAL_LIMIT)
                        {
                            netCheckTimes = 0;
                            netHandler.sendEmptyMessage(0);
                        }
                        break;
                    // connected to the mobile provider's data plan
                    case ConnectivityManager.TYPE_MOBILE:
                        // A switch from Wi-Fi discards its counts, so mobile samples start from zero.
                        if (lastNetType != ConnectivityManager.TYPE_MOBILE)
                        {
                            netCheckTimes = 0;
                        }
                        mobileType = true;
                        break;
                    default:
                        break;
                    
                }
                // Recorded only after a non-null network, so the mobile reset above fires only on
                // a real switch from another type.
                lastNetType = netActiveInfo.getType();
            }
        }
    };

    /**
     * Returning null means the service can only be started, never bound.
     */
    @Override
    public IBinder onBind(Intent arg0)
    {
        return null;
    }

    /**
     * Stops the poll and unregisters the phone listener with LISTEN_NONE, so neither source keeps
     * running after the service is gone.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (null != netService)
        {
            netService.shutdown();
        }
        if (null != phoneListener)
        {
            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            tm.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * Created when the service is instantiated on the main thread, so it posts to the main looper
     * and the poll thread can raise the toast through it. Because dispatchMessage is overridden,
     * every message shows the toast, whatever its code.
     */
    private Handler netHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            Toast.makeText(NetCheckService.this, "The signal from your network is very weak", Toast.LENGTH_LONG).show();
        }
    };

}
