/*
 * Holds the outcome of a password reset: a return code, a return message and the pid that
 * ResponseEntity requires. The message accessors are named getmStrMsg and setmStrMsg, but they
 * read and write the retmsg field.
 */
package com.huawei.ott.tm.entity.r5.selfservice;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class ResetPasswordRespData extends BaseRespData implements
		ResponseEntity {

	private static final long serialVersionUID = 2526193856358732378L;
	
	//Result response
	private String retcode;
	private String retmsg;
	private String pid;
	
	public String getmStrRetcode() {
		return retcode;
	}
	public void setmStrRetcode(String mStrRetcode) {
		this.retcode = mStrRetcode;
	}
	public String getmStrMsg() {
		return retmsg;
	}
	public void setmStrMsg(String mStrMsg) {
		this.retmsg = mStrMsg;
	}
	@Override
	public String getPid() {
		return pid;
	}
	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}
	
}
