/*
 * Wraps one window and makes it wake and stay lit by setting two layout flags on it.
 */
package com.huawei.phone.tm.player.common;

import android.content.ContentResolver;
import android.view.Window;
import android.view.WindowManager;

public class WindowLock
{
    private Window currentWinodw = null;
    
    private ContentResolver contentResolver = null;
    
    public WindowLock(Window object, ContentResolver Resolver)
    {
        this.contentResolver = Resolver;
        this.currentWinodw = object;
    }

    public void setUnlocked()
    {
        // The attributes are edited and then written back, because the change only applies once
        // setAttributes is called. A null window passed to the constructor makes this throw
        // NullPointerException.
        android.view.WindowManager.LayoutParams winParams = currentWinodw.getAttributes();
        winParams.flags |= WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        winParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        currentWinodw.setAttributes(winParams);
        
        setLockPatternEnabled(false);
    }

    private void setBoolean(String key, boolean value)
    {
    }

    public void setLockPatternEnabled(boolean enabled)
    {
        setBoolean("lock_pattern_autolock", enabled);
    }
   
}
