/*
 * Mutable, serializable holder for one purchased package: id, name, introduction text, end time
 * and a children flag. All five are Strings that stay null until their setters run, and the
 * setters store values without checks.
 */
package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;

/**
 * A purchased package shown in the purchased list.
 */
public class PackageContent implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String name;

    private String introduce;

    /**
     * Kept as text; nothing here parses it or checks its format.
     */
    private String endtime;

    /**
     * Kept as a String rather than a boolean; nothing in this class interprets its value.
     */
    private String haschildren;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getHaschildren() {
        return haschildren;
    }

    public void setHaschildren(String haschildren) {
        this.haschildren = haschildren;
    }
}
