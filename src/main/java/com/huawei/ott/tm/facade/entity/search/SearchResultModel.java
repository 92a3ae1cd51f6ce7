package com.huawei.ott.tm.facade.entity.search;

/**
 * A search result group: its type and how many titles it has.
 */
public class SearchResultModel {

    private String type;

    private int count;

    public String getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
