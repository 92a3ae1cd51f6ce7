package com.huawei.ott.tm.utils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 类描述：播放URL的处理
 */
public class DealURL {
	public static final String LOCAL_ADDR = "127.0.0.1";
	public static final String PORT = "40440";
	
	/**
	 * 将播放URL的主机和端口改为本地地址
	 * @param url 原播放URL
	 * @return 改写后的URL，URL无效时返回空字符串
	 */
	public static String progressURL(String url) {
		Logger.d(url);
		URL temUrl = null;
		String file = null;
		String protocol = null;
		try {
			temUrl = new URL(url);
			file = temUrl.getFile();
			protocol = temUrl.getProtocol();
		} catch (MalformedURLException e) {
			Logger.e(e.getMessage());
			return "";
		}
		String newUrl = protocol + "://"+ LOCAL_ADDR + ":" + PORT + file;
		Logger.d(newUrl);
		return newUrl;
	}
	
}
