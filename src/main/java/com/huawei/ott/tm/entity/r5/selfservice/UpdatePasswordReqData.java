/*
 * Builds the XML body of a password change request from separate old, new and confirmation
 * passwords. Each one passes through StringUtil.translation before it is inserted. Every element
 * ends with CRLF, and envelopSelf reads the fields when it is called, so the setters have to run
 * before it.
 */
package com.huawei.ott.tm.entity.r5.selfservice;
import com.huawei.ott.tm.utils.StringUtil;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class UpdatePasswordReqData implements RequestEntity {

	private static final long serialVersionUID = 6280557304941699080L;
	private String mStrOldpwd;
	private String mStrNewpwd;
	private String mStrConfirmpwd;
	private String mStrType;
	

	public String getmStrOldpwd() {
		return mStrOldpwd;
	}
	public String getmStrNewpwd() {
		return mStrNewpwd;
	}
	public String getmStrConfirmpwd() {
		return mStrConfirmpwd;
	}
	public String getmStrType() {
		return mStrType;
	}
	public void setmStrOldpwd(String mStrOldpwd) {
		this.mStrOldpwd = mStrOldpwd;
	}
	public void setmStrNewpwd(String mStrNewpwd) {
		this.mStrNewpwd = mStrNewpwd;
	}
	public void setmStrConfirmpwd(String mStrConfirmpwd) {
		this.mStrConfirmpwd = mStrConfirmpwd;
	}
	public void setmStrType(String mStrType) {
		this.mStrType = mStrType;
	}

	
	@Override
	public String envelopSelf() {
		StringBuilder builder = new StringBuilder();
		builder.append("<UpdatePasswordReq>\r\n");
		
		builder.append("<oldpwd>");
		builder.append(StringUtil.translation(this.mStrOldpwd));
		builder.append("</oldpwd>\r\n");
		
		builder.append("<newpwd>");
		builder.append(StringUtil.translation(this.mStrNewpwd));
		builder.append("</newpwd>\r\n");
		
		builder.append("<confirmpwd>");
		// The confirmation comes from its own field rather than being copied from the new
		// password, so the caller has to set it separately, unlike in UpdatePasswordReq.
		builder.append(StringUtil.translation(this.mStrConfirmpwd));
		builder.append("</confirmpwd>\r\n");
		
		builder.append("</UpdatePasswordReq>\r\n");
		
		return builder.toString();
	}
}
