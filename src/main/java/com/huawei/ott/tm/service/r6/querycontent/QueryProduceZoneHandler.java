/*
 * Fetches the product zone setting from the server and saves it through
 * SharedPreferenceUtil.saveCountroySharedPre. handle() builds a fresh empty request on each call
 * and posts it to the produce-zone address, and onHandle stores the returned result string.
 * onHandle never reads the Handler, so the no-argument constructor, which leaves it unset, also
 * works.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.QueryProduceZoneReq;
import com.huawei.ott.tm.entity.r5.querycontent.QueryProduceZoneResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;

/**
 * 取得参数配置  当前仅用与取得产品区域
 *
 */
public class QueryProduceZoneHandler extends ServiceHandler {
	
	private static final String TAG = "ProduceZoneHandler";
	
	public QueryProduceZoneHandler(){
		
	}
	
	public QueryProduceZoneHandler(Handler handler){
		this.setHandler(handler); 
	}
	@Override
	public void handle() {
		Logger.d(TAG, "Begin to handle get producezone process.");
		QueryProduceZoneReq mQueryProduceZoneReq = new QueryProduceZoneReq();
		String url = RequestAddress.getInstance().getQueryProduceZone();
		HttpExecutor.executePostRequest(mQueryProduceZoneReq, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		Logger.d(TAG, "Begin to invoke get producezone onHandle.");
		QueryProduceZoneResp mQueryProduceZoneResp = (QueryProduceZoneResp) entity;
		// A null response leaves the saved value unchanged. A non-null response with a null result
		// is still passed to the save call.
		if (mQueryProduceZoneResp != null) {
			String produceZoneStr = mQueryProduceZoneResp.getmResult();
			Logger.d(TAG, "produceZoneStr=======" + produceZoneStr);
			SharedPreferenceUtil.saveCountroySharedPre(produceZoneStr);
		}
	}
}
