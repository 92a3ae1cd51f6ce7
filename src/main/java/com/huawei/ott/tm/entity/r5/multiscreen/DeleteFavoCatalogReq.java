/*
 * Renders a DeleteFavoCatalogReq XML body naming the favorites catalog to remove, using the id set
 * through setmStrFavoId.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class DeleteFavoCatalogReq implements RequestEntity
{

    private static final long serialVersionUID = 1L;
    
    private String mStrFavoId;

    /**
     * @return the mStrFavoId
     */
    public String getmStrFavoId()
    {
        return mStrFavoId;
    }

    /**
     * @param mStrFavoId the mStrFavoId to set
     */
    public void setmStrFavoId(String mStrFavoId)
    {
        this.mStrFavoId = mStrFavoId;
    }

    @Override
    public String envelopSelf()
    {
        // The id is appended directly, without a translation step, and a null id becomes the text
        // null.
        return "<DeleteFavoCatalogReq>\r\n<favoId>" + mStrFavoId + "</favoId>\r\n</DeleteFavoCatalogReq>\r\n";
    }

}
