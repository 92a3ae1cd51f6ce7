/*
 * Holds a password change response as a return code, a return message and the pid that
 * ResponseEntity requires. Each accessor reads or writes its own field directly, with no
 * validation or defaults, so any value never set stays null.
 */
package com.huawei.ott.tm.entity.r5.selfservice;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class UpdatePasswordResqData extends BaseRespData implements ResponseEntity {

	private static final long serialVersionUID = 1123850693824870151L;
	
	//Result response
	private String retcode;
	private String retmsg;
	private String pid;
	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		
		 this.pid = pid;
	}
	public String getmStrRetcode() {
		return retcode;
	}
	public String getmStrRetmsg() {
		return retmsg;
	}
	public void setmStrRetcode(String mStrRetcode) {
		this.retcode = mStrRetcode;
	}
	public void setmStrRetmsg(String mStrRetmsg) {
		this.retmsg = mStrRetmsg;
	}
	
}
