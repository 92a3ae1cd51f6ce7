/*
 * Builds the GetLockReq XML body, optionally limited to one profile and given a sort order;
 * envelopSelf reads both values as set through the setters.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * 获取加锁列表
 */

public class GetLockReq implements RequestEntity
{

    private static final long serialVersionUID = 1L;
    
    private String mStrOrderType;
    
    private String mStrProfileId;

    /**
     * @return the mStrOrderType
     */
    public String getmStrOrderType()
    {
        return mStrOrderType;
    }

    /**
     * @param mStrOrderType the mStrOrderType to set
     */
    public void setmStrOrderType(String mStrOrderType)
    {
        this.mStrOrderType = mStrOrderType;
    }

    /**
     * @return the mStrProfileId
     */
    public String getmStrProfileId()
    {
        return mStrProfileId;
    }

    /**
     * @param mStrProfileId the mStrProfileId to set
     */
    public void setmStrProfileId(String mStrProfileId)
    {
        this.mStrProfileId = mStrProfileId;
    }

    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();

        message.append("<GetLockReq>\r\n");
        
        // Both optional elements are tested only for null, so an empty string still produces an
        // empty element. Example: profile p1 and no order type give <GetLockReq>,
        // <profileId>p1</profileId> and then </GetLockReq>, with no trailing CRLF.
        if(mStrProfileId != null){
            message.append("<profileId>");
            message.append(mStrProfileId);
            message.append("</profileId>\r\n");
        }

        if (null != mStrOrderType)
        {

            message.append("<orderType>");
            message.append(mStrOrderType);
            message.append("</orderType>\r\n");

        }

        message.append("</GetLockReq>");

        return message.toString();
    }
    
}
