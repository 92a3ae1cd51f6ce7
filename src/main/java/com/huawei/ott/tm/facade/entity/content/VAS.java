/*
 * Holds one content item: id, name, numeric type, description, URL, rating, subscription flag,
 * picture, time window, and category and genre ids. The map constructor resolves the type either
 * from a symbolic name through a fixed table or from a numeric string. It falls back to -1 when
 * the type, rating or subscription value is missing. The remaining fields are set only through
 * setters. parseType and getTypeValue are private helpers used only during that construction.
 */
package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;
import java.util.HashMap;

public class VAS implements Serializable {
    private static final long serialVersionUID = 4268133908700974518L;

    /**
     * Not read from the map; set only through setPid.
     */
    private String pid;

    // 栏目id
    private String nodeId;

    /**
     * 方法名称：getNodeId <br>
     * 功能描述: 取得nodeId <br>
     * 参数: 无<br>
     * 返回值: nodeId <br>
     */
    public String getNodeId()
    {
        return nodeId;
    }

    /**
     * 方法名称：setNodeId <br>
     * 功能描述: 设置nodeId <br>
     * 参数: nodeId <br>
     * 返回值:void<br>
     */
    public void setNodeId(String nodeId)
    {
        this.nodeId = nodeId;
    }

    /**
     * 内容ID
     */
    private String id;

    /**
     * 内容名称
     */
    private String name;

    /**
     * 内容类型，取值见 getTypeValue 中的映射
     */
    private int type;

    /**
     * 内容描述
     */
    private String introduce;

    private String url;

    /**
     * 分级审查标识ID
     */
    private int ratingid;

    /**
     * 是否已订阅
     */
    private int issubscribed;

    /**
     * 内容对应的Picture对象 Picture
     */
    private Picture picture;

    /**
     * 开始时间
     */
    private String starttime;

    /**
     * 结束时间
     */
    private String endtime;

    /**
     * Stored and returned by reference, without copying; the map constructor does not fill this or
     * genreIds.
     */
    private String[] categoryIds;

    private String[] genreIds;

    public String[] getCategoryIds()
    {
        return categoryIds;
    }

    public void setCategoryIds(String[] categoryIds)
    {
        this.categoryIds = categoryIds;
    }

    public String[] getGenreIds()
    {
        return genreIds;
    }

    public void setGenreIds(String[] genreIds)
    {
        this.genreIds = genreIds;
    }

    public VAS()
    {

    }

    /**
     * Any ratingid or issubscribed value that is present must be a decimal integer, otherwise
     * Integer.parseInt throws NumberFormatException and construction fails. nodeId, pid, picture
     * and the id arrays are left null.
     */
    public VAS(HashMap<String, String> paraValueMap)
    {
        super();
        this.id = paraValueMap.get("id");
        this.name = paraValueMap.get("name");
        this.type = parseType(paraValueMap.get("type"));
        this.introduce = paraValueMap.get("introduce");
        this.url = paraValueMap.get("url");
        // An absent key gives -1; "3" gives 3.
        this.ratingid = paraValueMap.get("ratingid") == null ? (-1) : Integer
                .parseInt(paraValueMap.get("ratingid"));
        // Same -1 fallback as ratingid; "1" gives 1.
        this.issubscribed = paraValueMap.get("issubscribed") != null ? Integer.parseInt(paraValueMap
                .get("issubscribed")) : (-1);// 处理默认值（没有订阅）
        this.starttime = paraValueMap.get("starttime");
        this.endtime = paraValueMap.get("endtime");
    }

    /**
     * Builds a new table on every call. It returns the code string for a known type name, or null
     * for any other key, including numeric strings such as "10". Keys match case exactly, so "vod"
     * is not found.
     */
    private String getTypeValue(String key)
    {
        HashMap<String, String> contentTypeMap = new HashMap<String, String>();
        contentTypeMap.put("VIDEO_VOD", "0");
        contentTypeMap.put("VIDEO_CHANNEL", "1");
        contentTypeMap.put("AUDIO_CHANNEL", "2");
        contentTypeMap.put("AUDIO_VOD", "4");
        contentTypeMap.put("WEB_CHANNEL", "5");
        contentTypeMap.put("VOD", "10");
        contentTypeMap.put("VAS", "100");
        contentTypeMap.put("PROGRAM", "300");
        contentTypeMap.put("TELEPLAY_VOD", "441");
        contentTypeMap.put("CREDIT_VOD", "484");
        contentTypeMap.put("CHANNEL", "529");
        contentTypeMap.put("TVOD", "676");
        contentTypeMap.put("MIX", "9999");
        return contentTypeMap.get(key);
    }

    public String getPid()
    {
        return pid;
    }

    public void setPid(String pid)
    {
        this.pid = pid;
    }

    public String getStrID()
    {
        return id;
    }

    public void setStrID(String mStrID)
    {
        this.id = mStrID;
    }

    public String getStrName()
    {
        return name;
    }

    public void setStrName(String mStrName)
    {
        this.name = mStrName;
    }

    /**
     * Returns the resolved code, or -1 when the map had no type. setIntType stores any int without
     * checking it against the table.
     */
    public int getIntType()
    {
        return type;
    }

    public void setIntType(int mIntType)
    {
        this.type = mIntType;
    }

    public String getStrIntroduce()
    {
        return introduce;
    }

    public void setStrIntroduce(String mStrIntroduce)
    {
        this.introduce = mStrIntroduce;
    }

    public String getStrUrl()
    {
        return url;
    }

    public void setStrUrl(String mStrUrl)
    {
        this.url = mStrUrl;
    }

    public int getIntRatingId()
    {
        return ratingid;
    }

    public void setIntRatingId(int mIntRatingId)
    {
        this.ratingid = mIntRatingId;
    }

    public int getIntIsSubscribed()
    {
        return issubscribed;
    }

    public void setIntIsSubscribed(int mIntIsSubscribed)
    {
        this.issubscribed = mIntIsSubscribed;
    }

    public Picture getPicture()
    {
        return picture;
    }

    public void setPicture(Picture mPicture)
    {
        this.picture = mPicture;
    }

    public String getStrStartTime()
    {
        return starttime;
    }

    public void setStrStartTime(String mStrStartTime)
    {
        this.starttime = mStrStartTime;
    }

    public String getStrEndTime()
    {
        return endtime;
    }

    public void setStrEndTime(String mStrEndTime)
    {
        this.endtime = mStrEndTime;
    }

    /**
     * Null gives -1. A known name gives its code, for example "TVOD" maps to "676" and then 676.
     * Anything else is parsed as a number, for example "441" gives 441. An unknown non-numeric
     * name such as "MOVIE" reaches Integer.parseInt and throws NumberFormatException, which stops
     * the map constructor.
     */
    private int parseType(String type)
    {
        int intType = -1;
        String tempString = null;
        if (type != null)// 内容类型为空时默认为-1
        {
            tempString = getTypeValue(type);
            if (tempString != null)
            {
                intType = Integer.parseInt(tempString);
            }
            else
            {
                intType = Integer.parseInt(type);
            }
        }
        return intType;
    }
}
