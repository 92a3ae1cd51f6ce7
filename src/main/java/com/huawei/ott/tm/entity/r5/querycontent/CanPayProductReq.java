/*
 * Builds a CancelPayProductReq XML message for the EPG server that carries a single subscription
 * key.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * 功能简述:<br/>
 * 发送给EPG服务器的取消订购产品请求实体类
 */

public class CanPayProductReq implements RequestEntity {

    private static final long serialVersionUID = -2674840169714759473L;

    /**
     * The only value this request sends.
     */
    private String subscriptionKey;

    public CanPayProductReq()
    {

    }

    public String getSubscriptionKey()
    {
        return subscriptionKey;
    }

    public void setSubscriptionKey(String subscriptionKey)
    {
        this.subscriptionKey = subscriptionKey;
    }

    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();
        message.append("<CancelPayProductReq>" + "\r\n");
        // TextUtils.isEmpty is true for both null and zero-length strings. An unset key therefore
        // gives a message with only the opening and closing root tags.
        if (!TextUtils.isEmpty(subscriptionKey))
        {
            message.append("<subscriptionKey>");
            message.append(subscriptionKey);
            message.append("</subscriptionKey>" + "\r\n");
        }
        message.append("</CancelPayProductReq>" + "\r\n");
        return message.toString();
    }
}
