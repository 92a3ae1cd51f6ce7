/*
 * Response holder for a EULA query, carrying a return code plus two EULAInfo records, the latest
 * one and the signed one, each read and written through plain accessors.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.EULAInfo;
import com.huawei.ott.tm.facade.entity.content.NamedParameter;

import java.util.ArrayList;

public class QueryEULAHandlerRespData extends BaseRespData implements ResponseEntity{

	private static final long serialVersionUID = 1L;
	
	String retcode;
	String retmsg;
	/**
	 * latestEULA and signedEULA are independent references, and each stays null until its own
	 * setter runs.
	 */
	EULAInfo latestEULA;
	EULAInfo signedEULA;
	ArrayList<NamedParameter> extensionInfo;
	
	public EULAInfo getLatestEULA() {
		return latestEULA;
	}
	public void setLatestEULA(EULAInfo latestEULA) {
		this.latestEULA = latestEULA;
	}
	
	public EULAInfo getSignedEULA() {
		return signedEULA;
	}
	public void setSignedEULA(EULAInfo signedEULA) {
		this.signedEULA = signedEULA;
	}
	public String getRetcode() {
		return retcode;
	}
	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}
	
	
}
