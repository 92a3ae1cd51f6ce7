/*
 * Builds a bill query from a month plus optional profile, order mode and product type, posts it to
 * the address from RequestAddress.getQueryBill, and turns the reply into an Android Message for
 * the Handler given at construction. The response is cast to QueryBillResp. Its bill list goes
 * into msg.obj, its return code goes into msg.arg1, and the message always uses what = 31.
 */
package com.huawei.ott.tm.service.r6.selfservice;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.selfservice.QueryBillReq;
import com.huawei.ott.tm.entity.r5.selfservice.QueryBillResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;

/** 
∗ 查询用户账单
*/
public class QueryBillHandler extends ServiceHandler {
	/** 查询月份 */
	private String month;
    /** 用户编号 */
    private String profileID;
    
    private int orderMode;

    /** 产品类型 */
    private int productType;
    
	/**
	 * Leaves profileID null and orderMode and productType at 0, and handle still writes these
	 * defaults into the request.
	 */
	public QueryBillHandler(Handler handler, String month) {
		super();
		this.month = month;
		setHandler(handler);
	}
	
	public QueryBillHandler(Handler handler, String month, String profileID, int orderMode, int productType){
		this.month = month;
		this.profileID = profileID;
		this.orderMode = orderMode;
		this.productType = productType;
		setHandler(handler);
	}
	
	@Override
	public void handle() {
		QueryBillReq reqData = new QueryBillReq();
		reqData.setmStrMonth(month);
		reqData.setmStrProfileID(profileID);
		reqData.setmIntOrderMode(orderMode);
		reqData.setmIntProductType(productType);
		String url = RequestAddress.getInstance().getQueryBill();
        HttpExecutor.executePostRequest(reqData, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		Message msg = getHandler().obtainMessage();
        msg.what = 31;
        
        QueryBillResp mQueryBillResp = (QueryBillResp)entity;
        // When the response is null the message is still sent, with what = 31, obj null and arg1
        // 0.
        if (mQueryBillResp != null)
		{
        	msg.obj = mQueryBillResp.getmArrBilllist();
			
			if (mQueryBillResp.getmStrRetcode() != null) {
				String retcode = mQueryBillResp.getmStrRetcode();
				if (retcode.startsWith("0x")) {//如果0x开头就解析成16进制
					// A hex code such as "0x1F" is parsed from "1F" in base 16, giving arg1 = 31.
					// Any other code is parsed as decimal. A code that is neither makes parseInt
					// throw NumberFormatException before the message is sent.
					msg.arg1 = Integer.parseInt(retcode.substring(2), 16);
				} else {
					msg.arg1 = Integer.parseInt(retcode);
				}
			}
			
			Logger.d("onQueryBill--returncode:" + mQueryBillResp.getmStrRetcode() + ",  return message:" + mQueryBillResp.getmStrRetmsg());
		}
        
        msg.sendToTarget();
	}

}
