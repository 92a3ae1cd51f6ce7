/*
 * Cleans and extends playback URLs: trims raw input to its first HTTP address, doubles a TSTV
 * address with a servicetype=2 variant, and appends a seek start time.
 */
package com.huawei.phone.tm.player.common;

import android.text.TextUtils;

import com.huawei.ott.tm.utils.VodPlayerUtil;

public class UrlGenerator
{
    /** 从http开始截取url，并去掉|及其后面的内容 */
    public static String pretreatUrl(String url)
    {
        String urlCache = url;
        if (TextUtils.isEmpty(url))
        {
            return null;
        }
        else
        {
            if (url.indexOf("http") >=0)
            {
                urlCache = url.substring(url.indexOf("http"),url.length());
                urlCache = urlCache.split("\\|")[0];
            }    
        }
        return urlCache;
    }
    
    /** 给TSTV视频加上|及其后面带servicetype=2的地址 */
    public static String getTstvUrl(String url)
    {
    	if (url != null && url.indexOf("|") == -1) 
    	{
            // Only runs when no "|" is present, so repeated calls do not append again; for
            // example, "u" becomes "u|u&servicetype=2".
            url += "|" + url + "&servicetype=2";
        }
        return url;
    }
    
	/** 获取回看的seek参数，格式为&seekto=开始时间- */
	public static String getTstvSeekUrl(String url, int timeOffset) 
	{		
		if (timeOffset > 0) 
		{
			String startTime = VodPlayerUtil.getUTCByTimeOffset(timeOffset);
			// A zero or negative offset leaves the URL untouched.
			url += "&seekto=" + startTime + "-";
        }
        return url;
	}
}
