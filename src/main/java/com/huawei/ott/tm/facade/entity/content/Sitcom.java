/*
 * Holds a series name, type, series id and episode number as strings, built either empty or from a
 * string map.
 */
package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;
import java.util.HashMap;

public class Sitcom implements Serializable {

    private static final long serialVersionUID = 3572297387839537130L;

    private String name;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    // 电视剧类型
    private String vodtype;

    // 电视剧Id
    private String vodid;

    // 集数
    private String sitcomnum;

    public Sitcom()
    {

    }

    /**
     * Reads only the vodid and sitcomnum keys, so name and vodtype stay null.
     */
    public Sitcom(HashMap<String, String> paraValueMap)
    {
        super();
        vodid = paraValueMap.get("vodid");
        sitcomnum = paraValueMap.get("sitcomnum");
    }

    /**
     * The m-prefixed accessors read and write the vodid and sitcomnum fields.
     */
    public String getmStrVodid()
    {
        return vodid;
    }

    public String getmStrSitcomnum()
    {
        return sitcomnum;
    }

    public void setmStrVodid(String mStrVodid)
    {
        this.vodid = mStrVodid;
    }

    public void setmStrSitcomnum(String mStrSitcomnum)
    {
        this.sitcomnum = mStrSitcomnum;
    }
}
