/*
 * Holds the filters of a periodic recording task query and writes them as a QueryPeriodPVRReq XML
 * block. Each element is written only when it differs from its default.
 */
package com.huawei.ott.tm.entity.r5.pvrmanage;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * r5 查询智能录像任务列表接口请求数据封装
 */
public class QueryPeriodPVRReq implements RequestEntity {
    
	private static final long serialVersionUID = 9120965283484552128L;
	
	/**
	 * envelopSelf treats 0 as unset, so a type of 0 cannot be sent.
	 */
	private int mIntType;
	
	/**
	 * -1 means unset. Any other value, 0 included, is written as seriesType.
	 */
	private int mIntSeriesType = -1;

	
	public int getmIntType() {
		return mIntType;
	}

	public int getmIntSeriesType() {
		return mIntSeriesType;
	}

	public void setmIntType(int mIntType) {
		this.mIntType = mIntType;
	}

	public void setmIntSeriesType(int mIntSeriesType) {
		this.mIntSeriesType = mIntSeriesType;
	}

	/**
	 * With both fields at their defaults, the result holds only the opening and closing tags.
	 */
	public String envelopSelf() {
		StringBuilder message = new StringBuilder();
		message.append("<QueryPeriodPVRReq>\r\n");
		if(mIntType != 0){
			message.append("<type>");
			message.append(mIntType);
			message.append("</type>\r\n");
		}
		if(mIntSeriesType != -1){
			message.append("<seriesType>");
			message.append(mIntSeriesType);
			message.append("</seriesType>\r\n");
		}
		message.append("</QueryPeriodPVRReq>\r\n");
		return message.toString();
	}

}
