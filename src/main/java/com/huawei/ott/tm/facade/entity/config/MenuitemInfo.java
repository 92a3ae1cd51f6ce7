/*
 * Mutable, serializable holder for one menu entry's id, description, type, category id and icon,
 * all kept as Strings. The fields are protected, so a subclass can read and write them directly as
 * well as through the plain getters and setters.
 */
package com.huawei.ott.tm.facade.entity.config;

import java.io.Serializable;

/**
 * MenuitemInfo 描述: one menu entry of the config. Each value is null until set.
 */
public class MenuitemInfo implements Serializable
{
    /**
     * Fixed at 1, so serialized forms still match this class after rebuilds as long as its fields
     * keep their types and names.
     */
    private static final long serialVersionUID = 1L;

    protected String menuid;

    protected String description;

    /**
     * Kept as text; nothing in this class checks or maps its value.
     */
    protected String type;

    protected String categoryid;

    protected String icon;

    public String getMenuid()
    {
        return menuid;
    }

    public void setMenuid(String menuid)
    {
        this.menuid = menuid;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getCategoryid()
    {
        return categoryid;
    }

    public void setCategoryid(String categoryid)
    {
        this.categoryid = categoryid;
    }

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }
}
