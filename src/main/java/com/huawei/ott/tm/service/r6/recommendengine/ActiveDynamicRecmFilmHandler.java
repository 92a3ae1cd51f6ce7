/*
 * Reports a VOD to the active dynamic recommendation address with type "1". When the server
 * answers, it starts a DynamicRecmFilmHandler for the same VOD and type, so the caller's Handler
 * receives the recommendations. The first response itself is never read.
 */
package com.huawei.ott.tm.service.r6.recommendengine;

import android.os.Handler;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.recommendengine.ActiveDynamicRecmFilmReqData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

public class ActiveDynamicRecmFilmHandler extends ServiceHandler {

	private String vodId = "";
	private ActiveDynamicRecmFilmReqData reqData;

	public ActiveDynamicRecmFilmHandler(Handler handler, String vodid) {
		super();
		setHandler(handler);
		vodId = vodid;
		reqData = new ActiveDynamicRecmFilmReqData();
		reqData.setmStrVodid(vodid);
		reqData.setmStrType("1");
	}
	
	@Override
	public void handle() {
		String url = RequestAddress.getInstance().getActiveDynamicRecm();
		HttpExecutor.executePostRequest(reqData, this, url);
	}

	@Override
	public void onHandle(ResponseEntity resultData) {
		// The response is not examined; each time this callback runs, the follow-up request is
		// issued with the same Handler.
		new DynamicRecmFilmHandler(getHandler(), vodId, "1").handle();
	}

}
