/*
 * Formats a size value as whole kilobytes below 1048576, or as megabytes with one decimal from
 * there up, and turns a result of "0K" into "Auto".
 */
package com.huawei.uicommon.tm.util;

import com.huawei.ott.tm.utils.Logger;

import java.text.DecimalFormat;

public class GMKProfileUtil {
    private final static String TAG = GMKProfileUtil.class.getName();
    public static String profile(int profileValue) {
        String resultValue = null;
        Logger.d(TAG, "begin profileValue" + profileValue);
        // DecimalFormat rounds half-even by default, so 512 gives 0.5, formats as "0K" and becomes
        // "Auto"; 1572864 gives "1.5M".
        if (profileValue < 1048576) {
            DecimalFormat df = new DecimalFormat("###");              
            float f = profileValue / 1024f;   
            resultValue = df.format(f) +"K";
        } else {
            DecimalFormat df = new DecimalFormat("#.#");              
            float f = profileValue / 1048576f;   
            resultValue = df.format(f) +"M";
        }
        Logger.d(TAG, "begin endValue" + resultValue);
        if ("0K".equals(resultValue)) {
            resultValue = "Auto";
        }
        return resultValue;
    }
}
