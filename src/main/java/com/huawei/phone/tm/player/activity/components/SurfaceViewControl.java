/*
 * Turns each touch the player surface delivers into a TOUCH_SURFACE_EVENT through the base
 * controller's sendEvent, whatever the motion action. Clicks do nothing.
 */
package com.huawei.phone.tm.player.activity.components;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.player.constants.EnumUserEventId;

public class SurfaceViewControl extends BaseViewControl
{

    private static final String TAG = SurfaceViewControl.class.getName();

    public Handler handle = new Handler()
    {
    };

    public SurfaceViewControl(BaseComponentsView surfaceview)
    {
        super(surfaceview);
    }

    /**
     * Instance initializers run after the super constructor returns, so this cast sees the
     * baseview the base class set; passing a view that is not a PlayerSurface throws
     * ClassCastException here.
     */
    private PlayerSurface surfaceview = (PlayerSurface)baseview;

    @Override
    public void onClick(View v)
    {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        Logger.d(TAG, "onTouch");

        sendEvent(EnumUserEventId.TOUCH_SURFACE_EVENT);
        // Returning false leaves the touch unconsumed by this listener.
        return false;
    }

}
