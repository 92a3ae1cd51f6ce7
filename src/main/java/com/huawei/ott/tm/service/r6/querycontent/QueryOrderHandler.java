/*
 * Queries a profile's orders over a date range and reports the outcome to the caller's Handler.
 * The constructor copies the profile, product type, order type, from and to dates, query type and
 * paging strings into the request, and handle() posts it to the order-query address. onHandle maps
 * the return code. "0" gives message code 0, with the total count in arg1 and the whole response
 * in obj. Each listed error code is copied unchanged into the message code.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.QueryOrderReq;
import com.huawei.ott.tm.entity.r5.selfservice.QueryOrderResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

public class QueryOrderHandler extends ServiceHandler {

	private QueryOrderReq reqData;

	public QueryOrderHandler(Handler handler,String profileId, String producttype,
			String orderType, String from, String to, String queryType,
			String offset, String count) {
		this.setHandler(handler);
		reqData = new QueryOrderReq();
		reqData.setProfileId(profileId);
		reqData.setProducttype(producttype);
		reqData.setFromDate(from);
		reqData.setToDate(to);
		reqData.setOrderType(orderType);
		reqData.setQueryType(queryType);
		reqData.setOffset(offset);
		reqData.setCount(count);
	}

	@Override
	public void handle() {
		String url = RequestAddress.getInstance().getQueryOrder();
		HttpExecutor.executePostRequest(this.reqData, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		QueryOrderResp resp = (QueryOrderResp) entity;
		Message msg = this.getHandler().obtainMessage();
		// A null response, or a return code not in the list below, still sends a message. Its what
		// keeps the 0 of a freshly obtained Message and obj stays null, so receivers tell this
		// case apart from success by the null obj.
		if (resp != null) {
			if (resp.getmStrRetcode().equals("0")){
				msg.what = 0;
				msg.arg1 = resp.getCounttotal();
				msg.obj = resp;	
			// known error codes are passed on as the message code
			} else if(resp.getmStrRetcode().equals(String.valueOf(117833729))){
				msg.what = 117833729;
			} else if(resp.getmStrRetcode().equals(String.valueOf(117833730))){
				msg.what = 117833730;
			} else if(resp.getmStrRetcode().equals(String.valueOf(117833984))){
				msg.what = 117833984;
			} else if(resp.getmStrRetcode().equals(String.valueOf(117834240))){
				msg.what = 117834240;
			} else if(resp.getmStrRetcode().equals(String.valueOf(117572096))){
				msg.what = 117572096;
			} else if(resp.getmStrRetcode().equals(String.valueOf(85983455))){
				msg.what = 85983455;
			} else if(resp.getmStrRetcode().equals(String.valueOf(85983454))){
				msg.what = 85983454;
			} else if(resp.getmStrRetcode().equals(String.valueOf(85983449))){
				msg.what = 85983449;
			} else if(resp.getmStrRetcode().equals(String.valueOf(85983514))){
				msg.what = 85983514;
			}
		}
		msg.sendToTarget();
	}

}
