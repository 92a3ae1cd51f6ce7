package com.huawei.uicommon.tm.util;

import android.os.Handler;

/**
 * Holds the handler of the screen that opened the buy flow, so the buy screens can report back to it.
 */
public class HandlerUtil {
    private static HandlerUtil instance = new HandlerUtil();

    private Handler handler;

    public static HandlerUtil getHandlerInstance() {
        return instance;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
