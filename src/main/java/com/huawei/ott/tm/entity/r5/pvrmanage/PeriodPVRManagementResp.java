/*
 * Holds the reply to a periodic recording management call: a numeric result code, its message and
 * an identifier, each set and read through plain accessors that do no checks or conversion.
 */
package com.huawei.ott.tm.entity.r5.pvrmanage;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * r5 智能录像管理接口响应数据封装
 */
public class PeriodPVRManagementResp extends BaseRespData implements ResponseEntity{

	private static final long serialVersionUID = -8935671313376714621L;
	
	/**
	 * The getmIntRetcode and setmIntRetcode pair reads and writes this field, although their names
	 * differ from it; an unset code reads as 0.
	 */
	private int retcode;
	private String retmsg;
	private String periodPVRTaskId;
	private String pid;
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public int getmIntRetcode() {
		return retcode;
	}
	public String getmStrRetmsg() {
		return retmsg;
	}
	public void setmIntRetcode(int mIntRetcode) {
		this.retcode = mIntRetcode;
	}
	public void setmStrRetmsg(String mStrRetmsg) {
		this.retmsg = mStrRetmsg;
	}
	
	
}
