/*
 * Describes one chapter of a media item by id, title, offtime, pid and picture, and exposes it
 * through MediaInterface. getmStrName and getmStrType always return null, so code that works on
 * MediaInterface in general gets no name or type from a chapter. The map constructor fills only
 * id, title and offtime, and pid and picture stay null until their setters run.
 */
package com.huawei.ott.tm.facade.entity.content;

import com.huawei.ott.tm.entity.r5.base.MediaInterface;

import java.io.Serializable;
import java.util.HashMap;

public class Chapter implements Serializable, MediaInterface
{

    private static final long serialVersionUID = 7076135440145993538L;

    private String id;

    private String title;

    private String offtime;

    private String pid;

    /**
     * Unlike the picture field of Channel it is not transient, so Java serialization of a Chapter
     * also writes this Picture and needs its class to be serializable whenever the field is
     * non-null.
     */
    Picture picture;

    public Chapter()
    {

    }

    /**
     * Reads the keys id, title and offtime; missing keys leave those fields null, and a null map
     * throws NullPointerException.
     */
    public Chapter(HashMap<String, String> paraValueMap)
    {
        this.id = paraValueMap.get("id");
        this.title = paraValueMap.get("title");
        this.offtime = paraValueMap.get("offtime");
    }

    public String getPid()
    {
        return pid;
    }

    public void setPid(String pid)
    {
        this.pid = pid;
    }

    @Override
    public String getmStrId()
    {
        return id;
    }

    /**
     * Always null, since a chapter stores a title rather than a name; callers wanting text must
     * use getmStrTitle.
     */
    @Override
    public String getmStrName()
    {
        return null;
    }

    @Override
    public String getmStrType()
    {
        return null;
    }

    public String getmStrTitle()
    {
        return title;
    }

    public String getmStrOfftime()
    {
        return offtime;
    }

    @Override
    public Picture getmPicture()
    {
        return picture;
    }

    public void setmStrId(String mStrId)
    {
        this.id = mStrId;
    }

    public void setmStrTitle(String mStrTitle)
    {
        this.title = mStrTitle;
    }

    public void setmStrOfftime(String mStrOfftime)
    {
        this.offtime = mStrOfftime;
    }

    public void setmPicture(Picture mPicture)
    {
        this.picture = mPicture;
    }

}
