/*
 * Posts a product id and its price objects to the add-alcart address and reports the result to the
 * caller's Handler through msg.what. The request is built once in the constructor, so every
 * handle() call sends the same data. onHandle converts the return code with Add3DES.getDecimalStr
 * and compares it as a string. Zero and a fixed set of known codes pass through as msg.what
 * unchanged. Any other code becomes 85983511.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.AddAlcartReq;
import com.huawei.ott.tm.entity.r5.querycontent.AddAlcartResp;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

public class AddAlcartHandler extends ServiceHandler {
	/**
	 * Built once in the constructor and reused by each call to handle().
	 */
	private AddAlcartReq reqData;
	
	public AddAlcartHandler(Handler handler, String productId, ArrayList<PriceObject> priceobject){
		setHandler(handler);
		reqData = new AddAlcartReq();
		reqData.setProductId(productId);
		reqData.setPriceobjects(priceobject);
	}

	@Override
	public void handle() {
		String url = RequestAddress.getInstance().addAlcart();
		HttpExecutor.executePostRequest(reqData, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		AddAlcartResp resp = (AddAlcartResp)entity;
		Message msg = getHandler().obtainMessage();
		
		// A null response still sends the message, reported as 85983511 like an unlisted code.
		if(resp != null){
			
			String mRetcode = resp.getRetcode();//Retcode
			// The comparisons below are exact string matches against decimal text, so "0" matches
			// only if the converted code is exactly that text.
			mRetcode = Add3DES.getDecimalStr(mRetcode);
			if (mRetcode.equals(String.valueOf(0))) {
				msg.what = 0;
			}else if(mRetcode.equals(String.valueOf(85983507))){
				msg.what = 85983507;
			}
			else if(mRetcode.equals(String.valueOf(85983247))){
				msg.what = 85983247;
			}
			else if(mRetcode.equals(String.valueOf(85983509))){
				msg.what = 85983509;
			}
			else if(mRetcode.equals(String.valueOf(85983510))){
				msg.what = 85983510;
			}
			else if(mRetcode.equals(String.valueOf(85983507))){
				msg.what = 85983507;
			}
			else if(mRetcode.equals(String.valueOf(85983508))){
				msg.what = 85983508;
			}
			else if(mRetcode.equals(String.valueOf(85983511))){
				msg.what = 85983511;
			}
			else{
				// Unlisted codes get the same value as a real 85983511, so the caller cannot tell
				// the two apart.
				msg.what = 85983511;
			}
		} else {
			msg.what = 85983511;
		}
			msg.sendToTarget();
	}

}
