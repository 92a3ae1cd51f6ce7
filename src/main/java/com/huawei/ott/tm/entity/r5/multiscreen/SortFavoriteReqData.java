/*
 * Builds a FavoMgmtReq XML body with one content type and one contentids string, both written on
 * every call. The ids travel as a single string, so joining several ids is left to the caller.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class SortFavoriteReqData implements RequestEntity
{

    private static final long serialVersionUID = 6638560314684480282L;
    private String mStrContentType;
    private String mStrContentIds;
    
    public String getmStrContentType()
    {
        return mStrContentType;
    }
    public String getmStrContentIds()
    {
        return mStrContentIds;
    }
    public void setmStrContentType ( String mStrContentType )
    {
        this.mStrContentType = mStrContentType;
    }
    public void setmStrContentIds ( String mStrContentIds )
    {
        this.mStrContentIds = mStrContentIds;
    }
    @Override
    public String envelopSelf ()
    {
        // The tag names here are lowercase, contenttype and contentids, unlike the camel case the
        // other requests use.
        return "<FavoMgmtReq>\r\n" +
               "<contenttype>" + mStrContentType + "</contenttype>\r\n" +
               "<contentids>" + mStrContentIds + "</contentids>\r\n" +
               "</FavoMgmtReq>\r\n";
    }
    
    
}
