/*
 * Response holder with a result string and a pid, read and written through accessors, with result
 * exposed under the getmResult and setmResult names.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class QueryProduceZoneResp extends BaseRespData implements ResponseEntity{

	private static final long serialVersionUID = -3902238093270595312L;
	private static final String TAG = QueryProduceZoneResp.class.getName();
	
	private String result;
	private String pid;
	
	public String getmResult() {
		return result;
	}

	public void setmResult(String mResult) {
		this.result = mResult;
	}

	/**
	 * getPid and setPid override the base-class accessors, so code that holds a BaseRespData reads
	 * this class's own pid field.
	 */
	@Override
	public String getPid() {
		return pid;
	}
	
	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}
}
