/*
 * Request body for a free-content query: callers set content type, count and offset, then
 * envelopSelf writes them as three child elements of a QueryFreeContentReq element, each on its
 * own CRLF-terminated line.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class QueryFreeContentReq implements RequestEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Count and offset are kept as strings and copied verbatim into the count and offset elements.
	 */
	private String mStrCount;
	
	private String mStrOffset;
	
	private String contenttype;
	
	public QueryFreeContentReq(){}
	
	public String getContenttype() {
		return contenttype;
	}

	public void setContenttype(String contenttype) {
		this.contenttype = contenttype;
	}
	

	public String getmStrCount() {
		return mStrCount;
	}

	public void setmStrCount(String mStrCount) {
		this.mStrCount = mStrCount;
	}

	public String getmStrOffset() {
		return mStrOffset;
	}

	public void setmStrOffset(String mStrOffset) {
		this.mStrOffset = mStrOffset;
	}




	@Override
	public String envelopSelf() {
		// Every field is appended with no empty check, so a null field becomes the text null
		// inside its element, e.g. an unset offset gives <offset>null</offset>.
		StringBuilder message = new StringBuilder();        
        message.append("<QueryFreeContentReq>\r\n");
        message.append("<contenttype>");
        message.append(contenttype);
        message.append("</contenttype>\r\n");
        message.append("<count>");             
        message.append(mStrCount);
        message.append("</count>\r\n");
        message.append("<offset>");        
        message.append(mStrOffset);
        message.append("</offset>\r\n");
		message.append("</QueryFreeContentReq>\r\n");
		return message.toString();
	}

}
