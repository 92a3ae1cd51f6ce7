/*
 * Holds the url, display, location and size strings of one channel logo, filled either through
 * setters or from a key/value map. getmStrUrl returns only the part before the first comma when
 * the stored url holds several comma-separated entries.
 */
package com.huawei.ott.tm.facade.entity.content;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

public class ChannelLogo implements Serializable
{

    private static final long serialVersionUID = 1721113574129682664L;

    private String url;

    private String display;

    private String location;

    private String size;

    public ChannelLogo()
    {

    }

    /**
     * Reads the keys url, display, location and size; a missing key leaves that field null, other
     * keys are ignored, and a null map throws NullPointerException.
     */
    public ChannelLogo(HashMap<String, String> paraValueMap)
    {
        this.url = paraValueMap.get("url");
        this.display = paraValueMap.get("display");
        this.location = paraValueMap.get("location");
        this.size = paraValueMap.get("size");
    }

    public String getmStrUrl()
    {
        // Example: a stored url of a.png,b.png yields a.png, while a url without a comma, or a
        // null or empty one, is returned as stored.
        if (!TextUtils.isEmpty(url) && url.indexOf(",") != -1)
        {
            return url.split(",")[0];
        }
        return url;
    }

    public void setmStrUrl(String mStrUrl)
    {
        this.url = mStrUrl;
    }

    public String getmStrDisplay()
    {
        return display;
    }

    public void setmStrDisplay(String mStrDisplay)
    {
        this.display = mStrDisplay;
    }

    public String getmStrLocation()
    {
        return location;
    }

    public void setmStrLocation(String mStrLocation)
    {
        this.location = mStrLocation;
    }

    public String getmStrSize()
    {
        return size;
    }

    public void setmStrSize(String mStrSize)
    {
        this.size = mStrSize;
    }

}
