/*
 * Requests a page of programmes for a channel ID and time window and reports the list to the
 * caller's Handler as a RECOM_PLAYBILL_LIST message. The response cache lifetime comes from
 * ConfigDataUtil.
 */
package com.huawei.ott.tm.service.r6.mobily;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.RecomPlayBillListReq;
import com.huawei.ott.tm.entity.r5.querycontent.RecomPlayBillListResp;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

/**
 * 根据推荐的频道ID、时间查询节目单列表 Handling
 */
public class RecomPlayBillHandler extends ServiceHandler {

	private RecomPlayBillListReq reqData;

	public RecomPlayBillHandler(Handler handler, String categoryid,
			String beginTime, String endTime, int count) {
		setHandler(handler);
		reqData = new RecomPlayBillListReq();
        // The categoryid argument is stored as the request's channel ID.
        reqData.setStrChannelId(categoryid);
        reqData.setStrBeginTime(beginTime);
        reqData.setStrEndTime(endTime);
		// Type and offset are fixed at 0, so at most count programmes are asked for, starting from
		// the first result.
		reqData.setIntType(0);
		reqData.setIntCount(count);
		reqData.setIntOffset(0);
	}

	@Override
	public void handle() {
		// 获取request address
		String url = RequestAddress.getInstance().getRecomPlayBillList();
		// 获取缓存的时间
		int cacheTime = ConfigDataUtil.getInstance().getAllChannel();
		// Passes the cache time from getAllChannel() together with the fixed argument 1 to the
		// executor's post overload that takes extra parameters.
		HttpExecutor.executePostRequest(reqData, this, url,
				1, cacheTime);
	}

	@Override
	public void onHandle(ResponseEntity entity) {

		Message msg = getHandler().obtainMessage();

		// 获取返回的PlayBill列表
		RecomPlayBillListResp mPlayBillListRespData = (RecomPlayBillListResp) entity;
		ArrayList<PlayBill> mPlayBillList = mPlayBillListRespData == null ? null
				: mPlayBillListRespData.getmArrayPlayBillList();
		msg.what = MacroUtil.RECOM_PLAYBILL_LIST;
		// obj is never null: a null response, a null list and an empty list all send a new empty
		// ArrayList, so receivers can iterate without checking.
		if (null != mPlayBillList && mPlayBillList.size() > 0) {
			Logger.d("------------------->program list size："
					+ mPlayBillList.size());
			msg.obj = mPlayBillList;
		} else {
			ArrayList<PlayBill> pbs = new ArrayList<PlayBill>();
			msg.obj = pbs;
		}
		msg.sendToTarget();

	}
}
