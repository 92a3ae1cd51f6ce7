/*
 * Builds the XML body that asks for hot keywords, with the limit set through setCount.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * Asks for at most count hot keywords.
 */
public class GetHotKeywordsReq implements RequestEntity {

    private static final long serialVersionUID = 1L;

    private int count;

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder("<GetHotKeywordsReq>");
        // count is a primitive int, so an unset count is written as 0, giving <count>0</count>,
        // not null.
        message.append("<count>").append(count).append("</count>");
        message.append("</GetHotKeywordsReq>");
        return message.toString();
    }
}
