/*
 * Builds a fixed request body: envelopSelf returns the same empty QueryProduceZoneReq element on
 * every call, with no line breaks.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class QueryProduceZoneReq implements RequestEntity {

	private static final long serialVersionUID = -8413692289622363588L;
	
    //QueryProduceZoneReq没有任何参数

	@Override
	public String envelopSelf() {
		StringBuilder selfString = new StringBuilder(
		"<QueryProduceZoneReq></QueryProduceZoneReq>");
		return selfString.toString();
	}

}
