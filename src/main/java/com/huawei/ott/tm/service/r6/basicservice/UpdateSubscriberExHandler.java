/*
 * Stores the purchase password on the subscriber as a key/value update. The constructor builds the
 * request with key PURCHASE_PASS and the given password as its value. handle posts it to the
 * address from RequestAddress with this handler as callback, and onHandle only logs the response
 * without passing anything to the Handler.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.basicbusiness.UpdateSubscriberExReqData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;

public class UpdateSubscriberExHandler extends ServiceHandler {
	
	private UpdateSubscriberExReqData reqData = null;
	private final static String PURCHASE_PASS = "PURCHASE_PASS";

	public UpdateSubscriberExHandler(Handler handler, String pwd) {
		super();
		// Registers the caller's Handler with the base class. onHandle here never uses it.
		this.setHandler(handler);
		reqData = new UpdateSubscriberExReqData();
		reqData.setmStrKey(PURCHASE_PASS);
		reqData.setmStrValue(pwd);
	}

	@Override
	public void handle() {
		Logger.d("UpdateSubscriberExHandler", "UpdateSubscriber handle()...");
		String url = RequestAddress.getInstance().getUpdateSubscriverEx();
		Logger.d("UpdateSubscriberExHandler", "UpdateSubscriber url : " + url);
		HttpExecutor.executePostRequest(reqData, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		Logger.d("UpdateSubscriberExHandler", "UpdateSubscriber onHandle()...");

	}
}
