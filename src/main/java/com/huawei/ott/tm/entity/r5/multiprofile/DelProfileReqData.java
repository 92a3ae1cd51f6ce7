package com.huawei.ott.tm.entity.r5.multiprofile;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * Request data for the Del Profile command.
 * 
 */
public class DelProfileReqData implements RequestEntity
{
    private static final long serialVersionUID = -4544296223811112730L;

    private String mStrId;

    /**
     * Set the id,
     * 
     * @param strId
     *            id
     */
    public DelProfileReqData(String strId)
    {
        // Stores the id without any check. A null id ends up as the text "null" in the message.
        this.mStrId = strId;
    }

    /**
     * Leaves the id null until setStrId is called.
     */
    public DelProfileReqData()
    {

    }

    /**
     * Get the id
     * 
     * @return id
     */
    public String getStrId()
    {
        return mStrId;
    }

    /**
     * Set the id.
     * 
     * @param mStrId
     *            the id
     */
    public void setStrId(String mStrId)
    {
        this.mStrId = mStrId;
    }

    @Override
    public String envelopSelf()
    {
        // Fixed three-line layout with CRLF after the opening tag and after the id line, and none
        // after the closing tag. A null id produces "<id>null</id>".
        return "<DelProfileReq>" + "\r\n" + "<id>" + this.mStrId + "</id>" + "\r\n" + "</DelProfileReq>";
    }
}
