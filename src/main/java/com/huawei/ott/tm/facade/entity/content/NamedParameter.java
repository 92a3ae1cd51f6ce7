package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;

/**
 * A key and value pair, as in extensionInfo and personalDataVersions lists.
 */
public class NamedParameter implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;

    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
