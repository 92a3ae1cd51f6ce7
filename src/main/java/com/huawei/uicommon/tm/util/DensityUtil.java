/*
 * Turns a dp value into whole pixels by the display density, rounding to nearest: 10 dp at density
 * 1.5 gives 15 px.
 */
package com.huawei.uicommon.tm.util;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels.
 */
public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
