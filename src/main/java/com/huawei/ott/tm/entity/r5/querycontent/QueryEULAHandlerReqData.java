/*
 * Builds the QueryEULAReq XML body, adding the subnet id only when one is set.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * EULA的请求体
 * 
 */
public class QueryEULAHandlerReqData implements RequestEntity {

    private static final long serialVersionUID = 1L;
    private String            subnetId;   //子网编号

    public String getSubnetId() {
        return subnetId;
    }

    public void setSubnetId(String subnetId) {
        this.subnetId = subnetId;
    }

    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<QueryEULAReq>\r\n");
        // With a null or empty subnetId, the body is just the opening and closing QueryEULAReq
        // tags, each followed by CRLF.
        if(!TextUtils.isEmpty(subnetId)){
            message.append("<subnetId>").append(subnetId).append("</subnetId>\r\n");
        }
        message.append("</QueryEULAReq>\r\n");
        return message.toString();
    }
}
