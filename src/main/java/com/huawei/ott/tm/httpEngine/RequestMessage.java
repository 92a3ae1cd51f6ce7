/*
 * Mutable description of one HTTP request, filled through setters and read back through getters.
 * It carries the target URL, the body text, a Class value, two ids, a request mode, cache settings
 * and a RequestAddress.Address. There is no validation or logic, so each field holds whatever was
 * last set, or null or 0 until then, except the cache flag.
 */
package com.huawei.ott.tm.httpEngine;

import com.huawei.ott.tm.utils.RequestAddress;

/**
 * 
 *         description: message for http
 */
public class RequestMessage {
	/**
	 * Kept only for callers to read back; no code here uses it.
	 */
	private Class<?> clazz;
	private String message;
	private String requestUrl;
	private String pid;
	private String secondPid;
	private int reqeustMode;
	
	/**
	 * Starts at 1, so a message whose setter is never called still carries the flag as 1; any int
	 * is accepted.
	 */
	private int isUseCache = 1;
	/**
	 * Starts at 0 and accepts any int, including negatives.
	 */
	private int cacheTime = 0;
	private RequestAddress.Address address;

	public String getSecondPid() {
		return secondPid;
	}

	public void setSecondPid(String secondPid) {
		this.secondPid = secondPid;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	public int getReqeustMode() {
		return reqeustMode;
	}

	public void setReqeustMode(int reqeustMode) {
		this.reqeustMode = reqeustMode;
	}

	public Class<?> getClazz() {
		return clazz;
	}

	public void setClazz(Class<?> clazz) {
		this.clazz = clazz;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public int getIsUseCache() {
		return isUseCache;
	}

	public void setIsUseCache(int isUseCache) {
		this.isUseCache = isUseCache;
	}

	public int getCacheTime() {
		return cacheTime;
	}

	public void setCacheTime(int cacheTime) {
		this.cacheTime = cacheTime;
	}

	public RequestAddress.Address getAddress() {
		return address;
	}

	public void setAddress(RequestAddress.Address address) {
		this.address = address;
	}
}
