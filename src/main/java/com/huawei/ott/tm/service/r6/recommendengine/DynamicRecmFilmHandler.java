/*
 * Fetches dynamically recommended content for a VOD and delivers it to a UI Handler as message
 * 144. handle sends the stored VOD id and type with offset "0" and a count taken from
 * configuration. onHandle then unwraps the content list from the response.
 */
package com.huawei.ott.tm.service.r6.recommendengine;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.recommendengine.DynamicRecmFilmReqData;
import com.huawei.ott.tm.entity.r5.recommendengine.DynamicRecmFilmRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

public class DynamicRecmFilmHandler extends ServiceHandler {

	private String vodId = "";
	/**
	 * Passed straight into the request; ActiveDynamicRecmFilmHandler supplies "1".
	 */
	private String type = "";

	public DynamicRecmFilmHandler(Handler handler, String vodId, String type) {
		super();
		setHandler(handler);
		this.vodId = vodId;
		this.type = type;
	}

	@Override
	public void handle() {
		DynamicRecmFilmReqData reqData = new DynamicRecmFilmReqData();
		// The configured count sets how many recommendations come back, starting from offset 0.
		reqData.setStrCount(ConfigDataUtil.getInstance().getDynamicRecommendCount());
		reqData.setStrOffset("0");
		reqData.setStrType(type);
		reqData.setStrVodId(vodId);
		String url = RequestAddress.getInstance().getDynamicRecm();
		HttpExecutor.executePostRequest(reqData, this, url);
	}

	@Override
	public void onHandle(ResponseEntity resultData) {
		DynamicRecmFilmRespData rsData = (DynamicRecmFilmRespData) resultData;
		Logger.d("Dynamic Recommend Count : " + (null == rsData ? null : rsData.getStrCounttotal()));

		Message msg = getHandler().obtainMessage();
		msg.what = 144;

		// A missing response or list is replaced with an empty list, so the receiver never gets a
		// null obj.
		if (null == rsData || null == rsData.getArrContentlist()) {
			msg.obj = new ArrayList<>();
		} else {
			msg.obj = rsData.getArrContentlist();
		}
		msg.sendToTarget();
	}

}
