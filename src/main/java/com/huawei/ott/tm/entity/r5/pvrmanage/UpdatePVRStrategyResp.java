/*
 * Holds the reply to a recording strategy change: a result code, a message and an identifier, each
 * set and read through plain accessors.
 */
package com.huawei.ott.tm.entity.r5.pvrmanage;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * r5 修改录像策略接口响应数据封装
 */
public class UpdatePVRStrategyResp extends BaseRespData implements ResponseEntity {

	private static final long serialVersionUID = -8074086854116648019L;
	/**
	 * The getmIntRetcode and setmIntRetcode pair exposes this field. An unset code reads as 0.
	 */
	private int retcode;
	private String retmsg;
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
