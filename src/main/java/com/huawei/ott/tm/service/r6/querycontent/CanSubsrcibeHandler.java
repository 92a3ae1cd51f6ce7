/*
 * Posts a product id, continue type and start time to the getCanSubscribe address and reports the
 * result to the caller's Handler. The request is built in the constructor. onHandle converts the
 * return code with Add3DES.getDecimalStr and maps it to msg.what. A code of 0 becomes 53, a fixed
 * set of known codes pass through unchanged, and any other code becomes 33816577. A null response
 * still sends the message, with what left at the 0 that obtainMessage gives.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.basicbusiness.CancelSubscribeReq;
import com.huawei.ott.tm.entity.r5.basicbusiness.CancelSubscribeResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.RequestAddress;

public class CanSubsrcibeHandler extends ServiceHandler {
	private CancelSubscribeReq  reqData;
	
	public CanSubsrcibeHandler(Handler handler , String productid, String continuetype,String starttime) {
		setHandler(handler);
		reqData = new CancelSubscribeReq();
		reqData.setProductid(productid);
		reqData.setContinuetype(continuetype);
		reqData.setStarttime(starttime);
	}
	
	@Override
	public void handle() {
		String url = RequestAddress.getInstance().getCanSubscribe();
		HttpExecutor.executePostRequest(reqData, this, url);
		
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		CancelSubscribeResp resp = (CancelSubscribeResp) entity;
		Message msg = getHandler().obtainMessage();
		
		if(resp != null){
			
			String mRetcode = resp.getmStrRetcode();
			mRetcode = Add3DES.getDecimalStr(mRetcode);
			if (mRetcode.equals(String.valueOf(0))) {
				// Success is reported as 53, not 0, so callers must test for 53. A what of 0 means
				// the response was null.
				msg.what = 53;
			}else if(mRetcode.equals(String.valueOf(33816577))){
				msg.what = 33816577;
			}else if(mRetcode.equals(String.valueOf(33816580))){
				msg.what = 33816580;
			}
			else if(mRetcode.equals(String.valueOf(117702912))){
				msg.what = 117702912;
			}
			else if(mRetcode.equals(String.valueOf(117703168))){
				msg.what = 117703168;
			}
			else if(mRetcode.equals(String.valueOf(67174404))){
				msg.what = 67174404;
			}
			else if(mRetcode.equals(String.valueOf(67242120))){
				msg.what = 67242120;
			}
			else if(mRetcode.equals(String.valueOf(117440517))){
				msg.what = 117440517;
			}
			else if(mRetcode.equals(String.valueOf(33619970))){
				msg.what = 33619970;
			}
			else if(mRetcode.equals(String.valueOf(87031811))){
				msg.what = 87031811;
			}
			else if(mRetcode.equals(String.valueOf(85983429))){
				msg.what = 85983429;
			}else {
				// Unlisted codes get the same value as a real 33816577 and cannot be told apart
				// from it.
				msg.what = 33816577;
			}
		}
			msg.sendToTarget();
	}

}
