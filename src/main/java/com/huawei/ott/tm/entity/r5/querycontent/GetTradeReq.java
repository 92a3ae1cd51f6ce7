/*
 * envelopSelf returns an empty string on every call, so this request contributes no fields or XML
 * body.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

/**
 * GetTradeId请求消息体
 * 
 */
public class GetTradeReq implements RequestEntity {

	private static final long serialVersionUID = -7623023961721578055L;

	@Override
	public String envelopSelf() {

		return "";
	}

}
