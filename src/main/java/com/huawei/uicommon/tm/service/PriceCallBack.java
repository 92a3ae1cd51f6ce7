package com.huawei.uicommon.tm.service;

/**
 * Has a single no-argument method, so an anonymous class can implement it.
 */
public interface PriceCallBack
{
    /**
     * vod list price callback
     */
    public abstract void handleListener();
}
