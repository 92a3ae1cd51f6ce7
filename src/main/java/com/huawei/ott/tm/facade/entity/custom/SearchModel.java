/*
 * Holds search criteria as plain fields: the key text, a content type, a numeric type, count and
 * offset, an order, a category id and a detailed VOD type. The int fields read 0 and the strings
 * null for any criterion whose setter never ran, so a reader passes those defaults along unless it
 * checks for them.
 */
package com.huawei.ott.tm.facade.entity.custom;

/**
 * What to search for; SearchHandler copies each field into SearchReqData.
 */
public class SearchModel {

    private String key;

    private String contenttype;

    /**
     * An int, unlike contenttype, which is text; the two are stored separately and neither is
     * checked against the other.
     */
    private int type;

    private int count;

    /**
     * No range check: negative or zero values are kept as given.
     */
    private int offset;

    private String order;

    private String categoryid;

    private String detailedVODType;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContenttype() {
        return contenttype;
    }

    public void setContenttype(String contenttype) {
        this.contenttype = contenttype;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getDetailedVODType() {
        return detailedVODType;
    }

    public void setDetailedVODType(String detailedVODType) {
        this.detailedVODType = detailedVODType;
    }
}
