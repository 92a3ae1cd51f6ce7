/*
 * Holds the name for a new favorites catalog and renders it as an AddFavoCatalogReq XML body
 * through envelopSelf, the one method here that builds request text.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;
import com.huawei.ott.tm.utils.StringUtil;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class AddFavoCatalogReq implements RequestEntity
{

    private static final long serialVersionUID = 7875401817893621621L;
    
    private String mStrFavoName;

    /**
     * @return the mStrFavoName
     */
    public String getmStrFavoName()
    {
        return mStrFavoName;
    }

    /**
     * @param mStrFavoName the mStrFavoName to set
     */
    public void setmStrFavoName(String mStrFavoName)
    {
        this.mStrFavoName = mStrFavoName;
    }

    @Override
    public String envelopSelf()
    {
        // The name goes through StringUtil.translation before it is inserted, and each line of the
        // body ends with CRLF.
        return "<AddFavoCatalogReq>\r\n<favoName>" + StringUtil.translation(mStrFavoName) + "</favoName>\r\n</AddFavoCatalogReq>\r\n";
    }

}
