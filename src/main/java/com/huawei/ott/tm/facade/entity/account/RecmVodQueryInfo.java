/*
 * Mutable holder for the parameters of one recommended-VOD query: action, category id, count,
 * offset and order type. Every value is a String that stays null until its setter runs, and the
 * setters store what they are given without checks.
 */
package com.huawei.ott.tm.facade.entity.account;

/**
 * What to ask RecmVodList for: a page of recommended VOD.
 */
public class RecmVodQueryInfo {

    private String action;

    private String categoryid;

    /**
     * Count and offset are kept as text; nothing here parses them or checks their range, so "abc"
     * is stored as readily as "10".
     */
    private String count;

    private String offset;

    private String orderType;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
