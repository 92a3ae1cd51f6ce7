/*
 * Shows toast messages through the application-wide context from MyApplication, so callers need no
 * Activity of their own. The overloads differ in whether they show text or a string resource id,
 * and in whether the duration is passed in or defaults to Toast.LENGTH_LONG; one variant also
 * plays a view animation first.
 */
package com.huawei.uicommon.tm.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.huawei.ott.tm.MyApplication;

/**
 * Activity工具类
 */
public final class ActivityUtil 
{
    private ActivityUtil(){};

    protected static void showMsg(final String msg)
    {
    	Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showMsg(final int duration, final String msg)
    {
    	Toast.makeText(MyApplication.getContext(), msg, duration).show();
    }

    public static void showMsg(final int msgResId, final int duration)
    {
    	Toast.makeText(MyApplication.getContext(), msgResId, duration).show();
    }
    
    public static void showMsg(final int msgResId)
    {
    	Toast.makeText(MyApplication.getContext(), msgResId, Toast.LENGTH_LONG).show();
    }
    /**
     * [功能简述]展示带动画的提示信息
     * @param msg
     * @param view
     * @param animationResID 动画id
     */
    public static void showMsgWithAnimation(final String msg, View view, int animationResID)
    {
        // The animation is loaded from the application context and started on the given view
        // before the toast appears, so both start together.
        Animation animation = AnimationUtils.loadAnimation(MyApplication.getContext(), animationResID);
        view.startAnimation(animation);
        
        // Delegates to the protected single-string overload, so this toast always uses
        // LENGTH_LONG.
        showMsg(msg);
    }
    
    /**
     * [功能简述]展示提示信息，错误码不参与显示
     * @param errorCode 错误码
     * @param msg 提示信息资源id
     */
    public static void showMsg(final String errorCode, final int msg)
    {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
