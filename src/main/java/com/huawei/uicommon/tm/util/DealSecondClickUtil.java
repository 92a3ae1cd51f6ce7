/*
 * Keeps click state for the whole process in static fields: a debounce timestamp, and a mutex flag
 * that callers set and read.
 */
package com.huawei.uicommon.tm.util;

public class DealSecondClickUtil {
    private static long lastClickTime;

    private static boolean hasMutex = false;

    /**
     * True when the gap since the last accepted click is positive and below time. Only accepted
     * clicks update lastClickTime, so with time 500, clicks at 0, 300 and 600 give false, true and
     * false.
     */
    public static boolean isFastDoubleClick(long time) {
        long curTime = System.currentTimeMillis();

        long timeD = curTime - lastClickTime;

        if (0 < timeD && timeD < time) {

            return true;
        }

        lastClickTime = curTime;

        return false;
    }

    public static void setMutexClick(boolean mtx) {
        hasMutex = mtx;
    }

    public static boolean getMutexClick() {
        return hasMutex;
    }
}
