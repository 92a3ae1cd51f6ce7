/*
 * Fetches the available payment methods with a request that carries no fields, and reports them to
 * the caller's Handler. onHandle sends code 89 with the whole response when the return code is
 * "0". Otherwise it sends code 90 with the server's return message.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.EmptyReqData;
import com.huawei.ott.tm.entity.r5.querycontent.GetPaytypeResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

public class QueryPayTypeHandler extends ServiceHandler {

	private EmptyReqData reqData;

	/**
	 * 返回支付方式
	 * 
	 * @param handler
	 */
	public QueryPayTypeHandler(Handler handler) {
		this.setHandler(handler);
		reqData = new EmptyReqData();
	}

	@Override
	public void handle() {
		String url = RequestAddress.getInstance().getHeasPayType();
		HttpExecutor.executePostRequest(reqData, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		GetPaytypeResp resp=(GetPaytypeResp)entity;
		Message msg=this.getHandler().obtainMessage();
		if(resp != null && resp.getRetcode().equals("0")){
			msg.what = 89;
			msg.obj = resp;
		} else {
			msg.what = 90;
			// A null response also takes this branch, with obj null instead of a message string.
			msg.obj = resp != null ? resp.getRetmsg() : null;
		}
		msg.sendToTarget();
	}
}
