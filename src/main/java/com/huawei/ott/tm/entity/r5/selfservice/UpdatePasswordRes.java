/*
 * Holds the outcome of a password change: a return code, a return message and the pid that
 * ResponseEntity requires. The message accessors getmStrMsg and setmStrMsg map onto the retmsg
 * field, and no accessor checks or transforms values.
 */
package com.huawei.ott.tm.entity.r5.selfservice;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class UpdatePasswordRes extends BaseRespData implements ResponseEntity {

	private static final long serialVersionUID = 2109193856358732378L;

    private boolean newParserTest;	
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
