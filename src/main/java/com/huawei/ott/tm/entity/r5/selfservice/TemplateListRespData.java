/*
 * Holds a template list response as a return code, a description list and a name list, plus the
 * pid that ResponseEntity requires. Each list is kept as one string exactly as set, and no
 * accessor checks, splits or pairs the two lists.
 */
package com.huawei.ott.tm.entity.r5.selfservice;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class TemplateListRespData extends BaseRespData implements ResponseEntity {
	private static final long serialVersionUID = -8532549465058706287L;
	//Result response
	private String retcode;
	private String desclist;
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
	public String getmStrDesclist() {
		return desclist;
	}
	public String getmStrNamelist() {
		return namelist;
	}
	public void setmStrRetcode(String mStrRetcode) {
		this.retcode = mStrRetcode;
	}
	public void setmStrDesclist(String mStrDesclist) {
		this.desclist = mStrDesclist;
	}
	public void setmStrNamelist(String mStrNamelist) {
		this.namelist = mStrNamelist;
	}
	
}
