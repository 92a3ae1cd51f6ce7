/*
 * Request bean whose envelopSelf builds a GetDeviceReq XML fragment from a user id and an optional
 * device type.
 */
package com.huawei.ott.tm.entity.r5.devicemanage;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class GetDeviceListReqData implements RequestEntity
{
	private static final long serialVersionUID = -7041340331153156823L;
	String userid;
    String deviceType;

	public String getUserid()
	{
		return userid;
	}

	public void setUserid(String userid)
	{
		this.userid = userid;
	}

	public String getDeviceType()
	{
		return deviceType;
	}

	public void setDeviceType(String deviceType)
	{
		this.deviceType = deviceType;
	}

	@Override
	public String envelopSelf()
	{
	    StringBuilder message = new StringBuilder();
		message.append("<GetDeviceReq>");
		// userid is always written, and a null value becomes the text null. No value is escaped.
		message.append("<userid>").append(userid).append("</userid>");
		// A null deviceType leaves the element out, but an empty string still yields an empty
		// deviceType element.
		if (deviceType != null)
		{
		    message.append("<deviceType>").append(deviceType).append("</deviceType>");
		}
		
		message.append("</GetDeviceReq>");
		return message.toString();

	}
}
