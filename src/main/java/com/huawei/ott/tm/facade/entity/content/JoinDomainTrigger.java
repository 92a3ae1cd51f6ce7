/*
 * Trigger subtype that carries the parameters for joining a domain: domain URL, domain server ID,
 * account id and custom data, all stored as plain strings. Its accessors read and write the fields
 * directly, with no validation.
 */
package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;

public class JoinDomainTrigger extends Trigger implements Serializable {
	private static final long serialVersionUID = 1557349168186776015L;
	private String domainURL;
	private String domainServerID;
	private String accountId;
	private String customData;
	public String getDomainURL() {
		return domainURL;
	}
	public void setDomainURL(String domainURL) {
		this.domainURL = domainURL;
	}
	public String getDomainServerID() {
		return domainServerID;
	}
	public void setDomainServerID(String domainServerID) {
		this.domainServerID = domainServerID;
	}
	public String getAccountId() {
		return accountId;
	}
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public String getCustomData() {
		return customData;
	}
	public void setCustomData(String customData) {
		this.customData = customData;
	}
}
