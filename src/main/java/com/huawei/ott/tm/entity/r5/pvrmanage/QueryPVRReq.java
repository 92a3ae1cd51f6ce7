/*
 * Holds the parameters of a recording list query and serialises them with envelopSelf into a
 * QueryPVRReq XML block. type, count, offset and pvrType are always written as ints, in that
 * order. status is a string added last, and only when it is not null. Every line ends with CRLF.
 */
package com.huawei.ott.tm.entity.r5.pvrmanage;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * r5 查询录像任务列表接口请求数据封装
 */
public class QueryPVRReq implements RequestEntity {
    private static final long serialVersionUID = -7703805888349384142L;

    private int mIntType;

    private String mStrStatus;

    /**
     * count and offset are written as given, even at 0. No range check is made here, so a negative
     * value appears in the XML unchanged.
     */
    private int mIntCount;

    private int mIntOffset;

    private int mIntPvrType;

    public int getmIntType() {
        return mIntType;
    }

    public void setmIntType(int mIntType) {
        this.mIntType = mIntType;
    }

    public String getmStrStatus() {
        return mStrStatus;
    }

    public int getmIntCount() {
        return mIntCount;
    }

    public int getmIntOffset() {
        return mIntOffset;
    }

    /**
     * @return the mIntPvrType
     */
    public int getmIntPvrType() {
        return mIntPvrType;
    }

    public void setmStrStatus(String mStrStatus) {
        this.mStrStatus = mStrStatus;
    }

    public void setmIntCount(int mIntCount) {
        this.mIntCount = mIntCount;
    }

    public void setmIntOffset(int mIntOffset) {
        this.mIntOffset = mIntOffset;
    }

    /**
     * @param mIntPvrType the mIntPvrType to set
     */
    public void setmIntPvrType(int mIntPvrType) {
        this.mIntPvrType = mIntPvrType;
    }

    /**
     * For example, with type 1, count 10, offset 0, pvrType 0 and no status, the block holds
     * <type>1</type>, <count>10</count>, <offset>0</offset> and <pvrType>0</pvrType>.
     */
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<QueryPVRReq>\r\n");
        message.append("<type>");
        message.append(mIntType);
        message.append("</type>\r\n");
        message.append("<count>");
        message.append(mIntCount);
        message.append("</count>\r\n");
        message.append("<offset>");
        message.append(mIntOffset);
        message.append("</offset>\r\n");
        message.append("<pvrType>");
        message.append(mIntPvrType);
        message.append("</pvrType>\r\n");

        // A null status leaves the element out entirely, while an empty string produces
        // <status></status>.
        if (mStrStatus != null) {
            message.append("<status>");
            message.append(mStrStatus);
            message.append("</status>\r\n");
        }

        message.append("</QueryPVRReq>\r\n");

        return message.toString();
    }

}
