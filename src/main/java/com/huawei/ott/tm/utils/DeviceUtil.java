package com.huawei.ott.tm.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.huawei.ott.tm.MyApplication;

/**
 * Device facts: MAC address, OS release, model and screen size.
 */
public class DeviceUtil {

    private static int screenWidth;

    private static int screenHeight;

    public String model = Build.MODEL;

    /** The Wi-Fi MAC address without colons, as StartupActivity keeps it. */
    public static String getMacAddress() {
        WifiManager wifi = (WifiManager) MyApplication.getContext().getSystemService(Context.WIFI_SERVICE);
        String mac = wifi.getConnectionInfo().getMacAddress();
        return mac == null ? null : mac.replaceAll(":", "");
    }

    public static String getRELEASE() {
        return Build.VERSION.RELEASE;
    }

    /** Reads the screen size that getScreenWidth and getScreenHeight then return. */
    public static void getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }
}
