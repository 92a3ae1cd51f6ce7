/*
 * Request for the content of one recommendation region, identified by recmdRegionID.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class QueryRecmdRegionContentReq implements RequestEntity{

	private static final long serialVersionUID = 8948890991488594707L;
	
	private String recmdRegionID;
	
	public String getRecmdRegionID() {
		return recmdRegionID;
	}

	public void setRecmdRegionID(String recmdRegionID) {
		this.recmdRegionID = recmdRegionID;
	}

	public QueryRecmdRegionContentReq(){}
	
	@Override
	public String envelopSelf() {
		// The id is concatenated with no null or empty check, so an unset id is written as the
		// text null inside recmdRegionID.
		return "<QueryRecmdRegionContentReq>\r\n<recmdRegionID>"+recmdRegionID+"</recmdRegionID>\r\n</QueryRecmdRegionContentReq>";
	}

}
