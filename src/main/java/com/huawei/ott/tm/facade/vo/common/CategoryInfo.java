/*
 * Holds one category's ids, description and type, plus int values for its label string and two
 * icons. menuid, icon and iconFocus have setters only, so once stored they can't be read back
 * through this class; the other fields have both getter and setter.
 */
package com.huawei.ott.tm.facade.vo.common;

/**
 * A navigation category from the config: ids, the string and icon resources it shows, and its type.
 */
public class CategoryInfo
{

    private String categoryid;

    private String description;

    private String menuid;

    /**
     * An int, unlike menuid, so it can hold an Android string resource id rather than text.
     */
    private int menustrid;

    private String type;

    private int icon;

    /**
     * Kept beside icon; both are ints and stay 0 when never set.
     */
    private int iconFocus;

    public String getCategoryid()
    {
        return categoryid;
    }

    public void setCategoryid(String categoryid)
    {
        this.categoryid = categoryid;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setMenuid(String menuid)
    {
        this.menuid = menuid;
    }

    public int getMenustrid()
    {
        return menustrid;
    }

    public void setMenustrid(int menustrid)
    {
        this.menustrid = menustrid;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setIcon(int icon)
    {
        this.icon = icon;
    }

    public void setIconFocus(int iconFocus)
    {
        this.iconFocus = iconFocus;
    }
}
