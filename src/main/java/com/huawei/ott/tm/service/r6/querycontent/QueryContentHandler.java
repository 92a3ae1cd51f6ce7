/*
 * Fetches the content list for a product and content type and reports it to the caller's Handler.
 * handle() posts the request to the content-list address, and onHandle turns the response into one
 * CONTENT_LIST_RUNBACK message whose obj is either the non-empty list or null. setHandler must run
 * before the response arrives, because onHandle obtains its Message from that Handler.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.GetContentReq;
import com.huawei.ott.tm.entity.r5.querycontent.GetContentResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.ott.tm.utils.RequestAddress;

public class QueryContentHandler extends ServiceHandler {

	private GetContentReq reqData;

	public QueryContentHandler(Handler handler, String productId, String contenttype) {
		this.setHandler(handler);
		reqData = new GetContentReq();
		reqData.setProductId(productId);
		reqData.setContentType(contenttype);
	}

	@Override
	public void handle() {
		String url = RequestAddress.getInstance().getContentList();
		HttpExecutor.executePostRequest(reqData, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		Message msg = this.getHandler().obtainMessage();
		msg.what = MacroUtil.CONTENT_LIST_RUNBACK;
		GetContentResp contentResp = (GetContentResp) entity;
		// A null response sends no message at all. An empty or missing list still sends one with
		// obj null, so receivers must test obj before using it.
		if (contentResp != null) {
			if (contentResp.getContentList() != null && contentResp.getContentList().size() > 0) {
				Logger.d("category size："+contentResp.getContentList().size());
				msg.obj = (contentResp.getContentList());
			} else {
				msg.obj = null;
			}
			msg.sendToTarget();
		}
	}
}
