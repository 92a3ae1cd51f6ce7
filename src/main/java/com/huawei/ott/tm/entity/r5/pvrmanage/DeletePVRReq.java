/*
 * Builds a DeletePVRReq XML body that can name recordings by pvrId, status, type or set-top
 * recording id. Every tag is optional, so an object with nothing set yields only the opening and
 * closing root tags.
 */
package com.huawei.ott.tm.entity.r5.pvrmanage;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class DeletePVRReq implements RequestEntity
{

    private static final long serialVersionUID = -2742887756415528459L;

    // 录制编号
    private String            mStrPvrId;
    
    // 录制状态
    private String            mStrStatus;

    // 录制类型，为0时不发送
    private int               mIntType;
    
    // 可用于StbPvr的删除操作
    private String            mStrStbPvrId;

    public int getmIntType()
    {
        return mIntType;
    }

    public void setmIntType ( int mIntType )
    {
        this.mIntType = mIntType;
    }

    /**
     * PVRTask.getmStrPvrId returns a value for the same pvrId tag, so a listed task can be
     * targeted by passing it here.
     */
    public String getmStrPvrId()
    {
        return mStrPvrId;
    }

    public String getmStrStatus()
    {
        return mStrStatus;
    }

    public String getmStrStbPvrId()
    {
        return mStrStbPvrId;
    }

    public void setmStrPvrId ( String mStrPvrId )
    {
        this.mStrPvrId = mStrPvrId;
    }

    public void setmStrStatus ( String mStrStatus )
    {
        this.mStrStatus = mStrStatus;
    }

    public void setmStrStbPvrId ( String mStrStbPvrId )
    {
        this.mStrStbPvrId = mStrStbPvrId;
    }

    /**
     * Tags follow the order pvrId, status, type, stbPvrId. Example: with pvrId 7 and type 2 set
     * and the rest unset, the body holds a pvrId line with 7 and a type line with 2 between the
     * root lines.
     */
    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<DeletePVRReq>\r\n");
        if (null != mStrPvrId) {
            message.append("<pvrId>");
            message.append(mStrPvrId);
            message.append("</pvrId>\r\n");
        }
        if (mStrStatus != null) {
            message.append("<status>");
            message.append(mStrStatus);
            message.append("</status>\r\n");
        }
        // Zero marks the int type as unset, so a type of 0 can never be sent explicitly.
        if (mIntType != 0) {
            message.append("<type>");
            message.append(mIntType);
            message.append("</type>\r\n");
        }

        if (mStrStbPvrId != null) {
            message.append("<stbPvrId>");
            message.append(mStrStbPvrId);
            message.append("</stbPvrId>\r\n");
        }

        message.append("</DeletePVRReq>\r\n");
        return message.toString();
    }

}
