/*
 * Holds one gift record: sender, receiver, gift date, product, device type and id, the gifted Vod,
 * a Page with paging counts and links, and a delete URL. Every field is set and read only through
 * plain accessors, and none is checked or defaulted, so each starts as null until a caller sets
 * it.
 */
package com.huawei.ott.tm.facade.vo.personal;

import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.vo.common.Page;

import java.io.Serializable;

public class GiftContent implements Serializable{

	private static final long serialVersionUID = 1L;
	private String requestURL;
	private String fromUser;
	private String toUser;
	private String gfitDate;
	private String product;
	private String devicetype;
	private String deviceid;
	/**
	 * Page carries start index, page size, total count and the previous, self and next page URLs;
	 * setPage stores the given reference without copying it.
	 */
	private Page page;
	private String deleteURL;
	
	private Vod content;
	
	
	public Vod getContent() {
		return content;
	}
	public void setContent(Vod content) {
		this.content = content;
	}
	public String getRequestURL() {
		return requestURL;
	}
	public void setRequestURL(String requestURL) {
		this.requestURL = requestURL;
	}
	
	public String getFromUser() {
		return fromUser;
	}
	public void setFromUser(String fromUser) {
		this.fromUser = fromUser;
	}
	public String getToUser() {
		return toUser;
	}
	public void setToUser(String toUser) {
		this.toUser = toUser;
	}
	public String getGfitDate() {
		return gfitDate;
	}
	public void setGfitDate(String gfitDate) {
		this.gfitDate = gfitDate;
	}
	public String getProduct() {
		return product;
	}
	public void setProduct(String product) {
		this.product = product;
	}
	public String getDevicetype() {
		return devicetype;
	}
	public void setDevicetype(String devicetype) {
		this.devicetype = devicetype;
	}
	public String getDeviceid() {
		return deviceid;
	}
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
	/**
	 * Returns the value of Page.
	 *
	 * @return the page
	 */
	public Page getPage()
	{
	    return page;
	}
	
	/**
	 * Sets the Page.
	 *
	 * @param page the page to set
	 */
	public void setPage(Page page)
	{
	    this.page = page;
	}
	
	/** 
	 * Returns the value of DeleteURL.
	 * @return the deleteURL
	 */
	public String getDeleteURL()
	{
	    return deleteURL;
	}
	
	/** 
	 * Sets the DeleteURL.
	 * @param deleteURL the deleteURL to set
	 */
	public void setDeleteURL(String deleteURL)
	{
	    this.deleteURL = deleteURL;
	}
	
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
	    StringBuilder sb = new StringBuilder();
	    
	    // Only deleteURL and page go into the text; the sender, receiver, date, product, device
	    // and content fields are left out.
	    sb.append("deleteURL: ").append(deleteURL).append(',');
	    // Appending page calls Page.toString, which prints only its three URLs, and a null page
	    // prints as "null". For example: "deleteURL: d,page: {previousPageURL: null,selfPageURL:
	    // s,nextPageURL: n}".
	    sb.append("page: {").append(page).append('}');
	    
	    return sb.toString();
	}
	
	
}
