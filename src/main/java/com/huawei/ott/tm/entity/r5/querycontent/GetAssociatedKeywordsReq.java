package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * Asks for the keywords associated with what the user has typed so far.
 */
public class GetAssociatedKeywordsReq implements RequestEntity {

    private static final long serialVersionUID = 1L;

    private String key;

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder("<GetAssociatedKeywordsReq>");
        message.append("<key>").append(key).append("</key>");
        message.append("</GetAssociatedKeywordsReq>");
        return message.toString();
    }
}
