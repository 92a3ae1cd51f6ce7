/*
 * Pairs a title with a list of HelpContentDetailInfo items; it is the group type HelpContentsInfo
 * holds when its isList flag is set. The list is stored and returned as the same reference.
 */
package com.huawei.ott.tm.utils.helputil;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of help details.
 */
public class HelpContentInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;

    private List<HelpContentDetailInfo> detail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HelpContentDetailInfo> getDetail() {
        return detail;
    }

    public void setDetail(List<HelpContentDetailInfo> detail) {
        this.detail = detail;
    }
}
