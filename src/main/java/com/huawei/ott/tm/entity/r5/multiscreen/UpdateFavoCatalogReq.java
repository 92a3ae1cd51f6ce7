/*
 * Builds an UpdateFavoCatalogReq XML body from a favorite id and a favorite name, written in that
 * order with CRLF after each tag.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class UpdateFavoCatalogReq implements RequestEntity
{

    private static final long serialVersionUID = 285486832891110107L;
    private String mStrFavoId;
    private String mStrFavoName;
    
    public String getmStrFavoId()
    {
        return mStrFavoId;
    }
    public String getmStrFavoName()
    {
        return mStrFavoName;
    }
    public void setmStrFavoId ( String mStrFavoId )
    {
        this.mStrFavoId = mStrFavoId;
    }
    public void setmStrFavoName ( String mStrFavoName )
    {
        this.mStrFavoName = mStrFavoName;
    }
    @Override
    public String envelopSelf ()
    {
        // Neither value has a null check, so both tags appear in every body, even before the
        // setters run.
        return "<UpdateFavoCatalogReq>\r\n" +
               "<favoId>" + mStrFavoId + "</favoId>\r\n" +
               "<favoName>" + mStrFavoName + "</favoName>\r\n" +
               "</UpdateFavoCatalogReq>\r\n";
    }
    
    
}
