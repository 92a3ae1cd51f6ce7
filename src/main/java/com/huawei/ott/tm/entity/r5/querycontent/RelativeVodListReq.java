/*
 * Holds the parameters of a VOD list query and writes them as a VodListReq XML message, embedding
 * the optional filter list's own envelope.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class RelativeVodListReq implements RequestEntity
{

    private static final long serialVersionUID = -5112060091533825356L;
    
    private String mStrCategoryid;
    
    private String mStrCount;
    
    private String mStrOffset;
    
    private NamedParameterReq filterlist;
    
    private String orderType;

    
    /** 
     * @return the filterlist
     */
    public NamedParameterReq getFilterlist()
    {
        return filterlist;
    }

    /** 
     * @param filterlist the filterlist to set
     */
    public void setFilterlist(NamedParameterReq filterlist)
    {
        this.filterlist = filterlist;
    }

    /** 
     * @return the orderType
     */
    public String getOrderType()
    {
        return orderType;
    }

    /** 
     * @param orderType the orderType to set
     */
    public void setOrderType(String orderType)
    {
        this.orderType = orderType;
    }

    /** 
     * @return the mStrCategoryid
     */
    public String getStrCategoryid()
    {
        return mStrCategoryid;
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
     * @param mStrCategoryid the mStrCategoryid to set
     */
    public void setStrCategoryid(String mStrCategoryid)
    {
        this.mStrCategoryid = mStrCategoryid;
    }

    /** 
     * @param mStrCount the mStrCount to set
     */
    public void setStrCount(String mStrCount)
    {
        this.mStrCount = mStrCount;
    }

    /** 
     * @param mStrOffset the mStrOffset to set
     */
    public void setStrOffset(String mStrOffset)
    {
        this.mStrOffset = mStrOffset;
    }

    /* (non-Javadoc)
     * @see com.huawei.ott.tm.entity.r5.base.RequestEntity#envelopSelf()
     */
    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();
        
        // Count and offset are always written, with each element ending in \r\n; a null value
        // shows up as the text null.
        message.append("<VodListReq>\r\n");
        message.append("<count>");
        message.append(mStrCount);
        message.append("</count>\r\n");
        message.append("<offset>");
        message.append(mStrOffset);
        message.append("</offset>\r\n");
        // Optional parts are tested only for null, so an empty categoryid or orderType still
        // produces an empty element, e.g. <categoryid></categoryid>. The order tag is written in
        // lower case as ordertype.
        if(mStrCategoryid != null)
        {
            message.append("<categoryid>");
            message.append(mStrCategoryid);
            message.append("</categoryid>\r\n");
        }
        if(orderType != null)
        {
            message.append("<ordertype>");
            message.append(orderType);
            message.append("</ordertype>\r\n");
        }
        // The filter list contributes whatever its own envelopSelf returns, placed just before the
        // closing VodListReq tag.
        if(filterlist != null)
        {
            message.append(filterlist.envelopSelf());
        }
        message.append("</VodListReq>\r\n");
        // With count 10, offset 0 and nothing else set, the result is <VodListReq>,
        // <count>10</count>, <offset>0</offset> and </VodListReq>, each on its own CRLF-terminated
        // line.
        return message.toString();
    }

}
