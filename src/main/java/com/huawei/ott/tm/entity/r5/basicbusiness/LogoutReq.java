/*
 * Builds the XML body of a logout request from the value last passed to setType.
 */
package com.huawei.ott.tm.entity.r5.basicbusiness;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * Logout request; type tells the kind of logout.
 */
public class LogoutReq implements RequestEntity {

    private static final long serialVersionUID = 1L;

    private String type;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder("<LogoutReq>");
        // If setType was never called, the type is written as the text "null", as in
        // <type>null</type>.
        message.append("<type>").append(type).append("</type>");
        message.append("</LogoutReq>");
        return message.toString();
    }
}
