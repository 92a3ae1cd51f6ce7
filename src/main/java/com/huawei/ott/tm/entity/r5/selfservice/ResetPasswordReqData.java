/*
 * Builds the XML body of a password reset request from a user id, an optional type and an optional
 * reset password. envelopSelf reads the fields when it is called, so every setter has to run
 * before it.
 */
package com.huawei.ott.tm.entity.r5.selfservice;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * ResetPasswordReqData class is used for 
 * storing the UserID, Password for ResetCode
 *
 */
public class ResetPasswordReqData implements RequestEntity {

	private static final long serialVersionUID = -3795269509429853937L;
	private String mStrUserID;
	private String type;
	private String mStrResetpwd;
	
	@Override
	public String envelopSelf() {
		StringBuilder builder = new StringBuilder();
		builder.append("<ResetPasswordReq>");
		builder.append("<userId>");
		// userId is always written; when the field is null, StringBuilder appends the text null
		// inside the element.
		builder.append(this.mStrUserID);
		builder.append("</userId>");
		// type and resetpwd are left out entirely when their field is null; for example, with only
		// a user id set, the result is just the ResetPasswordReq element wrapping userId.
		if(null != this.type)
		{
			builder.append("<type>");
			builder.append(this.type);
			builder.append("</type>");
		}
		if(null != this.mStrResetpwd)
		{
			builder.append("<resetpwd>");
			builder.append(this.mStrResetpwd);
			builder.append("</resetpwd>");
		}
		builder.append("</ResetPasswordReq>");
		
		return builder.toString();
	}
	
	
	public String getType() {
		return type;
	}


	public void setType(String type) {
		this.type = type;
	}


	public String getmStrUserID() {
		return mStrUserID;
	}
	public void setmStrUserID(String mStrUserID) {
		this.mStrUserID = mStrUserID;
	}
	public String getmStrResetpwd() {
		return mStrResetpwd;
	}
	public void setmStrResetpwd(String mStrResetpwd) {
		this.mStrResetpwd = mStrResetpwd;
	}
	
}
