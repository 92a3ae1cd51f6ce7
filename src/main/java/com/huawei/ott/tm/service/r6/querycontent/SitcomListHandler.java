/*
 * Requests one page of a sitcom's episode list and forwards the result to a UI Handler. The
 * constructor stores the series id and paging values. handle posts them as strings to the
 * sitcom-list address, and HttpExecutor then calls onHandle with the response, which packs it into
 * a Message.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.SitcomListReqData;
import com.huawei.ott.tm.entity.r5.querycontent.SitcomListRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

public class SitcomListHandler extends ServiceHandler {
	
	private String vodId;

	private int count;
	private int offset;

	public SitcomListHandler(Handler handler,String  vodId,int count,int offset) {
		setHandler(handler);
		this.vodId = vodId;
		this.count = count;
		this.offset = offset;
	}
	

	@Override
	public void handle() {
		SitcomListReqData reqData = new SitcomListReqData();
		reqData.setStrVodid(vodId);
		
		
		reqData.setStrCount(String.valueOf(count));
		reqData.setStrOffset(String.valueOf(offset));

		String url = RequestAddress.getInstance().getSitcomList();
		HttpExecutor.executePostRequest(reqData, this, url);
		
	}

	@Override
	public void onHandle(ResponseEntity resultData) {
		SitcomListRespData result = (SitcomListRespData) resultData;
		Logger.d("Sitcom list count total:" + (null == result ? null : result.getStrCounttotal()));
		
		Message msg = getHandler().obtainMessage();
		msg.what = MacroUtil.VOD_SITCOM_LIST_RUNBACK;
		try {
			// arg1 carries the series id so the receiver can tell which series the list belongs
			// to; a non-numeric id is logged and arg1 stays 0.
			msg.arg1 = Integer.valueOf(vodId);
		} catch (Exception e) {
			Logger.e(e.toString());
		}

		// obj is never null, because a missing response or missing list becomes an empty list.
		if (null == result || null == result.getArrVodlist()) {
			msg.obj = new ArrayList<>();
		} else {
			msg.obj = result.getArrVodlist();
		}
		msg.sendToTarget();
		
		
	}

}
