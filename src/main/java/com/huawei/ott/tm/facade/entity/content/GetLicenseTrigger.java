/*
 * Trigger subtype that carries the parameters for fetching a license: license URL, domain server
 * ID, key id and custom data, all as strings with plain accessors. Values are stored as given, and
 * no field is checked for null or format.
 */
package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;

public class GetLicenseTrigger extends Trigger implements Serializable {
	private static final long serialVersionUID = 4609426200447798056L;
	private String licenseURL;
	private String domainServerID;
	private String KID;
	private String customData;
	public String getLicenseURL() {
		return licenseURL;
	}
	public void setLicenseURL(String licenseURL) {
		this.licenseURL = licenseURL;
	}
	public String getDomainServerID() {
		return domainServerID;
	}
	public void setDomainServerID(String domainServerID) {
		this.domainServerID = domainServerID;
	}
	public String getKID() {
		return KID;
	}
	/**
	 * The parameter is spelled kID, so it differs in case from the field KID, and the plain
	 * assignment needs no this qualifier.
	 */
	public void setKID(String kID) {
		KID = kID;
	}
	public String getCustomData() {
		return customData;
	}
	public void setCustomData(String customData) {
		this.customData = customData;
	}
}
