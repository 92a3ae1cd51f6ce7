package com.huawei.ott.tm.entity.r5.multiprofile;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * Request data for the LimitProfile command.
 * 
 */
public class LimitProfileReqData implements RequestEntity
{
    private static final long serialVersionUID = -1917541154689680538L;

    private String mStrId;
    private String mStrCategoryId;
    private String mStrChannelId;
    private String mStrVasId;

    /**
     * Leaves all four ids null. Each id must be set before envelopSelf, or it is written as the
     * text "null".
     */
    public LimitProfileReqData()
    {

    }

    /**
     * Constructor.
     * 
     * @param strId
     *            id.
     * @param strCategoryId
     *            the category ID.
     * @param strChannelId
     *            the channel ID.
     * @param strVasId
     *            the value added service ID.
     */
    public LimitProfileReqData(String strId, String strCategoryId, String strChannelId, String strVasId)
    {
        // The values are stored as given, with no null or format checks.
        this.mStrId = strId;
        this.mStrCategoryId = strCategoryId;
        this.mStrChannelId = strChannelId;
        this.mStrVasId = strVasId;
    }

    /**
     * Get id.
     * 
     * @return id
     */
    public String getStrId()
    {
        return mStrId;
    }

    /**
     * Get the category ID.
     * 
     * @return category id.
     */
    public String getStrCategoryId()
    {
        return mStrCategoryId;
    }

    /**
     * Get channel ID.
     * 
     * @return id
     */
    public String getStrChannelId()
    {
        return mStrChannelId;
    }

    /**
     * Get the value added service ID.
     * 
     * @return the value added service ID.
     */
    public String getStrVasId()
    {
        return mStrVasId;
    }

    /**
     * Set ID
     * 
     * @param mStrId
     *            id
     */
    public void setStrId(String mStrId)
    {
        this.mStrId = mStrId;
    }

    /**
     * Set category ID.
     * 
     * @param mStrCategoryId
     *            category id.
     */
    public void setStrCategoryId(String mStrCategoryId)
    {
        this.mStrCategoryId = mStrCategoryId;
    }

    /**
     * Set channel ID.
     * 
     * @param mStrChannelId
     *            channel ID.
     */
    public void setStrChannelId(String mStrChannelId)
    {
        this.mStrChannelId = mStrChannelId;
    }

    /**
     * Set VAS ID
     * 
     * @param mStrVasId
     *            VAS ID.
     */
    public void setStrVasId(String mStrVasId)
    {
        this.mStrVasId = mStrVasId;
    }

    @Override
    public String envelopSelf()
    {
        // id, categoryid, channelid and vasid are always written, even when null. The element names
        // are the lowercase categoryid, channelid and vasid, and the closing tag has no trailing CRLF.
        return "<LimitProfileReq>" + "\r\n" + "<id>" + this.mStrId + "</id>" + "\r\n" + "<categoryid>"
                + this.mStrCategoryId + "</categoryid>" + "\r\n" + "<channelid>" + this.mStrChannelId + "</channelid>"
                + "\r\n" + "<vasid>" + this.mStrVasId + "</vasid>" + "\r\n" + "</LimitProfileReq>";
    }
}
