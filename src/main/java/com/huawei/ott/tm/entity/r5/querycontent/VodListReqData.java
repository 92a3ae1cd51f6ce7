package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * Builds the VodListReq XML body for one page of a VOD list.
 */
public class VodListReqData implements RequestEntity {

    /**
     * serialVersionUID long
     */
    private static final long serialVersionUID = -8736877918725115898L;

    private String mStrCategoryid; // 分类内容ID M;S:128

    private String mStrCount; // 条目数 M;S:16

    private String mStrOffset; // 偏移值 M;S:16
    
    private NamedParameterReq filterlist;
    
    private String orderType;


    /**
     * Get function for property filterlist.
     * 
     * @return the value of filterlist.
     */
    public NamedParameterReq getFilterlist() {
        return filterlist;
    }

    /**
     * Set function for property filterlist.
     * 
     * @param filterlist
     *            the value of filterlist.
     */
    public void setFilterlist(NamedParameterReq filterlist) {
        this.filterlist = filterlist;
    }

    /**
     * Get function for property orderType.
     * 
     * @return the value of orderType.
     */
    public String getOrderType() {
        return orderType;
    }

    /**
     * Set function for property orderType.
     * 
     * @param orderType
     *            the value of orderType.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getStrCategoryid() {
        return mStrCategoryid;
    }

    public String getStrCount() {
        return mStrCount;
    }

    public String getStrOffset() {
        return mStrOffset;
    }

    public void setStrCategoryid(String mStrCategoryid) {
        this.mStrCategoryid = mStrCategoryid;
    }

    public void setStrCount(String mStrCount) {
        this.mStrCount = mStrCount;
    }

    public void setStrOffset(String mStrOffset) {
        this.mStrOffset = mStrOffset;
    }

    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        
        // Element order is count, offset, categoryid, orderType, and then the filter list's own
        // fragment.
        message.append("<VodListReq>");
        message.append("<count>");
        // count and offset are always written. A null value appends the text "null".
        message.append(mStrCount);
        message.append("</count>");
        message.append("<offset>");
        message.append(mStrOffset);
        message.append("</offset>");
        // Optional elements are left out entirely when null rather than written empty.
        if(mStrCategoryid!=null)
        {
            message.append("<categoryid>");
            message.append(mStrCategoryid);
            message.append("</categoryid>");
        }
        if(orderType!=null)
        {
            message.append("<orderType>");
            message.append(orderType);
            message.append("</orderType>");
        }
        if(filterlist!=null){
            message.append(filterlist.envelopSelf());
        }
        message.append("</VodListReq>");

        return message.toString();
    }

}
