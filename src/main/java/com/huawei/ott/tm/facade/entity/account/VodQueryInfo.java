/*
 * Mutable holder for one VOD list query: category id, page count, offset, order type and a map of
 * genre filters. Every value is null until its setter runs. Count and offset are text, and the
 * setters store what they are given without checks.
 */
package com.huawei.ott.tm.facade.entity.account;

import java.util.HashMap;

/**
 * What to ask VodList for: a category page, its order and genre filters.
 */
public class VodQueryInfo {

    private String categoryId;

    private String count;

    private String offset;

    private String orderType;

    /**
     * The map passed to setFilterHashMap is stored as given, not copied, and getFilterHashMap
     * returns that same object, so changes made on either side show in both.
     */
    private HashMap<String, String> filterHashMap;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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

    public HashMap<String, String> getFilterHashMap() {
        return filterHashMap;
    }

    public void setFilterHashMap(HashMap<String, String> filterHashMap) {
        this.filterHashMap = filterHashMap;
    }
}
