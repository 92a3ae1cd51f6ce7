/*
 * Fetches statically recommended films, a first page from offset 0 sized by configuration, and
 * posts the content list to a UI Handler as message 289.
 */
package com.huawei.ott.tm.service.r6.recommendengine;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.recommendengine.StaticRecmFilmReqData;
import com.huawei.ott.tm.entity.r5.recommendengine.StaticRecmFilmRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.RequestAddress;

public class StaticRecmFilmHandler extends ServiceHandler {

	public StaticRecmFilmHandler(Handler handler) {
		super();
		setHandler(handler);
	}

	@Override
	public void handle() {
		StaticRecmFilmReqData reqData = new StaticRecmFilmReqData();
		reqData.setStrCount(ConfigDataUtil.getInstance().getStaticRecommendCount());
		reqData.setStrOffset("0");
		// The request goes to the search recommendation VOD list address.
		String url = RequestAddress.getInstance().getSearchRecmVodList();
		HttpExecutor.executePostRequest(reqData, this, url);

	}

	@Override
	public void onHandle(ResponseEntity resultData) {
		Message msg = getHandler().obtainMessage();
		msg.what = 289;

		StaticRecmFilmRespData reponseData = (StaticRecmFilmRespData) resultData;
		// Unlike the dynamic handler, obj is null when the response is missing, so receivers get
		// null rather than an empty list.
		msg.obj = reponseData == null ? null : reponseData.getArrContentlist();

		msg.sendToTarget();
	}

}
