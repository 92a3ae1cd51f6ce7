/*
 * Builds a GetCustomizeConfigReq XML body from two strings. The expiry-time field is sent as a key
 * element only when it is non-empty, while type is always sent as queryType.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class GetVerifyTimeReqData implements RequestEntity {

	private static final long serialVersionUID = 8301943626657313350L;
	
	/**
	 * Sent under the element name key, not under its own name.
	 */
	private String VerifyCodeExpireTime;

	private String type;

	/**
	 * @return the verifyCodeExpireTime
	 */
	public String getVerifyCodeExpireTime() {
		return VerifyCodeExpireTime;
	}

	/**
	 * @param verifyCodeExpireTime
	 *            the verifyCodeExpireTime to set
	 */
	public void setVerifyCodeExpireTime(String verifyCodeExpireTime) {
		this.VerifyCodeExpireTime = verifyCodeExpireTime;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String envelopSelf() {
		
		StringBuilder message = new StringBuilder();
		
		message.append("<GetCustomizeConfigReq>\r\n");
		
		if (!TextUtils.isEmpty(VerifyCodeExpireTime)) {
			message.append("<key>");
			message.append(VerifyCodeExpireTime);
			message.append("</key>\r\n");
		}
		// queryType is written unconditionally. If type is null, StringBuilder appends the text
		// null. For example, with type 1 and no expiry time, the body holds just the root tags
		// around a queryType element containing 1.
		message.append("<queryType>");
		message.append(type);
		message.append("</queryType>\r\n");

		message.append("</GetCustomizeConfigReq>\r\n");
		
		return message.toString();
	}

}
