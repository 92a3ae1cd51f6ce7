/*
 * Holds serializable cache settings as strings with plain getters and setters, plus an XMLRefresh
 * object created fresh for each instance. Only the picture path is computed: its getter reads the
 * running package name from the application context and overwrites picAddress with the matching
 * data directory.
 */
package com.huawei.ott.tm.facade.entity.config;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.XMLRefresh;

import java.io.Serializable;

public class CacheSettingInfo implements Serializable
{

    protected String picNum = "25";
    
    /**
     * Only a starting value: each getPicAddress call replaces it, so anything setPicAddress stores
     * is lost on the next read.
     */
    protected String picAddress = "/data/data/com.huawei.pad.tm/";
    
    protected String limitSize = "100";
    
    protected String picRefresh = "24";
    
    protected XMLRefresh xMLRefresh = new XMLRefresh();

    public String getPicNum()
    {
        return picNum;
    }

    public void setPicNum(String picNum)
    {
        this.picNum = picNum;
    }

    public String getPicAddress()
    {
        // The picture directory depends on whether the pad or phone package is running
        String packageInfo = MyApplication.getContext().getPackageName();
		// An exact match on the pad package picks its directory; any other name, including null,
		// falls through to the phone path.
		if ("com.huawei.pad.tm".equals(packageInfo))
		{
			picAddress = "/data/data/com.huawei.pad.tm/";
		}
		else
		{
			picAddress = "/data/data/com.huawei.phone.tm/";
		}
		return picAddress;
    }

    public void setPicAddress(String picAddress)
    {
        this.picAddress = picAddress;
    }

    public String getLimitSize()
    {
        return limitSize;
    }

    public void setLimitSize(String limitSize)
    {
        this.limitSize = limitSize;
    }

    public String getPicRefresh()
    {
        return picRefresh;
    }

    public void setPicRefresh(String picRefresh)
    {
        this.picRefresh = picRefresh;
    }

    public XMLRefresh getxMLRefresh()
    {
        return xMLRefresh;
    }

    public void setxMLRefresh(XMLRefresh xMLRefresh)
    {
        this.xMLRefresh = xMLRefresh;
    }

}
