package com.huawei.ott.tm.facade.entity.search;

/**
 * A search word type and how many titles it has.
 */
public class SearchWordModel {

    private String type;

    private int count;

    public void setType(String type) {
        this.type = type;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
