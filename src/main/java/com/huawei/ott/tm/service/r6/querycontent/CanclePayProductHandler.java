/*
 * Posts a subscription key to the cancel-product address and reports the outcome to the caller's
 * Handler through msg.what. The caller gets 0 only when a response arrives with a return code of
 * exactly "0". A null response or any other code gives 53.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.CanPayProductReq;
import com.huawei.ott.tm.entity.r5.querycontent.CanPayProductResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

public class CanclePayProductHandler extends ServiceHandler {
	private CanPayProductReq reqData;
	
	public CanclePayProductHandler(Handler handler,String subscriptionKey) {
		setHandler(handler);
		reqData = new CanPayProductReq();
		reqData.setSubscriptionKey(subscriptionKey);
	}

	@Override
	public void handle() {
		String url = RequestAddress.getInstance().getCancleProduct();
		HttpExecutor.executePostRequest(reqData, this, url);		
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		CanPayProductResp resp = (CanPayProductResp) entity;
		Message msg = getHandler().obtainMessage();
		// The code is compared as it arrives, without Add3DES.getDecimalStr. A non-null response
		// whose return code is null throws here, and then no message is sent.
		if (resp != null && resp.getRetcode().equals("0") ) {			
			msg.what = 0;
		
		}else{
			msg.what = 53;
		}
		msg.sendToTarget();	
	}

}
