/*
 * Builds a batch programme-guide request for one or more channel IDs around a given time and posts
 * it. onHandle() turns the reply into a map and always sends one PLAYBILL_CONTEXT_BATCH message to
 * the caller's Android Handler.
 */
package com.huawei.ott.tm.service.r6.mobily;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.PlayBillContextBatchReqData;
import com.huawei.ott.tm.entity.r5.querycontent.PlayBillContextBatchRespData;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 通过多个频道id、查询前一时刻、当前时刻、后一时刻的节目单数据处理类
 */
public class PlayBillContextBatchHandler extends ServiceHandler {

	/**
	 * Filled once in the constructor and reused by every call to handle().
	 */
	PlayBillContextBatchReqData reqData;

	public PlayBillContextBatchHandler(Handler handler, String channelids,
			String dataTime, int cycle) {
		setHandler(handler);
		reqData = new PlayBillContextBatchReqData();
		reqData.setmStrChannelId(channelids);
		reqData.setmStrData(dataTime);
		// The cycle argument travels in the request's type field, and channelids is passed through
		// as a single string.
		reqData.setmIntType(cycle);
	}

	@Override
	public void handle() {
		String url = RequestAddress.getInstance().getPlayBillContextBatch();
		HttpExecutor.executePostRequest(reqData, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		PlayBillContextBatchRespData mRespData = (PlayBillContextBatchRespData) entity;
		Message msg = getHandler().obtainMessage();
		msg.what = MacroUtil.PLAYBILL_CONTEXT_BATCH;

		// A null response still sends the message, but obj stays null.
		if (null != mRespData) {
			// 返回的正确数据
			Map<String, ArrayList<PlayBill>> mPlayBillContext = new HashMap<String, ArrayList<PlayBill>>();
			ArrayList<PlayBill> mPlayBillListPre = mRespData.getmPlayBillListPre();
			ArrayList<PlayBill> mPlayBillListCurrent = mRespData.getmPlayBillListCurrent();
			ArrayList<PlayBill> mPlayBillListNext = mRespData.getmPlayBillListNext();
			// 保持数据到Map中
			if (null != mPlayBillListPre && mPlayBillListPre.size() > 0) {
				mPlayBillContext.put("TV_PRO_BATCH", mPlayBillListPre);
			}
			if (null != mPlayBillListCurrent
					&& mPlayBillListCurrent.size() > 0) {
				mPlayBillContext.put("TV_CURRENT_BATCH",
						mPlayBillListCurrent);
			}
			if (null != mPlayBillListNext && mPlayBillListNext.size() > 0) {
				mPlayBillContext.put("TV_NEXT_BATCH",
						mPlayBillListNext);
			}

			msg.obj = mPlayBillContext;
		}

		msg.sendToTarget();

	}
}
