/*
 * Asks the server for the result of one payment. The constructor stores the payment id in the
 * request, and handle() posts it to the pay-result address from RequestAddress, passing this
 * handler along.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.QueryPayResultReq;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

public class QueryPayResultHandler extends ServiceHandler {

	/**
	 * Holds only the payment id, so each handle() call repeats the same query.
	 */
	private QueryPayResultReq reqData;

	public QueryPayResultHandler(Handler handler, String paymentId) {
		this.setHandler(handler);
		reqData = new QueryPayResultReq();
		reqData.setPaymentId(paymentId);
	}

	@Override
	public void handle() {
		String url = RequestAddress.getInstance().getQueryPayResult();
		HttpExecutor.executePostRequest(this.reqData, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {

	}

}
