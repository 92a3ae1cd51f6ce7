package com.huawei.ott.tm.facade.vo.personal;

import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.vo.common.Page;

import java.io.Serializable;

/**
 * Serialization also writes content and page, so each non-null value must be Serializable or
 * writeObject throws NotSerializableException.
 */
public class RecommandContent implements Serializable{

	/**
	 * Changing this value makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private Vod content;
	private String requestURL;
	private String fromUser;
	private String toUser;
	private String recommandDate;
	private Page page;
	private String deleteURL;
	public Vod getContent() {
		return content;
	}
	public void setContent(Vod content) {
		this.content = content;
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
	public String getRecommandDate() {
		return recommandDate;
	}
	public void setRecommandDate(String recommandDate) {
		this.recommandDate = recommandDate;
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
	 * Returns the value of RequestURL.
	 * @return the requestURL
	 */
	public String getRequestURL()
	{
	    return requestURL;
	}
	
	/** 
	 * Sets the RequestURL.
	 * @param requestURL the requestURL to set
	 */
	public void setRequestURL(String requestURL)
	{
	    this.requestURL = requestURL;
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
	    
	    // The request URL is printed under the label "id".
	    sb.append("id: ").append(requestURL).append(',');
	    sb.append("fromUser: ").append(fromUser).append(',');
	    sb.append("toUser: ").append(toUser).append(',');
	    sb.append("recommandDate").append(recommandDate).append(',');
	    sb.append("deleteURL: ").append(deleteURL).append(',');
	    // A null page prints as "page: {null}".
	    sb.append("page: {").append(page).append('}');
	    
	    return sb.toString();
	}
	
	
}
