/*
 * Holds the settings of one request: target URL, address, request mode, message body, response
 * class, caching, redirect and picture size. Tasks read these while they run. MessageTask checks
 * the URL and creates an instance of responseClazz, and the address appears in logs and in
 * system-exception reports.
 */
package com.huawei.ott.tm.mechanic.task;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.utils.RequestAddress;

public class RequestMessage {
	
	private String requestUrl;
	
	/**
	 * Defaults to 1; isUseCache below also defaults to 1, and cacheTime defaults to 0.
	 */
	private int autoRedirect = 1;
	//请求类型
	private int reqeustMode;
  
	//返回类实例，为子类对象。
	private Class<?> responseClazz;
	
	/**
	 * The request body, which MessageTask logs when it sends the request.
	 */
	private String message;

	private int isUseCache=1;
	//缓存时间
	private int cacheTime=0;
	
	private RequestAddress.Address address;
	/**
	 * Picture dimensions stay 0 until they are set.
	 */
	private int picWidth =0 ;
	
	private int picHeight=0;
	/**
	 * @return 返回 autoRedirect。
	 */
	public int getAutoRedirect() {
		return autoRedirect;
	}

	/**
	 * @param autoRedirect 要设置的 autoRedirect。
	 */
	public void setAutoRedirect(int autoRedirect) {
		this.autoRedirect = autoRedirect;
	}
	/**
	 * @return 返回 requestUrl。
	 */
	public String getRequestUrl() {
		return requestUrl;
	}

	/**
	 * @param requestUrl 要设置的 requestUrl。
	 */
	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	/**
	 * @return 返回 reqeustMode。
	 */
	public int getReqeustMode() {
		return reqeustMode;
	}

	/**
	 * @param mode 要设置的 reqeustMode。
	 */
	public void setReqeustMode(int mode) {
		this.reqeustMode = mode;
	}

	
	/**
	 * MessageTask creates an instance of this class by reflection, so it must be a ResponseEntity
	 * subtype with a no-argument constructor.
	 */
	public Class<?> getResponseClazz() {
		return responseClazz;
	}

	public void setResponseClazz(Class<?> responseClazz) {
		this.responseClazz = responseClazz;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @return 返回 isUseCache。
	 */
	public int getIsUseCache() {
		return isUseCache;
	}

	/**
	 * @param isUseCache 要设置的 isUseCache。
	 */
	public void setIsUseCache(int isUseCache) {
		this.isUseCache = isUseCache;
	}

	/**
	 * @return 返回 cacheTime。
	 */
	public int getCacheTime() {
		return cacheTime;
	}

	/**
	 * @param cacheTime 要设置的 cacheTime。
	 */
	public void setCacheTime(int cacheTime) {
		this.cacheTime = cacheTime;
	}

	/**
	 * @return 返回 address。
	 */
	public RequestAddress.Address getAddress() {
		return address;
	}

	/**
	 * @param address 要设置的 address。
	 */
	public void setAddress(RequestAddress.Address address) {
		this.address = address;
	}
	public int getPicWidth() {
		return picWidth;
	}

	public void setPicWidth(int picWidth) {
		this.picWidth = picWidth;
	}
	public int getPicHeight() {
		return picHeight;
	}

	public void setPicHeight(int picHeight) {
		this.picHeight = picHeight;
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The session id is read from the application context on each call, not stored in the
		// message.
		StringBuffer sb = new StringBuffer(100);
		sb.append("[Url:");
		sb.append(this.requestUrl);
		sb.append(", RequestMode:");
		sb.append(this.reqeustMode);
		sb.append(", Sessionid:");
		sb.append(MyApplication.getContext().getSessonID());

		return sb.toString();
	}
}
