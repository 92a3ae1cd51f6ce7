/*
 * Fetches a page of VOD items for a category from the random-VOD address and sends the list to the
 * caller's Handler as message code 103. The constructor converts the integer count and offset to
 * strings for the request. onHandle logs the server's total count and always sends a list, using
 * an empty one when the response or its list is null.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.RelativeVodListReq;
import com.huawei.ott.tm.entity.r5.querycontent.RelativeVodListResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

/**
 * 随机点播处理类
 */
public class RelativeVodListHandler extends ServiceHandler {

	/**
	 * Public and not final, so other code can replace or change the request between construction
	 * and handle().
	 */
	public RelativeVodListReq req;

	public RelativeVodListHandler(Handler handler, String categoryid, int count, int offset) {
		this.setHandler(handler);
		req = new RelativeVodListReq();
		req.setStrCategoryid(categoryid);
		req.setStrCount(String.valueOf(count));
		req.setStrOffset(String.valueOf(offset));
	}

	@Override
	public void handle() {
		String url = RequestAddress.getInstance().getRandomVodList();
		HttpExecutor.executePostRequest(req, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		RelativeVodListResp responseData = (RelativeVodListResp) entity;
		Logger.d("Random Vod list， count total:" + (responseData == null ? null : responseData.getStrCounttotal()));
		Message msg = this.getHandler().obtainMessage();
		msg.what = 103;
		if (responseData == null || responseData.getArrVodlist() == null)
			msg.obj = new ArrayList<>();
		else
			msg.obj = responseData.getArrVodlist();
		msg.sendToTarget();
	}
}
