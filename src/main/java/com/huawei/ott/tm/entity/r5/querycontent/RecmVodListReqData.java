/*
 * Holds the parameters of a recommended VOD list request and serialises them into a RecmVodListReq
 * XML string through envelopSelf.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class RecmVodListReqData implements RequestEntity
{

    private static final long serialVersionUID = 4127697977212830956L;

    private String mStrCategoryid;

    private String mStrCount;

    private String mStrOffset;

    private String mStrAction;
    
    private String mStrOrderType;

    /**
     * @return the mStrCategoryid
     */
    public String getmStrCategoryid()
    {
        return mStrCategoryid;
    }

    /**
     * @param mStrCategoryid
     *            the mStrCategoryid to set
     */
    public void setmStrCategoryid(String mStrCategoryid)
    {
        this.mStrCategoryid = mStrCategoryid;
    }

    /**
     * @return the mStrCount
     */
    public String getStrCount()
    {
        return mStrCount;
    }

    /**
     * @return the mStrOffset
     */
    public String getStrOffset()
    {
        return mStrOffset;
    }

    /**
     * @return the mStrAction
     */
    public String getStrAction()
    {
        return mStrAction;
    }

    /**
     * @param mStrCount
     *            the mStrCount to set
     */
    public void setStrCount(String mStrCount)
    {
        this.mStrCount = mStrCount;
    }

    /**
     * @param mStrOffset
     *            the mStrOffset to set
     */
    public void setStrOffset(String mStrOffset)
    {
        this.mStrOffset = mStrOffset;
    }

    /**
     * @param mStrAction
     *            the mStrAction to set
     */
    public void setStrAction(String mStrAction)
    {
        this.mStrAction = mStrAction;
    }

    public String getStrOrderType()
    {
        return mStrOrderType;
    }

    public void setStrOrderType(String mStrOrderType)
    {
        this.mStrOrderType = mStrOrderType;
    }

    @Override
    public String envelopSelf()
    {
        // Builds the XML by plain concatenation. Action, count and offset are always written, and
        // a null value among them is appended by StringBuilder as the text null.
        StringBuilder message = new StringBuilder();
        message.append("<RecmVodListReq>");
        message.append("<action>");
        message.append(mStrAction);
        message.append("</action>");
        message.append("<count>");
        message.append(mStrCount);
        message.append("</count>");
        message.append("<offset>");
        message.append(mStrOffset);
        message.append("</offset>");
        // Category and order type are optional. TextUtils.isEmpty skips them for both null and the
        // empty string, so setting categoryid to "" produces no categoryid element. The tag name
        // orderType keeps its capital T.
        if (!TextUtils.isEmpty(mStrCategoryid))
        {
            message.append("<categoryid>");
            message.append(mStrCategoryid);
            message.append("</categoryid>");
        }
        if(!TextUtils.isEmpty(mStrOrderType))
        {
        	message.append("<orderType>");
        	message.append(mStrOrderType);
        	message.append("</orderType>");
        }
        // For action "x", count "10", offset "0" and no optional values the result is
        // <RecmVodListReq><action>x</action><count>10</count><offset>0</offset></RecmVodListReq>,
        // with no line breaks.
        message.append("</RecmVodListReq>");

        return message.toString();
    }

    
}
