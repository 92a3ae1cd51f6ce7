/*
 * Builds the content lock request as XML text from four string fields, always writing contenttype,
 * contentid, islocked and iscontrolled in that order, each on its own line ending in CRLF. Unlike
 * requests that skip empty values, every element is always present.
 */
package com.huawei.ott.tm.entity.r5.basicbusiness;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * 类描述:内容锁定请求
 */
public class ContentLockedReqData implements RequestEntity
{

    /**
     * Serial id
     */
    private static final long serialVersionUID = -4347090601189867501L;

    private String mStrContentType;

    private String mStrContentId;

    private String mStrIsLocked;

    private String mStrIsControlled;

    public String getmStrContentType()
    {
        return mStrContentType;
    }

    public String getmStrContentId()
    {
        return mStrContentId;
    }

    public String getmStrIsLocked()
    {
        return mStrIsLocked;
    }

    public String getmStrIsControlled()
    {
        return mStrIsControlled;
    }

    public void setmStrContentType(String mStrContentType)
    {
        this.mStrContentType = mStrContentType;
    }

    public void setmStrContentId(String mStrContentId)
    {
        this.mStrContentId = mStrContentId;
    }

    public void setmStrIsLocked(String mStrIsLocked)
    {
        this.mStrIsLocked = mStrIsLocked;
    }

    public void setmStrIsControlled(String mStrIsControlled)
    {
        this.mStrIsControlled = mStrIsControlled;
    }

    /**
     * A field left null is written as the text "null", because StringBuilder.append writes that
     * for a null String.
     */
    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();
    
        message.append("<ContentLockedReq>\r\n");
        
        // 内容类型
        message.append("<contenttype>").append(mStrContentType);
        message.append("</contenttype>\r\n");
       
        // 内容ID
        message.append("<contentid>").append(mStrContentId);
        message.append("</contentid>\r\n");

        // 是否锁定
        message.append("<islocked>").append(mStrIsLocked);
        message.append("</islocked>\r\n");

        // 是否受控
        message.append("<iscontrolled>").append(mStrIsControlled);
        message.append("</iscontrolled>\r\n");

        // Closing tag also ends with CRLF, so the returned text always ends with a line break.
        message.append("</ContentLockedReq>\r\n");

        return message.toString();
    }
}
