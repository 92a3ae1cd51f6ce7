/*
 * Holds one help section's title and its content in one of two shapes, chosen by isList: a flat
 * list of details, or a list of titled groups, each with its own details. The two lists are
 * separate fields and nothing here ties either one to the flag, so a reader checks isList to pick
 * which list to use.
 */
package com.huawei.ott.tm.utils.helputil;

import java.io.Serializable;
import java.util.List;

/**
 * A help section: either flat details, or (isList) titled groups of details.
 */
public class HelpContentsInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;

    /**
     * Defaults to false, so a section whose flag is never set is read as flat details.
     */
    private boolean isList;

    private List<HelpContentDetailInfo> detail;

    /**
     * Used only when isList is true; otherwise it may stay null.
     */
    private List<HelpContentInfo> detailList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isList() {
        return isList;
    }

    public void setIsList(boolean isList) {
        this.isList = isList;
    }

    public List<HelpContentDetailInfo> getDetail() {
        return detail;
    }

    public void setDetail(List<HelpContentDetailInfo> detail) {
        this.detail = detail;
    }

    public List<HelpContentInfo> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<HelpContentInfo> detailList) {
        this.detailList = detailList;
    }
}
