/*
 * Holds a named help entry and its list of sections, the top of the help tree: HelpInfo holds
 * HelpContentsInfo, which holds details directly or through HelpContentInfo groups.
 */
package com.huawei.ott.tm.utils.helputil;

import java.io.Serializable;
import java.util.List;

/**
 * One help entry (e.g. "FAQ") with its sections.
 */
public class HelpInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String helpName;

    /**
     * Null until set; the list is stored and returned as the same reference.
     */
    private List<HelpContentsInfo> helpContent;

    public String getHelpName() {
        return helpName;
    }

    public void setHelpName(String helpName) {
        this.helpName = helpName;
    }

    public List<HelpContentsInfo> getHelpContent() {
        return helpContent;
    }

    public void setHelpContent(List<HelpContentsInfo> helpContent) {
        this.helpContent = helpContent;
    }
}
