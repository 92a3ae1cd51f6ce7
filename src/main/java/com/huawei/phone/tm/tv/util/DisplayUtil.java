/*
 * Reads the default display's metrics once, when built from an Activity context, and caches the
 * width, height, density, density DPI and scaled density. It converts between pixels and dip or sp
 * using those cached factors. Each conversion scales the value, adds 0.5 and truncates to int,
 * which rounds non-negative results to the nearest whole unit.
 */
package com.huawei.phone.tm.tv.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.huawei.ott.tm.utils.Logger;

/**
 * 获取屏幕信息类
 */
public class DisplayUtil {

    private Context mContext;
    private int width;
    private int height;
    private float density;
    private int densityDPI;
    private float scaledDensity;

    private static final String TAG = "DisplayUtil";

    public DisplayUtil(Context context) {
        this.mContext = context;
        // The context is cast to Activity to reach its window manager, so any other Context type
        // fails here; the values are read once and not refreshed afterwards.
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(metric);
        this.width = metric.widthPixels;
        this.height = metric.heightPixels;
        this.density = metric.density;
        this.densityDPI = metric.densityDpi;
        this.scaledDensity = metric.scaledDensity;

        Logger.i(TAG, "width: " + width);
        Logger.i(TAG, "height: " + height);
        Logger.i(TAG, "density: " + density);
        Logger.i(TAG, "scaledDensity: " + scaledDensity);
        Logger.i(TAG, "densityDPI: " + densityDPI);
    }

    public int getScreenWidth() {
        return this.width;
    }

    public int getScreenHeight() {
        return this.height;
    }

    public float getScreenDensity() {
        return this.density;
    }

    public int getScreenDensityDPI() {
        return this.densityDPI;
    }

    public float getScreenScaledDensity() {
        return this.scaledDensity;
    }

    /**
     * 将dip转换为象素的单位
     * 
     * @param dipValue
     *            : dip值
     * @return 单位是像素（px）的值
     */
    public int dipTopx(float dipValue) {
        // Example: at density 1.5, 10 dip gives 15.0 + 0.5 = 15.5, which truncates to 15 px.
        return (int) (this.density * dipValue + 0.5f);
    }

    /**
     * 将象素单位转换为dip
     * 
     * @param pxValue
     *            : 属于px单位的值
     * @return 等同于传入的值，单位是DIP
     */
    public int pxTodip(float pxValue) {
        // Example: at density 1.5, 25 px gives 16.67 + 0.5 = 17.17, which truncates to 17 dip.
        return (int) (pxValue / this.density + 0.5f);
    }

    /**
     * 将象素转换为SP
     * 
     * @param pxValue
     *            : 属于PX单位的值
     * @return 等同于传入的值，单位是SP
     */
    public int pxTosp(float pxValue) {
        // Divides by scaledDensity rather than density, so the result follows the user's font
        // scale as well as the screen density.
        return (int) (pxValue / this.scaledDensity + 0.5f);
    }

    /**
     * 将SP转换为象素
     * 
     * @param spValue
     *            : 值，单位是SP
     * @return 等同于传入的值，单位是PX
     */
    public int spTopx(float spValue) {
        return (int) (this.scaledDensity * spValue + 0.5f);
    }
}
