/*
 * Holds a rating list response as three plain strings: the return code, an id list and a name
 * list. It also keeps the pid that ResponseEntity requires. Each list stays one string exactly as
 * set, and nothing here splits it or pairs ids with names.
 */
package com.huawei.ott.tm.entity.r5.selfservice;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class RatingListRespData extends BaseRespData implements ResponseEntity {

	private static final long serialVersionUID = -520136009702234393L;
	//Result response
	private String retcode;
	private String idlist;
	private String namelist;
	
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
	public String getmStrIdlist() {
		return idlist;
	}
	public String getmStrNamelist() {
		return namelist;
	}
	public void setmStrRetcode(String mStrRetcode) {
		this.retcode = mStrRetcode;
	}
	public void setmStrIdlist(String mStrIdlist) {
		this.idlist = mStrIdlist;
	}
	public void setmStrNamelist(String mStrNamelist) {
		this.namelist = mStrNamelist;
	}
	
	
}
