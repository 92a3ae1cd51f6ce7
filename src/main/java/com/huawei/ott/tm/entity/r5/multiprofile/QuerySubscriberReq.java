/*
 * Declares a request type with no fields of its own, whose envelopSelf returns null instead of a
 * message string.
 */
package com.huawei.ott.tm.entity.r5.multiprofile;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * 查询用户信息请求消息
 * 
 */
public class QuerySubscriberReq implements RequestEntity {

	private static final long serialVersionUID = -3629932893712691071L;

	@Override
	public String envelopSelf() {
		return null;
	}

}
