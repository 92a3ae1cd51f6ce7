/*
 * Request type for a payment history statement query that has no fields; envelopSelf returns null
 * instead of an XML body.
 */
package com.huawei.ott.tm.entity.r5.selfservice;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class QueryPaymentHistoryStatementReqData  implements RequestEntity{

	private static final long serialVersionUID = 2865211498836593699L;

	@Override
	public String envelopSelf() {
		return null;
	}

}
