/*
 * Holds a new status for one recording and writes it as an UpdatePVRStatusReq XML block. status is
 * always written first. endTime, stbPvrId and pvrId follow in that order, each only when it is not
 * null. Each line ends with CRLF.
 */
package com.huawei.ott.tm.entity.r5.pvrmanage;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * r5 录像状态接口请求数据封装
 */
public class UpdatePVRStatusReq implements RequestEntity {

    private static final long serialVersionUID = 6273555796943716029L;

    /**
     * Written even at its default 0, unlike the type field of UpdatePVRReq, which is skipped when
     * it is 0.
     */
    private int mIntStatus;
    private String mStrPvrId;
    private String mStrEndTime;
    private String mStrStbPvrId;

    public int getmIntStatus() {
        return mIntStatus;
    }

    public void setmIntStatus(int mIntStatus) {
        this.mIntStatus = mIntStatus;
    }

    public String getmStrPvrId() {
        return mStrPvrId;
    }

    public String getmStrEndTime() {
        return mStrEndTime;
    }

    public String getmStrStbPvrId() {
        return mStrStbPvrId;
    }

    public void setmStrPvrId(String mStrPvrId) {
        this.mStrPvrId = mStrPvrId;
    }

    public void setmStrEndTime(String mStrEndTime) {
        this.mStrEndTime = mStrEndTime;
    }

    public void setmStrStbPvrId(String mStrStbPvrId) {
        this.mStrStbPvrId = mStrStbPvrId;
    }

    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<UpdatePVRStatusReq>\r\n");

        message.append("<status>");
        message.append(mIntStatus);
        message.append("</status>\r\n");
        // An empty string is not null, so it still produces an empty element such as
        // <endTime></endTime>.
        if (mStrEndTime != null) {
            message.append("<endTime>");
            message.append(mStrEndTime);
            message.append("</endTime>\r\n");
        }

        if (mStrStbPvrId != null) {
            message.append("<stbPvrId>");
            message.append(mStrStbPvrId);
            message.append("</stbPvrId>\r\n");
        }

        // pvrId comes after stbPvrId here, the reverse of the order in UpdatePVRReq.
        if (mStrPvrId != null) {
            message.append("<pvrId>");
            message.append(mStrPvrId);
            message.append("</pvrId>\r\n");
        }

        message.append("</UpdatePVRStatusReq>\r\n");
        return message.toString();
    }
}
