/*
 * Request bean that holds a user id, an original device id and a destination device id.
 * envelopSelf serializes them into a ReplaceDeviceReq XML fragment, with each element on its own
 * line ending in CRLF.
 */
package com.huawei.ott.tm.entity.r5.devicemanage;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * Data for replacing user's original device with another one.
 */
public class ReplaceDeviceReqData implements RequestEntity
{
    private static final long serialVersionUID = -1259345809531535412L;
    
    private String mStrUserid;
    private String mStrOrgDeviceId;
    private String mStrDestDeviceId;
    public String getmStrUserid()
    {
        return mStrUserid;
    }
    public String getmStrOrgDeviceId()
    {
        return mStrOrgDeviceId;
    }
    public String getmStrDestDeviceId()
    {
        return mStrDestDeviceId;
    }
    public void setmStrUserid(String mStrUserid)
    {
        this.mStrUserid = mStrUserid;
    }
    public void setmStrOrgDeviceId(String mStrOrgDeviceId)
    {
        this.mStrOrgDeviceId = mStrOrgDeviceId;
    }
    public void setmStrDestDeviceId(String mStrDestDeviceId)
    {
        this.mStrDestDeviceId = mStrDestDeviceId;
    }
    
    @Override
    public String envelopSelf()
    {
        // userid and orgDeviceId are always emitted, so a null value is written as the text null.
        // Nothing is escaped.
        StringBuilder message = new StringBuilder();
        message.append("<ReplaceDeviceReq>\r\n");
        message.append("<userid>");
        message.append(mStrUserid);

        message.append("</userid>\r\n");
        message.append("<orgDeviceId>");

        message.append(mStrOrgDeviceId);

        message.append("</orgDeviceId>\r\n");
        
        // destDeviceId is optional and is skipped when null or empty. For example, with
        // destDeviceId set to "", only the userid and orgDeviceId lines appear between the root
        // tags.
        if(mStrDestDeviceId != null && mStrDestDeviceId.length() > 0)
        {
            message.append("<destDeviceId>");
            message.append(mStrDestDeviceId);
            message.append("</destDeviceId>\r\n");
        }
        
        // The closing tag also ends with CRLF, so the returned string ends in \r\n.
        message.append("</ReplaceDeviceReq>\r\n");
        return message.toString();
    }
    
    
    
}
