/*
 * Carries one account identity as plain strings: id, user name, password, role, template,
 * language, logo, description and a pid. It extends BaseRespData and implements ResponseEntity, so
 * it can stand where those types are expected. No method here validates or transforms a value;
 * each accessor reads or writes one field.
 */
package com.huawei.ott.tm.facade.entity.account;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class UserIdentity extends BaseRespData implements ResponseEntity {

	private String identityid;
	private String username;
	private String password;
	private String role;
	private String template;
	private String lang;
	private String logo;
	private String description;
	
	private static final long serialVersionUID = -4199857465474479971L;
	
	/**
	 * Overrides the base type's pid accessors but keeps the value in this class's own pid field,
	 * declared below.
	 */
	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	private String pid;

	/**
	 * Accessor names carry an mStr prefix that the fields lack, so callers must use these names,
	 * not the field names.
	 */
	public String getmStrIdentityid() {
		return identityid;
	}

	public String getmStrUsername() {
		return username;
	}

	public String getmStrPassword() {
		return password;
	}

	public String getmStrRole() {
		return role;
	}

	public String getmStrTemplate() {
		return template;
	}

	public String getmStrLang() {
		return lang;
	}

	public String getmStrLogo() {
		return logo;
	}

	public String getmStrDescription() {
		return description;
	}

	public void setmStrIdentityid(String mStrIdentityid) {
		this.identityid = mStrIdentityid;
	}

	public void setmStrUsername(String mStrUsername) {
		this.username = mStrUsername;
	}

	public void setmStrPassword(String mStrPassword) {
		this.password = mStrPassword;
	}

	public void setmStrRole(String mStrRole) {
		this.role = mStrRole;
	}

	public void setmStrTemplate(String mStrTemplate) {
		this.template = mStrTemplate;
	}

	public void setmStrLang(String mStrLang) {
		this.lang = mStrLang;
	}

	public void setmStrLogo(String mStrLogo) {
		this.logo = mStrLogo;
	}

	public void setmStrDescription(String mStrDescription) {
		this.description = mStrDescription;
	}

}
