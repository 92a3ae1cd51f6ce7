/*
 * Posts a paged query for the user's content of one type and reports the content list and total
 * count to the Handler given at construction. handle fills QueryMyContentReq from the constructor
 * values, sending count and offset as decimal strings. onHandle sends what = 54 with the list in
 * msg.obj and the parsed total in msg.arg1.
 */
package com.huawei.ott.tm.service.r6.selfservice;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.selfservice.QueryMyContentReq;
import com.huawei.ott.tm.entity.r5.selfservice.QueryMyContentResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;

/** 
∗ 查询用户内容列表
*/
public class QueryMyContentHandler extends ServiceHandler {
	/** 用户内容类型 */
	private String contenttype;
	/** 返回内容个数 */
	private int count;
    /** 起始偏移 */
    private int offset;
    
	/**
	 * Sent as the order field on every request, whatever the content type.
	 */
	private final String ORDER_TYPE = "8";
	
	public QueryMyContentHandler(Handler handler, String contenttype,
			int count, int offset){
		this.contenttype = contenttype;
		this.count = count;
		this.offset = offset;
		setHandler(handler);
	}
	
	@Override
	public void handle() {
		QueryMyContentReq reqData = new QueryMyContentReq();
		reqData.setmStrContenttype(contenttype);
		reqData.setmStrCount(String.valueOf(count));
		reqData.setmStrOffset(String.valueOf(offset));
		// Product type "1" is added only when contenttype is exactly "VOD"; other types leave it
		// unset.
		if ("VOD".equals(contenttype))
	        reqData.setmStrProductType("1");
		reqData.setmStrOrder(ORDER_TYPE);
		String url = RequestAddress.getInstance().getQueryMyContent();
		HttpExecutor.executePostRequest(reqData, this, url);
	}
	
	@Override
	public void onHandle(ResponseEntity entity) {
		Message msg = getHandler().obtainMessage();
		QueryMyContentResp responseData = (QueryMyContentResp)entity;
		msg.what = 54;
		// When the response or its content list is null, the message still goes out with obj null
		// and arg1 0. A counttotal that is not a decimal number makes parseInt throw before
		// sending.
		if (responseData != null) {
			if (responseData.getmArrContentlist() != null) {
				msg.obj = responseData.getmArrContentlist();
				if (responseData.getmStrCounttotal() != null)
					msg.arg1 = Integer.parseInt(responseData.getmStrCounttotal());
				Logger.d("subscribed content number <已订购内容的个数> :"+ responseData.getmStrCounttotal());
			}
				
		}

		msg.sendToTarget();
	}

	
}
