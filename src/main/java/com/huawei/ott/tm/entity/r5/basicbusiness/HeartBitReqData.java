/*
 * Builds the XML body of a heartbeat request from the user id given to the constructor; the id
 * cannot be changed after construction.
 */
package com.huawei.ott.tm.entity.r5.basicbusiness;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * Heartbeat request, sent every nextcallinterval seconds while logged in.
 */
public class HeartBitReqData implements RequestEntity {

    private static final long serialVersionUID = 1L;

    private String userid;

    public HeartBitReqData(String userid) {
        this.userid = userid;
    }

    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder("<HeartBitReq>");
        // A null userid is appended as the text "null", giving <userid>null</userid>.
        message.append("<userid>").append(userid).append("</userid>");
        message.append("</HeartBitReq>");
        return message.toString();
    }
}
