package com.huawei.phone.tm.vod.model;

/**
 * 回调授权成功-->付费节目订购
 */
public interface BuyListCallBack
{
    /**
     * 授权成功
     */
    void authorationSuccess();
}
