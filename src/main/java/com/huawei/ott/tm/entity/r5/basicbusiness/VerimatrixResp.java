/*
 * Response bean that holds six string settings (company, server address and port, vksaddr, csm IP
 * and port) plus its own pid. Values are stored and returned exactly as given, with no parsing or
 * checking.
 */
package com.huawei.ott.tm.entity.r5.basicbusiness;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * Verimatrix configuration response.
 */
public class VerimatrixResp extends BaseRespData implements ResponseEntity 
{
	
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -813682468176732491L;
	/**
	 * These six fields have package access, so other code in this package can read or write them
	 * directly. Four of their accessors use a Str-prefixed name that differs from the field name.
	 */
	String company;
	String serveraddr;
	String serverport;
	String vksaddr;
	String csmip;
	String csmport;
	private String pid;
	
	/**
	 * Overrides the inherited pid accessors so that pid is kept in this class's own field.
	 */
	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getStrCompany() {
		return company;
	}
	public void setStrCompany(String mStrCompany) {
		this.company = mStrCompany;
	}
	public String getStrServeraddr() {
		return serveraddr;
	}
	public void setStrServeraddr(String mStrServeraddr) {
		this.serveraddr = mStrServeraddr;
	}
	public String getStrServerport() {
		return serverport;
	}
	public void setStrServerport(String mStrServerport) {
		this.serverport = mStrServerport;
	}
	public String getStrVksaddr() {
		return vksaddr;
	}
	public void setStrVksaddr(String mStrVksaddr) {
		this.vksaddr = mStrVksaddr;
	}
	public String getCsmip() {
		return csmip;
	}
	public void setCsmip(String csmip) {
		this.csmip = csmip;
	}
	public String getCsmport() {
		return csmport;
	}
	public void setCsmport(String csmport) {
		this.csmport = csmport;
	}
	
	
}
