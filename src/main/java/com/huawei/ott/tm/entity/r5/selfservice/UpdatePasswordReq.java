/*
 * Builds the XML body of a password change request from an old password, a new password and a
 * type. envelopSelf reads the fields when it is called, so the setters have to run first, and it
 * writes no line breaks between elements.
 */
package com.huawei.ott.tm.entity.r5.selfservice;
import com.huawei.ott.tm.utils.StringUtil;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class UpdatePasswordReq implements RequestEntity {
	private static final long serialVersionUID = -3799830509429853937L;
	private String mStrOldpwd;
	private String mStrNewpwd;
	private String type;
	
	@Override
	public String envelopSelf() {
		StringBuilder builder = new StringBuilder();
		builder.append("<UpdatePasswordReq>");
		
		builder.append("<oldpwd>");
		builder.append(StringUtil.translation(this.mStrOldpwd));
		builder.append("</oldpwd>");
		
		builder.append("<newpwd>");
		builder.append(StringUtil.translation(this.mStrNewpwd));
		builder.append("</newpwd>");
		
		// confirmpwd is filled from the new password a second time, so the confirmation sent
		// always equals newpwd; this class has no separate confirmation field.
		builder.append("<confirmpwd>");
		builder.append(StringUtil.translation(this.mStrNewpwd));
		builder.append("</confirmpwd>");
		
		// type is appended as is, without StringUtil.translation, and a null type produces the
		// text null inside the element.
		builder.append("<type>");
		builder.append(this.type);
		builder.append("</type>");
		
		builder.append("</UpdatePasswordReq>");
		
		return builder.toString();
	}
	public String getmStrOldpwd() {
		return mStrOldpwd;
	}
	public void setmStrOldpwd(String mStrOldpwd) {
		this.mStrOldpwd = mStrOldpwd;
	}
	public String getmStrNewpwd() {
		return mStrNewpwd;
	}
	public void setmStrNewpwd(String mStrNewpwd) {
		this.mStrNewpwd = mStrNewpwd;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	
}
