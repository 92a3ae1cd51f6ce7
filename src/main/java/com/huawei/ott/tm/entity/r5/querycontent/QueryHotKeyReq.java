/*
 * Builds the XML body that asks for hot keys matching a typed key, with a limit set through
 * setCount.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * Asks for at most count hot keys matching key, like QuerySuggestionReq.
 */
public class QueryHotKeyReq implements RequestEntity {

    private static final long serialVersionUID = 1L;

    private int count;

    private String key;

    public void setCount(int count) {
        this.count = count;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder("<QueryHotKeyReq>");
        // The key goes before the count. With key "ab" and count 5 the body is
        // <QueryHotKeyReq><key>ab</key><count>5</count></QueryHotKeyReq>. An unset key becomes
        // "null" and an unset count becomes 0.
        message.append("<key>").append(key).append("</key>");
        message.append("<count>").append(count).append("</count>");
        message.append("</QueryHotKeyReq>");
        return message.toString();
    }
}
