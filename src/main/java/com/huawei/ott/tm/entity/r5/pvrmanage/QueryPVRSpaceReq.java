/*
 * Wraps a single type value for a recording space query. envelopSelf writes it as the only element
 * of a QueryPVRSpaceReq block.
 */
package com.huawei.ott.tm.entity.r5.pvrmanage;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * r5 查询录像列表容量接口请求数据封装
 */
public class QueryPVRSpaceReq implements RequestEntity {

    private static final long serialVersionUID = -7078583452920491995L;
    
    private int mIntType;

    public int getmIntType() {
        return mIntType;
    }

    public void setmIntType(int mIntType) {
        this.mIntType = mIntType;
    }
    
    /**
     * type is always written, so the default 0 yields <type>0</type>. Each line ends with CRLF.
     */
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<QueryPVRSpaceReq>\r\n");
        message.append("<type>");
        message.append(mIntType);
        message.append("</type>\r\n");
        message.append("</QueryPVRSpaceReq>\r\n");
        return message.toString();
    }
}
