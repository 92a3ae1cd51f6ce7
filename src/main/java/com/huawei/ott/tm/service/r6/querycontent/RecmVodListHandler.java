/*
 * Fetches a page of recommended VOD items and sends it to the caller's Handler as message code 0.
 * One constructor copies the category, action, count, offset and order type from a query object.
 * The other takes the count, offset and category directly and fixes the action to "6". handle()
 * posts with a cache time from ConfigDataUtil, and onHandle always sends a list, which is empty
 * when the response or its list is null.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.RecmVodListReqData;
import com.huawei.ott.tm.entity.r5.querycontent.RecmVodListRespData;
import com.huawei.ott.tm.facade.entity.account.RecmVodQueryInfo;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

public class RecmVodListHandler extends ServiceHandler {

	private RecmVodListReqData req;

	public RecmVodListHandler(Handler handler, RecmVodQueryInfo info) {
		this.setHandler(handler);
		req = new RecmVodListReqData();
		req.setmStrCategoryid(info.getCategoryid());
		req.setStrAction(info.getAction());
		req.setStrCount(info.getCount());
		req.setStrOffset(info.getOffset());
		req.setStrOrderType(info.getOrderType());
	}

	/**
	 * Leaves the order type unset, unlike the other constructor.
	 */
	public RecmVodListHandler(Handler handler, String count, String offset, String categoryid) {
		this.setHandler(handler);
		req = new RecmVodListReqData();
		req.setStrCount(count);
		req.setStrOffset(offset);
		req.setmStrCategoryid(categoryid);
		req.setStrAction(String.valueOf(6));
	}

	@Override
	public void handle() {
		String url = RequestAddress.getInstance().getRecmVodList();
		int cacheTime = ConfigDataUtil.getInstance().getRecmVodList();
		// Unlike the plain post used by most handlers here, this call also passes 0 and the
		// configured recommend-list cache time to HttpExecutor.
		HttpExecutor.executePostRequest(req, this, url, 0, cacheTime);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		RecmVodListRespData responseData = (RecmVodListRespData) entity;
		Logger.d("Recommend list count total : " + (responseData == null ? null : responseData.getStrCounttotal()));
		Message msg = this.getHandler().obtainMessage();
		if (responseData == null || responseData.getArrVodlist() == null)
			msg.obj = new ArrayList<>();
		else
			msg.obj = responseData.getArrVodlist();
		msg.what = 0;
		msg.sendToTarget();
	}
}
